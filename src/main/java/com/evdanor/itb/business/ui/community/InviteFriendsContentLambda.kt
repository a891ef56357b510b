package com.evdanor.itb.business.ui.community

import androidx.compose.foundation.background
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import shadow.NestedScrollHelper
import theme2.ThemeDefaults

internal class InviteFriendsContentLambda(val fragment: InviteFriendsToGroupFragment) {
  @Composable
  operator fun invoke() {
    // The scroll connection lets this surface take part in the enclosing nested scroll.
    Surface(modifier = Modifier.nestedScroll(NestedScrollHelper.currentScrollConnection()).background(ThemeDefaults.surfaceLight)) {
      // Builds the content object and invokes it at once inside the surface.
      InviteFriendsContent(fragment, 0)()
    }
  }

}
