/*
 * Maps milestone types and raw weights to celebration dialogs, and runs a share flow that first
 * asks for permission. dialogForMilestone and dialogForWeight each create a dialog and attach an
 * optional Listener that the dialog can call when it finishes. Sharing takes three steps. A caller
 * first registers a launcher with shareOnSocialLauncher. Later it starts that launcher with
 * shareOnSocialLaunch to request the storage write permission. The answer then reaches
 * onSharePermissionResult, which either builds share content and opens the share panel or shows a
 * toast.
 */
package com.evdanor.itb.widget.milestone

import android.Manifest
import android.content.Intent
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.evdanor.itb.common.entities.MilestoneType
import com.evdanor.itb.common.entities.ShareEntity
import com.evdanor.itb.common.utils.ShareHelper
import com.evdanor.itb.widget.R
import com.google.android.gms.internal.play_billing.k0_2
import app.callbacks2.roundToDecimals

object MilestoneDialogHelper {

    @JvmOverloads
    fun dialogForMilestone(milestoneType: MilestoneType, listener: Listener? = null): DialogFragment? {
        return when (milestoneType) {
            MilestoneType.WEIGHT_FIRST_FIVE,
            MilestoneType.WEIGHT_FIVE,
            MilestoneType.WEIGHT_TEN,
            MilestoneType.WEIGHT_TWENTY_FIVE,
            MilestoneType.WEIGHT_FIFTY,
            MilestoneType.WEIGHT_SEVENTY_FIVE,
            MilestoneType.WEIGHT_HUNDRED,
            MilestoneType.WEIGHT_GOAL -> {
                WeighInPoundsMilestoneDialog.newInstance(milestoneType).apply {
                    this.listener = listener
                }
            }
            MilestoneType.WEIGHT_FIVE_PERCENT,
            MilestoneType.WEIGHT_TEN_PERCENT,
            MilestoneType.WEIGHT_TWENTY_FIVE_PERCENT,
            MilestoneType.WEIGHT_FIFTY_PERCENT,
            MilestoneType.WEIGHT_SEVENTY_FIVE_PERCENT -> {
                WeighInPercentageMilestoneDialog.newInstance(milestoneType).apply {
                    this.listener = listener
                }
            }
            else -> null
        }
    }

    /**
     * The rounded value, not the raw weight, is stored in the dialog's arguments, and that dialog
     * formats it again for display.
     */
    @JvmOverloads
    fun dialogForWeight(weight: Double, listener: Listener? = null): WeighInGenericMilestoneDialog {
        // Rounds the weight to one decimal place
        val weight1 = weight.roundToDecimals(1)
        return WeighInGenericMilestoneDialog.newInstance(weight1).apply {
            setListener(listener)
        }
    }

    /**
     * A single-method interface, so Kotlin callers can pass a lambda. The generic dialog calls it
     * when its close icon is tapped, just before dismissing.
     */
    fun interface Listener {
        fun onFinish()
    }

    /**
     * This only starts the request. The granted or denied answer goes to the callback that was
     * bound when shareOnSocialLauncher created this launcher.
     */
    fun shareOnSocialLaunch(activityResultLauncher: ActivityResultLauncher<String>) {
        activityResultLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /**
     * Call this while the fragment is being initialized or created, because AndroidX accepts
     * result registrations only then. The returned launcher is the one shareOnSocialLaunch
     * expects.
     */
    fun shareOnSocialLauncher(
        fragment: Fragment,
        milestoneType: MilestoneType,
        previousImageUrl: String?,
        onIsGranted: () -> Unit
    ):
            ActivityResultLauncher<String> {
        // Registers a permission launcher
        return fragment.registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted -> onSharePermissionResult(fragment, onIsGranted, milestoneType, previousImageUrl, isGranted) }
    }

    /**
     * The permission answer of [shareOnSocialLauncher]'s launcher: granted runs [onIsGranted], then shows the share
     * panel for the milestone; denied shows a toast.
     */
    fun onSharePermissionResult(
        fragment: Fragment,
        onIsGranted: Function0<*>,
        milestoneType: MilestoneType,
        previousImageUrl: String?,
        isGranted: Boolean
    ) {
        val context = fragment.requireContext()
        if (isGranted) {
            // The caller's hook runs before any share content is built.
            onIsGranted()

            val intent = Intent().apply {
                action = Intent.ACTION_SEND
                type = "image/*"

                val previewSubject = fragment.getString(
                    R.string.share_milestone_subject,
                    milestoneType.milestoneMeasure(context),
                    k0_2.j(context),
                    k0_2.i(context)
                )
                // With a previousImageUrl of "abc", "?id=abc" is appended to the link. A null or
                // empty value leaves the resource link unchanged.
                val previewLink = context.getString(
                    R.string.share_milestone_subject_link,
                    k0_2.h(context)
                ) + if (previousImageUrl.isNullOrEmpty()) "" else "?id=$previousImageUrl"
                val shareEntity = ShareEntity
                    .createNewInstance(
                        context.getString(R.string.share_milestone),
                        previewSubject, previewLink, null
                    )
                // The panel is shown through the parent fragment manager, with the parent fragment
                // as its host.
                ShareHelper.showSharePanel(
                    fragment.parentFragmentManager,
                    fragment.parentFragment!!,
                    shareEntity,
                    null
                )
            }
        } else Toast.makeText(context, "Permission denied!", Toast.LENGTH_SHORT).show()
    }
}
