package com.evdanor.itb.business.viewmodel

import com.evdanor.itb.common.entities.ContactUser
import java.util.Locale

class ContactSearchGroup {
    suspend operator fun invoke(
        query: String,
        results: List<ContactUser>
    ): Map<String, List<SelectableContact>> {
        // Keeps contacts whose name contains the query and groups them by the first letter of the name
        val grouped = results
                .filter {
                    // An empty query matches every name; the isNotEmpty check keeps name[0] below
                    // from throwing on an empty name.
                    it.name.lowercase(Locale.ROOT).contains(query.lowercase(Locale.ROOT)
                    ) && it.name.isNotEmpty()
                }
                .map { contact -> SelectableContact(contact) }
                .groupBy { contact ->
                    contact.contact.name[0].toString().uppercase(Locale.ROOT)
                }

        return grouped
    }
}
