/*
 * Builds share and email intents and the in-app share panel, and turns completed shares into
 * analytics. sharePost and shareGroup assemble a ShareEntity and hand it to showSharePanel.
 * sharePost also fills a bundle whose type, source, postId, groupId and groupName keys are what
 * trackShareEvent reads back for a shared post. The dispatcher is resolved from Koin lazily, on
 * the first share that needs it.
 */
package com.evdanor.itb.common.utils

import app.analytics2.AnalyticsDispatcher
import app.analytics2.AnalyticsTracker2
import analytics.GroupPostShared
import app.analytics2.SharedToSocial
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.evdanor.itb.common.entities.Post
import com.evdanor.itb.common.entities.ShareEntity
import android.support.v4.media.f_2
import com.google.common.base.Strings
import com.evdanor.itb.common.sharing.SharePanelDialog
import com.google.android.gms.internal.measurement.g3_2
import com.google.android.gms.internal.play_billing.k0_2
import com.evdanor.itb.common.R
import logging.Logger2
import org.json.JSONException
import org.json.JSONObject
import org.koin.java.KoinJavaComponent

object ShareHelper {
    val eventBusLazy: Lazy<AnalyticsDispatcher> =
        KoinJavaComponent.inject(AnalyticsDispatcher::class.java)

    fun startShareIntent(context: Context, activityInfo: ActivityInfo, subject: String, text: String, url: String, file: Uri?) {
        val intent = Intent()
        intent.setAction("android.intent.action.SEND")
        // The explicit target means the chosen activity receives the intent with no chooser;
        // ActivityNotFoundException is not caught here.
        intent.setClassName(activityInfo.packageName, activityInfo.name)
        if (file != null) {
            intent.setType("image/*")
            intent.putExtra("android.intent.extra.STREAM", file)
        } else {
            intent.setType("text/plain")
        }
        intent.putExtra("android.intent.extra.SUBJECT", subject)
        // Text and URL are joined by one space, so text Hi with url u gives Hi u; an empty url
        // leaves a trailing space.
        intent.putExtra("android.intent.extra.TEXT", "$text $url")
        context.startActivity(intent)
    }

    /**
     * The caller's bundle, possibly null, travels with the dialog through g3_2 rather than in its
     * arguments, which carry only the ShareEntity under share.
     */
    fun showSharePanel(
        fragmentManager: FragmentManager,
        fragment: Fragment,
        shareEntity: ShareEntity,
        bundle: Bundle?
    ) {
        val arguments = Bundle()
        arguments.putParcelable("share", shareEntity)
        val dialog = SharePanelDialog()
        dialog.setArguments(arguments)
        dialog.shareHelper = g3_2(17, fragment, bundle)
        dialog.show(fragmentManager, "share-panel")
    }

    /** The post's link, after the start of its text, on the share panel; [source] goes with the share. */
    fun sharePost(fragmentManager: FragmentManager, fragment: Fragment, post: Post, source: String?) {
        // The message is cut to 100 characters plus an ellipsis, so a 150-character message
        // becomes 103 characters; a null message gives an empty start.
        val shareRemark = f_2.w(Strings.nullToEmpty(post.message)
                .run { if (length > 100) substring(0, 100) + "..." else this }, " ")
                .append(k0_2.j(fragment.requireContext()))
                .append("\n\n")
        val link = fragment.requireContext().getString(R.string.link_post, k0_2.h(fragment.requireContext()), Strings.nullToEmpty(post.id))
        val entity = ShareEntity.createNewInstance("Share Post", shareRemark.toString(), link, null)
        val bundle = Bundle()
        bundle.putString("type", "Share Post")
        bundle.putString("source", source)
        bundle.putString("postId", post.id)
        // Group keys are set only for posts in a group; trackShareEvent adds group properties only
        // when groupId is non-empty.
        post.group?.let {
            bundle.putString("groupId", it.id);
            bundle.putString("groupName", it.name)
        }
        showSharePanel(fragmentManager, fragment, entity, bundle)
    }

    /** The group's link on the share panel. */
    fun shareGroup(fragmentManager: FragmentManager, fragment: Fragment, groupId: String?) {
        val context = fragment.requireContext()
        val link = context.getString(R.string.link_group, k0_2.h(context), groupId)
        showSharePanel(fragmentManager, fragment, ShareEntity.createNewInstance("Share group", "", link, null), null)
    }

    fun sendEmail(context: Context, email: String, subject: String, content: String, imagePath: Uri?) {
        val intend = Intent("android.intent.action.SENDTO")
        intend.setData(Uri.parse("mailto:"))
        val intent = Intent("android.intent.action.SEND")
        intent.setData(Uri.parse("mailto:"))
        intent.putExtra("android.intent.extra.EMAIL", arrayOf<String?>(email))
        intent.putExtra("android.intent.extra.SUBJECT", subject)
        intent.putExtra("android.intent.extra.TEXT", content)
        if (imagePath != null) {
            intent.putExtra("android.intent.extra.STREAM", imagePath)
            intent.addFlags(1)
            intent.addFlags(2)
        }
        // The SENDTO mailto selector limits matching to email apps, while the selected SEND intent
        // still carries the subject, body and attachment.
        intent.setSelector(intend)

        try {
            context.startActivity(intent)
        } catch (e1: ActivityNotFoundException) {
            try {
                // This is a fallback to a chooser; if it also fails, the first exception is logged
                // and a toast explains that no mail client exists.
                context.startActivity(Intent.createChooser(intent, "Send email using..."))
            } catch (e2: Exception) {
                Logger2.error(e1, "There is no email client installed.")
                Toast.makeText(context, "There is no email client installed.", Toast.LENGTH_LONG).show()
            }
        }
    }

    fun trackShareEvent(context: Context, info: ActivityInfo, bundle: Bundle) {
        val pm = context.getPackageManager()
        var name: String?
        try {
            // Any failure, including a label that is not a String, leaves name empty, so Method is
            // blank rather than missing.
            name =
                pm.getApplicationLabel(pm.getApplicationInfo(info.packageName, PackageManager.GET_META_DATA)) as String?
        } catch (e: Exception) {
            name = ""
        }
        // getString with a default returns that default for a missing or null entry, so absent
        // keys read as empty strings.
        val type = bundle.getString("type", "")
        val source = bundle.getString("source", "")
        // Each known type maps to one event; any other type records nothing.
        if ("Share Post" == type) {
            val postId = bundle.getString("postId", "")
            val groupId = bundle.getString("groupId", "")
            val groupName = bundle.getString("groupName", "")
            val properties = JSONObject()
            try {
                properties.put("Post ID", postId)
                properties.put("Source", source)
                properties.put("Method", name)
                // groupName is included only together with a non-empty groupId.
                if (groupId != null && groupId.length != 0) {
                    properties.put("Group ID", groupId)
                    properties.put("Group Name", groupName)
                }
            } catch (e: JSONException) {
            }
            AnalyticsTracker2.trackEventWithProps("Community: Post Shared", properties)
        } else if ("Invite Contact" == type) {
            val properties = JSONObject()
            try {
                properties.put("Source", source)
                properties.put("Method", name)
            } catch (e: JSONException) {
            }
            AnalyticsTracker2.trackEventWithProps("Invite: Contact Invited", properties)
        } else if ("Share Recipe" == type) {
            // recipeId is empty when the bundle lacks it.
            eventBusLazy.value.dispatch(SharedToSocial(bundle.getString("recipeId").orEmpty(), bundle.getBoolean("recipeType", false), name.orEmpty()))
        } else if ("Group Post" == type) {
            // Dispatched as is, with no properties taken from the bundle.
            eventBusLazy.value.dispatch(GroupPostShared)
        }
    }
}
