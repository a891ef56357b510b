/*
 * Supplies the fragment's invite-friends composable content. InviteFriendsContent sits inside a
 * Surface with the theme's light surface colour.
 */
package com.evdanor.itb.business.ui.community

import androidx.compose.foundation.background
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import theme2.ThemeDefaults

internal class InviteFriendsContentLambda(val fragment: InviteFriendsToGroupFragment) {
  @Composable
  operator fun invoke() {
    // The nested-scroll interop connection lets scrolling inside this Compose content coordinate
    // with an enclosing View-based scrolling parent.
    Surface(modifier = Modifier.nestedScroll(rememberNestedScrollInteropConnection()).background(ThemeDefaults.surfaceLight)) {
      InviteFriendsContent(fragment, 0)(currentComposer, 0)
    }
  }

}
