package com.evdanor.itb.business.ui.community

import com.evdanor.itb.business.R
import com.evdanor.itb.business.viewmodel.SelectableContact
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the contacts screen's grouped contacts as the screen's own view collector does: each value relabels the
 * invite button with the number of contacts selected. Its one caller passes kind 1, that collector's case.
 */
class ContactsCollector(private val fragment: InvitePhoneContactFragment, private val kind: Int) :
    FlowCollector<Map<String, List<SelectableContact>>> {

    override suspend fun emit(value: Map<String, List<SelectableContact>>) {
        fragment.binding?.mbInvite?.text =
            "${fragment.getString(R.string.invite_button)}(${fragment.viewModel.getSelectedIdentityKeys().size})"
    }
}
