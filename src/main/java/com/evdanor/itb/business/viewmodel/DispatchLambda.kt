package com.evdanor.itb.business.viewmodel

import android.graphics.Paint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import billing.PurchaseRestoreHelper
import com.android.billingclient.api.Purchase
import com.evdanor.itb.business.R
import com.evdanor.itb.business.ui.checklist.CompleteTaskFragment
import com.evdanor.itb.common.db.enums.OnboardingTask
import com.evdanor.itb.common.entities.Resource
import kotlin.jvm.internal.Ref
import com.evdanor.itb.common.utils.livedata.ZipLiveData

/**
 * A single function object whose behavior is chosen by caseIndex. target and arg are captured when
 * it is built, and p1 is the call argument. Each case casts these to its own types, so a
 * mismatched pair throws ClassCastException. The cases whose classes are not in the build wait
 * in DispatchLambdaRest; any other index fails with an error.
 */
class DispatchLambda(
    val caseIndex: Int,
    val target: Any?,
    val arg: Any?
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {

            1 -> return with(target as PurchaseRestoreHelper) {
                val pair = p1 as Pair<*, *>
                val resultSubs = arg as LiveData<*>

                val inapp = pair.first as Resource<List<Purchase>>
                val subs = pair.second as Resource<List<Purchase>>

                // Each failing purchase type is reported separately, with its own tag, before the
                // results are combined.
                if (inapp.isError()) reportRestoreFailure(inapp.status.code, "[INAPP]")
                if (subs.isError()) reportRestoreFailure(subs.status.code, "[SUBS]")

                // An error in either purchase type gives a single error with code 400, carrying
                // the in-app message first and otherwise the subs message.
                val fetchResources = if (inapp.isError() || subs.isError()) {
                    MutableLiveData(
                        Resource.error<Nothing?>(
                            400,
                            inapp.message ?: subs.message.orEmpty(),
                            null
                        )
                    )
                } else if (inapp.isSuccess() && subs.isSuccess()) {
                    // This branch is taken only when both fetches succeeded. The zip waits for
                    // restoreAll, then throws its value away and passes on resultSubs's resource.
                    ZipLiveData(
                        restoreAll(inapp.data.orEmpty(), subs.data.orEmpty()),
                        resultSubs
                    ) { _, resource -> resource }
                        .switchMap { MutableLiveData(it) }
                } else {
                    // Either fetch is still pending, so a start resource is returned until both
                    // finish.
                    MutableLiveData(Resource.start<Nothing?>())
                }

                fetchResources
            }
            19 -> return with(target as (String) -> String?) {
                val value = p1 as String
                val lengthValidation = arg as (String) -> String?

                invoke(value) ?: lengthValidation.invoke(value)
            }

            20 -> return with(target as CompleteTaskFragment) {
                val isAgreeTermsOfService = p1 as Boolean
                val taskCompleteCount = arg as Ref.IntRef

                if (mUser.isAllTaskCompleted && isProfileComplete() && isAgreeTermsOfService) {
                    binding.tvCompleteTitle.text = "You’ve completed your checklist."
                    binding.tvCompleteMessage.text = "You’ve successfully completed all of the assigned tasks on the checklist."
                    binding.tvChecklistProgress.text = "checklist complete"
                } else {
                    binding.tvCompleteTitle.text = "You’re off to a great start, ${mUser.name}!"
                    binding.tvCompleteMessage.setText(R.string.checklist_complete_message)
                    if (!isProfileComplete()) {
                        // Each unmet item (profile, terms) takes one off the shared counter before
                        // it is shown as "N of 5".
                        taskCompleteCount.element--
                    }
                    if (!isAgreeTermsOfService) {
                        taskCompleteCount.element--
                    }
                    binding.tvChecklistProgress.text = "${taskCompleteCount.element} of 5 tasks Complete"
                }

                // The first-food task counts as done only when the terms are also agreed to.
                binding.ivTrackFood.isSelected =
                    mUser.hasCompleteTask(OnboardingTask.TRACK_FIRST_FOOD) && isAgreeTermsOfService

                if (binding.ivTrackFood.isSelected) {
                    // The strike-through bit is set or cleared on its own, and the other paint
                    // flags are kept.
                    binding.tvTrackFood.paintFlags = binding.tvTrackFood.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                } else {
                    binding.tvTrackFood.paintFlags =
                        binding.tvTrackFood.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                }
            }

            else -> error("No DispatchLambda body for case $caseIndex")
        }
    }
}
