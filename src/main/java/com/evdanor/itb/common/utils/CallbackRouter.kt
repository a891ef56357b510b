/*
 * Adapts one object to many listener and function interfaces by forwarding each callback to the
 * target given at construction, which every method casts to the type it needs. Where several
 * callers share one interface, kind picks the receiver: accept, onComplete, onSelect and
 * onTouchExplorationStateChanged branch on it, and the other methods never read it. The
 * constructor only stores target and kind, so a target of the wrong type is only noticed as a
 * ClassCastException when the callback fires.
 */
package com.evdanor.itb.common.utils

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AutoCompleteTextView
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityManagerCompat
import androidx.core.view.accessibility.AccessibilityViewCommand
import com.evdanor.itb.business.adapter.community.FilterAdapter
import com.evdanor.itb.business.ui.community.CommunityFragments
import com.evdanor.itb.business.ui.community.FilterFragment
import com.evdanor.itb.business.ui.community.FilteredFeedFragment
import com.evdanor.itb.common.adapter.OnItemPositionClickListener
import com.evdanor.itb.widget.LossPlanOptionLayout
import com.evdanor.itb.widget.RangeSeekBar
import com.evdanor.itb.widget.SeekBar
import com.evdanor.itb.widget.ServingSizeOptionLayout
import com.evdanor.itb.widget.SingleOptionExpandableLayout
import com.evdanor.itb.widget.TitleOptionLayout
import com.evdanor.itb.widget.WizardOptionLayout
import com.evdanor.itb.widget.calendarMonth.fragment.MonthFragment
import com.evdanor.itb.widget.calendarMonth.listener.OnItemClickListener
import com.evdanor.itb.widget.dialog.ShareContentDialog
import com.evdanor.itb.widget.dialog.WeighInMilestoneDialog
import com.evdanor.itb.widget.wheel.WheelRecyclerView
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.search.SearchBar
import com.google.firebase.messaging.FirebaseMessaging
import dialogs.BasicDialog
import dialogs.ButtonAction
import dialogs.ButtonCallback
import filter.CategoryListener
import functions.ValueConsumer
import functions.ValueMapper
import io.reactivex.internal.operators.observable.z0_2
import navigation.FragmentNavigator
import org.joda.time.DateTime
import tasks.CompletionListener
import tasks.PendingTask
import tasks.SuccessListener
import tasks.TaskContinuation
import java.io.IOException
import java.util.concurrent.ScheduledFuture

// Routes many small callback interfaces to a single target; kind selects the behaviour.
@Suppress("UNCHECKED_CAST")
class CallbackRouter(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) :
    ButtonCallback,
    ValueConsumer<Any?>,
    ActivityResultCallback<Any?>,
    WheelRecyclerView.OnSelectListener,
    SeekBar.OnRestoreListener,
    TitleOptionLayout.OnTitleSelectedListener,
    ValueMapper<Any, Any>,
    AccessibilityViewCommand,
    AccessibilityManagerCompat.TouchExplorationStateChangeListener,
    CompletionListener<Any?>,
    TaskContinuation<Any?, Any?>,
    SuccessListener<Any?>,
    ServingSizeOptionLayout.OnServingSizeListener,
    OnItemClickListener,
    OnItemPositionClickListener {

    /**
     * When the adapter has a category click listener, opens a filtered feed for the category at
     * position, started from the listener's FilterFragment. With no listener, the click is
     * dropped.
     */
    override fun onItemClick(position: Int) {
        val adapter = target as FilterAdapter
        val listener = adapter.categoryClickListener
        if (listener != null) {
            val category = adapter.categories.items[position] as String
            val feedFragment = CommunityFragments.newFilteredFeedFragment(
                FilteredFeedFragment.factory,
                null,
                category,
                null,
                5
            )
            FragmentNavigator.startFragment((listener as CategoryListener).fragment as FilterFragment, feedFragment)
        }
    }

    /**
     * kind 9 hands the value to ShareContentDialog. Any other kind treats target as a one-argument
     * function and calls it, discarding its result.
     */
    override fun accept(value: Any?) {
        when (kind) {
            9 -> ShareContentDialog.onShareResult(target as ShareContentDialog, value)
            else -> {
                val self = target as Function1<Any?, Any?>
                self(value)
            }
        }
    }

    /**
     * Lets a Kotlin function serve as a ValueMapper, returning its result unchanged.
     */
    override fun apply(value: Any): Any {
        val self = target as Function1<Any, Any>
        return self(value)
    }

    /**
     * Neither the dialog nor the pressed button is read, so every click does the same thing.
     * INCOMPLETE is pushed to the target first and completion is signalled after it.
     */
    override fun onClick(dialog: BasicDialog, action: ButtonAction) {
        val status = CompletionStatus.INCOMPLETE
        val emitter = target as z0_2<Any?>
        emitter.onNext(status)
        emitter.onComplete()
    }

    /**
     * The finished task is not read. kind 16 and 17 forward to their own targets. Any other kind
     * cancels the target ScheduledFuture with false, so a run already in progress is not
     * interrupted.
     */
    override fun onComplete(task: PendingTask<Any?>) {
        when (kind) {
            16 -> com.google.firebase.messaging.e0_2.a(target as Intent)
            17 -> (target as com.google.firebase.messaging.g0_2).b.d(null)
            else -> (target as ScheduledFuture<*>).cancel(false)
        }
    }

    override fun onActivityResult(result: Any?) {
        // all() over the map's Boolean values gives false when any value is false, and true for an
        // empty map. The dialog is reached through a nested router whose own target is the
        // WeighInMilestoneDialog.
        val allGranted = (result as Map<*, *>).values.all { it as Boolean }
        WeighInMilestoneDialog.onPermissionsResult(
            (target as CallbackRouter).target as WeighInMilestoneDialog,
            allGranted
        )
    }

    override fun onItemClick(time: DateTime) {
        MonthFragment.onDateClicked(target as MonthFragment, time)
    }

    override fun onRestore() {
        (target as RangeSeekBar<*>).invalidate()
    }

    /**
     * kind 4 goes to LossPlanOptionLayout and 7 to TitleOptionLayout. Any other kind goes to
     * WizardOptionLayout, and each receives the same position and value.
     */
    override fun onSelect(position: Int, value: String?) {
        when (kind) {
            4 -> LossPlanOptionLayout.onPlanItemSelected(target as LossPlanOptionLayout, position, value)
            7 -> TitleOptionLayout.dispatchTitleSelected(target as TitleOptionLayout, position, value)
            else -> WizardOptionLayout.onOptionSelected(target as WizardOptionLayout, position, value)
        }
    }

    override fun onSuccess(result: Any?) {
        FirebaseMessaging.h(target as FirebaseMessaging, result as com.google.firebase.messaging.b0_2)
    }

    override fun onTitleSelected(position: Int, title: String?) {
        SingleOptionExpandableLayout.onOptionTitleSelected(target as SingleOptionExpandableLayout, position, title)
    }

    override fun onTouchExplorationStateChanged(enabled: Boolean) {
        // kind 12 forwards to SearchBar. Otherwise, nothing changes when h is null or when b_2.n
        // returns true for it.
        when (kind) {
            12 -> SearchBar.a(target as SearchBar, enabled)
            else -> {
                val endIcon = target as com.google.android.material.textfield.i
                val editText: AutoCompleteTextView? = endIcon.h
                if (editText != null && !io.reactivex.exceptions.b_2.n(editText)) {
                    // 2 is IMPORTANT_FOR_ACCESSIBILITY_NO and 1 is
                    // IMPORTANT_FOR_ACCESSIBILITY_YES. So the view in d is hidden from
                    // accessibility services while touch exploration is on, and exposed when it is
                    // off.
                    val importance = if (enabled) 2 else 1
                    ViewCompat.setImportantForAccessibility(endIcon.d, importance)
                }
            }
        }
    }

    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        return BottomSheetDragHandleView.a(target as BottomSheetDragHandleView, view, arguments)
    }

    override fun servingSize(amount: Double, unit: String?, name: String?) {
        // The target must take amount, unit and name in that order, and its result is dropped.
        val self = target as Function3<Double, String?, String?, Any?>
        self(amount, unit, name)
    }

    @Throws(IOException::class)
    override fun then(task: PendingTask<Any?>): Any? {
        target as com.google.firebase.messaging.n_2
        // A null Bundle is reported as SERVICE_NOT_AVAILABLE.
        val bundle = task.getResult(IOException::class.java) as Bundle?
            ?: throw IOException("SERVICE_NOT_AVAILABLE")
        // A registration_id is returned when present. Without one, the unregistered value is
        // returned in its place.
        var token = bundle.getString("registration_id")
        if (token == null) {
            token = bundle.getString("unregistered")
            if (token == null) {
                // With neither key, the error decides the exception: "RST" gives
                // INSTANCE_ID_RESET, and any other non-null error is thrown with itself as the
                // message. No error at all gives SERVICE_NOT_AVAILABLE.
                val error = bundle.getString("error")
                if ("RST" == error) {
                    throw IOException("INSTANCE_ID_RESET")
                }
                if (error != null) {
                    throw IOException(error)
                }
                bundle.toString()
                Throwable()
                throw IOException("SERVICE_NOT_AVAILABLE")
            }
        }
        return token
    }
}
