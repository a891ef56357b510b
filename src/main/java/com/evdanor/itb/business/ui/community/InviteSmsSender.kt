/*
 * Sends an SMS invite to the contacts selected in the invite fragment. It gathers their local
 * phone numbers, opens a messaging app with those recipients and the invite text plus link, then
 * dispatches a ContactInvited analytics event and leaves the fragment.
 */
package com.evdanor.itb.business.ui.community

import app.analytics2.ContactInvited
import android.content.Intent
import android.net.Uri
import com.evdanor.itb.common.R
import com.google.android.gms.internal.play_billing.k0_2
import com.google.common.base.Joiner
import app.codeless.AppUtils

class InviteSmsSender(
    private val fragment: InvitePhoneContactFragment,
    private val link: String
) {
    fun send() {
        val phones = mutableListOf<String>()
        val emailSet = fragment.viewModel.getSelectedIdentityKeys()
        fragment.viewModel.groupedContacts.value.values.flatten()
            .filter { it.selected.value }
            .map {
                it.contact
            }
            .forEach {
                // A contact adds numbers only if it is marked selected in the grouped list and its
                // identity key is also in the view model's selected set; one contact may add
                // several numbers.
                if (emailSet.contains(it.identityKey)) {
                    phones.addAll(it.localPhones)
                }
            }
        val context = fragment.requireContext()
        val trimmedLink = link.trim { it <= ' ' }
        // Recipients are joined with semicolons, so numbers A and B give "smsto:A;B", and an empty
        // list gives "smsto:".
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + Joiner.on(";").join(phones)))
        val inviteText = context.getString(R.string.text_invite_2, k0_2.j(context))
        val inviteDomain = context.getString(R.string.app_invite_domain)
        // The invite link's host is swapped for the app's own invite domain
        intent.putExtra("sms_body", inviteText + trimmedLink.replace("app.invite.example/Q8p5", inviteDomain))
        context.startActivity(intent)
        fragment.analyticsDispatcher.dispatch(ContactInvited(fragment.source, fragment.viewModel.getSelectedIdentityKeys().size))
        AppUtils.logOutFragment(fragment)
    }
}
