/*
 * Works as an Rx Action that, depending on classId, either deletes a meal plan through the
 * receiver or clears a view model's permission flag and stores a millisecond offset in
 * lastSyncTime. Receiver and argument are cast only inside run, so a mismatched pair throws
 * ClassCastException there.
 */
package com.evdanor.itb.business.repository

import com.evdanor.itb.business.viewmodel.InvitePhoneContactViewModel
import io.reactivex.functions.Action
import java.io.Serializable
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.time.temporal.Temporal
import kotlin.jvm.internal.Ref

class DeferredActionRunnable(
    val receiver: Any,
    val argument: Serializable,
    val classId: Int,
) : Action {
    /**
     * classId 0 needs a MealPlanRepository receiver and a String argument. Any other id needs an
     * InvitePhoneContactViewModel receiver and an ObjectRef argument.
     */
    override fun run() {
        when (classId) {
            0 -> {
                (receiver as MealPlanRepository).deleteMealPlan(argument as String)
            }
            else -> {
                val viewModel = receiver as InvitePhoneContactViewModel
                val loadDate = argument as Ref.ObjectRef<*>
                viewModel.permissionGranted.value = false
                // Both ends are midnights, so a stored date one day after today gives 86400000 and
                // a past date gives a negative value.
                viewModel.lastSyncTime = ChronoUnit.MILLIS.between(LocalDate.now().atStartOfDay(), LocalDate.from(loadDate.element as Temporal).atStartOfDay())
            }
        }
    }
}
