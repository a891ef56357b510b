package com.evdanor.itb.business.ui

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeepLinkResolveTest {

    @Test
    fun linkPathsBecomeTheirDeepLinks() {
        val group = DeepLinkActivity.resolveDeepLink("community/group/42", hashMapOf(), false)
        assertEquals(303, group.deepLinkType)
        assertEquals("42", group.paramsId)

        val recipe = DeepLinkActivity.resolveDeepLink("home", hashMapOf("deep_link_value" to "recipe", "rid" to "77"), false)
        assertEquals(4, recipe.deepLinkType)
        assertEquals("77", recipe.paramsId)
    }
}
