package com.evdanor.itb.common.utils

import android.content.Context
import android.net.Uri
import android.provider.ContactsContract
import com.evdanor.itb.common.entities.ContactUser

/** The device's contacts: the phone book's numbers and the SIM's tables, as the invite screen reads them. */
object ContactUtils {
    @JvmField
    val PHONE_URI: Uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI

    /** Adds the entries of the SIM table at [uri] (name and number columns) to [list]; a table the device lacks adds none. */
    @JvmStatic
    fun addSimContacts(context: Context, uri: String, list: MutableList<ContactUser>) {
        val cursor = context.contentResolver.query(Uri.parse(uri), null, null, null, null) ?: return
        cursor.use {
            while (it.moveToNext()) {
                val number = it.getString(it.getColumnIndexOrThrow("number"))
                if (!number.isNullOrEmpty()) list.add(ContactUser.createInstance(it.getString(it.getColumnIndexOrThrow("name")), number, null))
            }
        }
    }

    /** The phone book's numbers, one contact a number. */
    @JvmStatic
    fun getContactList(context: Context): MutableList<ContactUser> {
        val list = ArrayList<ContactUser>()
        context.contentResolver.query(PHONE_URI, arrayOf("data1", "display_name", "photo_thumb_uri"), null, null, null)?.use {
            while (it.moveToNext()) list.add(ContactUser.createInstance(
                it.getString(it.getColumnIndexOrThrow("display_name")), it.getString(it.getColumnIndexOrThrow("data1")),
                it.getString(it.getColumnIndexOrThrow("photo_thumb_uri"))
            ))
        }
        return list
    }
}
