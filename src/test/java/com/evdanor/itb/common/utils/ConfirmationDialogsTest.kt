package com.evdanor.itb.common.utils

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.test.core.app.ApplicationProvider
import app.dialogs.AuthResult
import app.dialogs.DialogAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ConfirmationDialogsTest {

    private fun buttons(view: View): List<Button> = when (view) {
        is Button -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { buttons(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun onlyTheConfirmingButtonTellsTheListenerAndEitherButtonCloses() {
        val heard = mutableListOf<DialogAction>()
        ConfirmationDialogs.showLeaveGroupDialog(ApplicationProvider.getApplicationContext(), "Walkers") { _, action -> heard += action }
        var dialog = ShadowDialog.getLatestDialog() as AuthResult
        val (cancel, leave) = buttons(dialog.window!!.decorView)
        assertEquals(listOf("Cancel", "Leave"), listOf(cancel.text.toString(), leave.text.toString()))
        cancel.performClick()
        assertFalse(dialog.isShowing)
        assertEquals(emptyList<DialogAction>(), heard)

        ConfirmationDialogs.showLeaveGroupDialog(ApplicationProvider.getApplicationContext(), "Walkers") { _, action -> heard += action }
        dialog = ShadowDialog.getLatestDialog() as AuthResult
        buttons(dialog.window!!.decorView)[1].performClick()
        assertFalse(dialog.isShowing)
        assertEquals(listOf(DialogAction.POSITIVE), heard)
    }
}
