/*
 * Packs many small UI callbacks into one Function0 class: each instance carries a case number and
 * two untyped captured values, and invoke casts them back to the types that case expects and runs
 * its action. Cases forward a clicked or stored value to a callback, open a URI, launch a
 * permission request, save shortcuts, or write a diary entry into state.
 */
package com.selrovan.compose.widgets

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import com.evdanor.itb.common.entities.MealType
import com.evdanor.itb.common.entities.ServingInfo
import com.selrovan.account.myprofile.DeferredAction
import com.selrovan.account.myprofile.ProfileFieldSelectedAction
import com.selrovan.health.HealthConnectActivity
import com.selrovan.health.HealthConnectRepository
import com.selrovan.mainmenu.mainmenu.ShortcutClickAction
import com.selrovan.mainmenu.shortcutselector.ShortcutActionHandler
import com.selrovan.mainmenu.shortcutselector.ShortcutItem
import com.selrovan.mainmenu.shortcutselector.ShortcutSelectorViewModel
import app.points.ui.DiaryEntry
import java.time.LocalDate
import com.kizitonwose.calendar.core.CalendarDay

/**
 * Shared handler for several click and effect callbacks; [caseId] selects which one runs.
 */
public class ServingSelectLambda(
    val caseId: Int,
    val first: Any?,
    val second: Any?,
) : Function0<Any?> {
  /**
   * Each cast is checked only against the erased class, so a wrong pairing of caseId and arguments
   * throws ClassCastException, while a wrong type argument inside MutableState fails only where
   * the value is later used.
   */
  public override operator fun invoke(): Any? = when (caseId) {
      0 -> {
      val onMealTypeClicked = first as (MealType) -> Unit
      val type = second as MealType
      onMealTypeClicked(type)
    }
      1 -> {
      val callback = first as (ServingInfo) -> Any?
      val state = second as MutableState<ServingInfo>
      callback(state.value)
      Unit
    }
      // Same call as case 1, but the result is forced to 0.0 rather than Unit, so callers reading
      // the return value get a Double.
      2 -> {
      val callback = first as (ServingInfo) -> Any?
      val state = second as MutableState<ServingInfo>
      callback(state.value)
      0.0
    }
      3 -> {
      val onDateSelected = first as (LocalDate) -> Unit
      val day = second as CalendarDay
      // Only the LocalDate of the CalendarDay reaches the callback.
      onDateSelected(day.date)
    }
      4 -> {
      val onDateChanged = first as (LocalDate) -> Unit
      val state = second as MutableState<LocalDate>
      onDateChanged(state.value)
    }
      5 -> {
      val onDateChanged = first as ProfileFieldSelectedAction
      val state = second as MutableState<LocalDate?>
      onDateChanged(state.value)
    }
      6 -> {
      val context = first as Context
      context.startActivity(Intent(Intent.ACTION_VIEW, second as Uri))
    }
      7 -> {
      val launcher = first as ManagedActivityResultLauncher<Set<String>, *>
      val state = second as MutableState<Boolean>
      launcher.launch(HealthConnectRepository.requiredPermissions)
      // The flag is set right after launching, before any permission result comes back.
      state.value = true
    }
      8 -> {
      val onShortcutClicked = first as ShortcutClickAction
      val item = second as ShortcutItem
      onShortcutClicked(item)
    }
      9 -> {
      val onRemoveClicked = first as ShortcutActionHandler
      val item = second as ShortcutItem
      onRemoveClicked(item)
    }
      10 -> {
      val onAddClicked = first as ShortcutActionHandler
      val item = second as ShortcutItem
      onAddClicked(item)
    }
      11 -> {
      val model = first as ShortcutSelectorViewModel
      val onDoneClicked = second as DeferredAction
      // The save call is made before the done callback is invoked.
      model.saveShortcuts()
      onDoneClicked()
    }
      12 -> {
      val entry = first as DiaryEntry
      val state = second as MutableState<DiaryEntry>
      // Replaces the stored entry, and Compose readers of this state recompose with the new value.
      state.value = entry
    }
      // The else case (a LazyValueHolder's initializer over a MealPlanInfo) waits in ServingSelectLambdaRest.kt.
      else -> error("No ServingSelectLambda case $caseId (ServingSelectLambdaRest.kt)")
    }
}
