package com.selrovan.compose

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.selrovan.compose.widgets.IAMDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ComposeBasesTest {
    class Sheet : ComposeBottomSheetDialogFragment() {
        @Composable
        override fun Content() = Text("In the sheet")
    }

    private fun texts(view: View): List<String> = when (view) {
        is ViewRootForTest -> view.semanticsOwner.getAllSemanticsNodes(true)
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun shownText(fragment: DialogFragment): List<String> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        fragment.show(activity.supportFragmentManager, "shown")
        shadowOf(Looper.getMainLooper()).idle()
        return texts(fragment.requireDialog().window!!.decorView)
    }

    @Test
    fun aBottomSheetOnTheBaseShowsItsContent() {
        assertEquals(listOf("In the sheet"), shownText(Sheet()))
    }

    @Test
    fun anInAppMessageDialogShowsItsTitleMessageAndButton() {
        val dialog = IAMDialogFragment.newInstance(R.drawable.ic_recipe, R.string.rate_this_recipe, R.string.select_from_gallery, R.string.button_ok, null)
        assertEquals(listOf("Rate this recipe", "Select from gallery", "OK"), shownText(dialog))
    }
}
