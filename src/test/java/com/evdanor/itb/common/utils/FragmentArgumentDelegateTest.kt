package com.evdanor.itb.common.utils

import android.app.Application
import androidx.fragment.app.Fragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FragmentArgumentDelegateTest {

    class ArgsFragment : Fragment() {
        var source: String by FragmentArgumentDelegate("source")
        var count: Int by FragmentArgumentDelegate<Int>(null)
        var categoryId: String? by NamedArgumentDelegate("categoryId", 0)
        val mode: Any by FragmentArgumentWithDefault<String>("mode", "list")
    }

    @Test
    fun argumentsAreStoredInTheBundleAndReadBackByKey() {
        val fragment = ArgsFragment()
        fragment.source = "Feed"
        fragment.count = 3
        // Named key for source, the property's own name when none is given.
        assertEquals("Feed", fragment.requireArguments().getString("source"))
        assertEquals(3, fragment.requireArguments().getInt("count"))
        assertEquals("Feed", fragment.source)
        assertEquals(3, fragment.count)
        // Optional and defaulted arguments read as null or their default while absent.
        assertNull(fragment.categoryId)
        assertEquals("list", fragment.mode)
        fragment.categoryId = "7"
        assertEquals("7", fragment.categoryId)
    }

    @Test(expected = IllegalStateException::class)
    fun aMissingRequiredArgumentFails() {
        ArgsFragment().source
    }
}
