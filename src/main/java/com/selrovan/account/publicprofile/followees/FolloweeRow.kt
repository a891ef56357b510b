/*
 * Draws one 60dp list row: a circular avatar, a name, an optional one-line description and a
 * call-to-action button. Row fields are read through the data lambda at each use rather than
 * copied once. isFollowing picks an outlined or a rounded button. Each button gets a click handler
 * remembered against onCTAClicked and data, and a label built from cleared; the outlined branch
 * passes index 0 and the rounded branch passes 1.
 */
package com.selrovan.account.publicprofile.followees

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.quabetro.search.createfood.ClickHandler
import com.selrovan.account.R
import com.selrovan.compose.widgets.ImageWidgets.loadCoilImage
import com.selrovan.compose.widgets.ButtonWidgets.outlinedContentButton
import com.selrovan.compose.widgets.ButtonWidgets.roundedContentButton
import theme2.AppTypography2
import theme2.currentQuabetroColors

@Composable
internal fun FolloweeRow(
  modifier: Modifier,
  data: () -> FolloweeRowData,
  onCTAClicked: SearchSubmitHandler
) {
  // Derived from the row data once and read inside the button content.
  val cleared = remember(data) { derivedStateOf(ClickHandler(data, 10) as () -> Int) }

  Row(
    modifier = modifier
      .background(color = MaterialTheme.currentQuabetroColors.componentBackground)
      .height(60.dp)
      .padding(horizontal = 10.dp, vertical = 0.dp),
    horizontalArrangement = Arrangement.spacedBy(12.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // A null profileImage is passed through orEmpty as a non-null url, while avatar_default
    // supplies the placeholder image.
    loadCoilImage(
      modifier = Modifier
        .size(30.dp)
        .clip(shape = CircleShape),
      url = data().profileImage.orEmpty(),
      placeholderRes = R.drawable.avatar_default,
      contentScale = ContentScale.Crop
    )

    // weight(1f) gives the text column all the width left after the 30dp avatar and the button.
    // Long names and descriptions then ellipsize on one line instead of squeezing the button.
    Column(
      modifier = Modifier.weight(1f),
      verticalArrangement = Arrangement.spacedBy(5.dp),
      horizontalAlignment = Alignment.Start
    ) {
      Text(
        modifier   = Modifier.wrapContentWidth(),
        text       = data().name,
        style      = AppTypography2.title4,
        color      = MaterialTheme.currentQuabetroColors.primaryTextColor,
        overflow   = TextOverflow.Ellipsis,
        maxLines   = 1,
      )
      // When description is null the second Text is skipped entirely, so the row shows only the
      // name, centred vertically.
      data().description?.let { description ->
        Text(
          modifier   = Modifier.wrapContentWidth(),
          text       = description,
          style      = AppTypography2.label1,
          color      = MaterialTheme.currentQuabetroColors.primaryTextColor,
          overflow   = TextOverflow.Ellipsis,
          maxLines   = 1,
        )
      }

    }

    // The remember keys include data, so passing a new lambda instance rebuilds the click handler.
    if (data().isFollowing) {
      outlinedContentButton(
        onClick    = remember(onCTAClicked, data) { FolloweeClickAdapter(onCTAClicked, data, 0) },
      ) { UppercaseLabel(cleared, 0).invoke() }
    } else {
      roundedContentButton(
        onClick    = remember(onCTAClicked, data) { FolloweeClickAdapter(onCTAClicked, data, 1) },
      ) { UppercaseLabel(cleared, 1).invoke() }
    }
  }
}
