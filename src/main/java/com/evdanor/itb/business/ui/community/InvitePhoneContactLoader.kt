package com.evdanor.itb.business.ui.community

import android.os.Build
import android.provider.Settings
import com.evdanor.itb.common.entities.ContactUser
import com.evdanor.itb.common.utils.ContactUtils
import com.facebook.login.y_2
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads the phone and SIM contacts, passes them to the view model together with the
 * device id and tracks the invite contacts event.
 */
internal class InvitePhoneContactLoader(private val fragment: InvitePhoneContactFragment) {
    suspend fun load() {
        // The id joins the secure android id and the build serial, then passes through y_2.L
        // before reaching the view model.
        val device_id = y_2.L(
            Settings.Secure.getString(fragment.requireContext().contentResolver, "android_id") + Build.SERIAL
        )
        val contactUsers = withContext(Dispatchers.Main) {
            val context = fragment.requireContext()
            val list = ArrayList<ContactUser>()
            val cursor = context.contentResolver.query(
                ContactUtils.PHONE_URI,
                arrayOf("data1", "display_name", "photo_thumb_uri"),
                null,
                null,
                null
            )
            // With a null cursor, no phone contacts are added, but SIM contacts are still read.
            while (cursor != null && cursor.moveToNext()) {
                list.add(
                    ContactUser.createInstance(
                        cursor.getString(cursor.getColumnIndex("display_name")),
                        cursor.getString(cursor.getColumnIndex("data1")),
                        cursor.getString(cursor.getColumnIndex("photo_thumb_uri"))
                    )
                )
            }
            cursor?.close()
            // Contacts stored on the SIM card.
            ContactUtils.addSimContacts(context, "content://icc/adn", list)
            // Each SIM table (abbreviated, service and fixed dialing numbers) is read through both
            // URI forms. All results go into the same list as the phone contacts.
            ContactUtils.addSimContacts(context, "content://icc/adn/subId/#", list)
            ContactUtils.addSimContacts(context, "content://icc/sdn", list)
            ContactUtils.addSimContacts(context, "content://icc/sdn/subId/#", list)
            ContactUtils.addSimContacts(context, "content://icc/fdn", list)
            ContactUtils.addSimContacts(context, "content://icc/fdn/subId/#", list)
            list
        }

        fragment.viewModel.loadInvitedList(device_id, contactUsers)


        // toSeconds truncates, so 1 is added and the time never reports 0. For example, 400 ms
        // gives 1 and 1500 ms gives 2.
        val seconds = TimeUnit.MILLISECONDS.toSeconds(fragment.viewModel.lastSyncTime) + 1

        val params = HashMap<String, String>()
        params["Permission"] = "1"
        params["Load Time"] = "" + seconds
        // This count covers phone and SIM entries together.
        params["Contacts"] = "" + contactUsers.size
        fragment.analyticsDispatcher.logBundle(y3.SourcedEvent("Invite Contacts", fragment.source, params))
    }
}
