/*
 * Draws a read-only public profile screen from the view model's state flow, which is collected as
 * Compose state so that each new state redraws the screen. An outer box stacks a rounded card
 * behind a centred column. The column shows the avatar ringed in the plan's colour, the name with
 * a membership badge, an age and gender line, a plan pill, and three counters. Taps on the
 * counters go to the three callbacks the caller passes in, and the screen itself changes no state.
 */
package com.selrovan.account.publicprofile

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evdanor.itb.business.ui.community.UserProfileAction
import com.selrovan.account.R
import com.selrovan.compose.widgets.ProBadgeLabel.ProBadge
import com.selrovan.compose.widgets.intSpacerHeight
import com.selrovan.compose.widgets.ImageWidgets.loadCoilImage

import theme2.AppTypography2
import theme2.LocalQuabetroColors
import theme2.ThemeDefaults
import theme2.currentQuabetroColors

@Composable
fun PublicProfileContent(
  viewModel: PublicProfileViewModel,
  onFollowingClicked: UserProfileAction,
  onFollowersClicked: UserProfileAction,
  onGroupsClicked: UserProfileAction,
) {
  // `collectAsState()` with no initial value only compiles for a StateFlow, so `state` always has
  // a current value on the first frame.
  val state by viewModel.publicState.collectAsState()

  // The outer box has no size modifier, so it wraps its children, and TopCenter alignment centres
  // both the card and the column horizontally.
  Box(modifier =
  Modifier
    .background(LocalQuabetroColors.current.viewBackground),
    contentAlignment = Alignment.TopCenter
  ) {
    // The card is drawn first, so it sits behind the column because Box stacks children in order.
    // The 50dp offset moves only where it is drawn, not its measured size, so the 100dp avatar
    // overlaps the card's top edge by half.
    Box(
      modifier = Modifier
          .offset(x = 0.dp, y = 50.dp)
          .fillMaxWidth()
          .height(200.dp)
          .clip(RoundedCornerShape(10.dp))
        .background(LocalQuabetroColors.current.componentBackground)
    )
    // spacedBy(10.dp) puts 10dp between every child, including before the trailing spacer.
    Column(
      verticalArrangement = Arrangement.spacedBy(10.dp),
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      // The border comes after the clip, so the plan-coloured ring is drawn on the circle's edge.
      // A null avatar URL is passed as an empty string, and a default drawable is supplied as the
      // placeholder.
      loadCoilImage(
        modifier = Modifier
          .clip(CircleShape)
          .size(100.dp)
          .border(2.dp, colorResource(state.lossPlan.color), CircleShape),
        url = state.avatarUrl.orEmpty(),
        placeholderRes = R.drawable.avatar_default,
        contentDescription = "Avatar Image",
      )
      Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
      ) {
        Text(
          text = state.name,
          color = MaterialTheme.currentQuabetroColors.primaryBlackTextColor,
          style = AppTypography2.title3
        )
        // PRO and FREE both use ProBadge, differing only in the unlocked flag. COACH shows a grey
        // text chip. The NONE branch only evaluates a colour value, so nothing is drawn.
        when (state.badge) {
          MembershipTier.PRO -> ProBadge(isUnlocked = true)
          MembershipTier.FREE -> ProBadge(isUnlocked = false)
          MembershipTier.COACH -> {
            Text(
              text = stringResource(R.string.text_coach),
              modifier = Modifier.clip(RoundedCornerShape(12.dp))
                .background(ThemeDefaults.outlineGray)
                .padding(horizontal = 8.dp, vertical = 4.dp),
              color = Color.White,
              style = AppTypography2.caption1.copy(fontWeight = FontWeight.Bold)
            )
          }
          MembershipTier.NONE -> Color.Transparent
        }
      }
      // The age gets a literal "s" suffix, so an age of 30 shows as "30s • " followed by the
      // gender's string form.
      Text(
        text = "${state.age}s • ${state.gender}",
        color = ThemeDefaults.darkPrimary,
        style = AppTypography2.overline1
      )
      // The pill border and both texts resolve the same colour resource id from the loss plan, as
      // the avatar ring does.
      Row(
        modifier = Modifier
          .border(1.dp, colorResource(state.lossPlan.color), RoundedCornerShape(20.dp))
          .padding(horizontal = 8.dp, vertical = 2.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
      ) {
        // The description is split on single spaces, and only its first word (regular weight) and
        // last word (semibold) are shown. For example, "Slow Steady Loss" shows "Slow" and "Loss".
        Text(
          text = state.lossPlan.description().split(" ").first(),
          color = colorResource(state.lossPlan.color),
          style = TextStyle(
            fontSize = 18.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = AppTypography2.montserratFamily
          )
        )
        Text(
          text = state.lossPlan.description().split(" ").last(),
          color = colorResource(state.lossPlan.color),
          style = TextStyle(
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = AppTypography2.montserratFamily
          )
        )
      }
      // Each counter column has weight 1f, so the three share the row width equally, and the whole
      // column, number and label together, is the tap target.
      Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top
      ) {
        Column(
          modifier = Modifier
            .weight(1f)
            .clickable { onFollowingClicked() },
          verticalArrangement = Arrangement.Top,
          horizontalAlignment = Alignment.CenterHorizontally
        ) {
          // Counts are shown with plain toString, with no grouping or abbreviation.
          Text(
            text = state.followingCount.toString(),
            color = LocalQuabetroColors.current.primaryBlackTextColor,
            style = AppTypography2.display4
          )
          // Kotlin's uppercase() uses the invariant locale, so labels are upper-cased the same way
          // whatever the device language.
          Text(
            text = stringResource(R.string.text_following).uppercase(),
            color = LocalQuabetroColors.current.primaryBlackTextColor,
            style = AppTypography2.overline1
          )
        }
        Column(
          modifier = Modifier
            .weight(1f)
            .clickable { onFollowersClicked() },
          verticalArrangement = Arrangement.Top,
          horizontalAlignment = Alignment.CenterHorizontally
        ) {
          Text(
            text = state.followersCount.toString(),
            color = LocalQuabetroColors.current.primaryBlackTextColor,
            style = AppTypography2.display4
          )
          Text(
            text = stringResource(R.string.text_followers).uppercase(),
            color = LocalQuabetroColors.current.primaryBlackTextColor,
            style = AppTypography2.overline1
          )
        }
        Column(
          modifier = Modifier
            .weight(1f)
            .clickable { onGroupsClicked() },
          verticalArrangement = Arrangement.Top,
          horizontalAlignment = Alignment.CenterHorizontally
        ) {
          Text(
            text = state.groupsCount.toString(),
            color = LocalQuabetroColors.current.primaryBlackTextColor,
            style = AppTypography2.display4
          )
          Text(
            text = stringResource(R.string.text_groups).uppercase(),
            color = LocalQuabetroColors.current.primaryBlackTextColor,
            style = AppTypography2.overline1
          )
        }
      }
      // This adds 20dp below the counters on top of the column's 10dp spacing.
      intSpacerHeight(20)
    }
  }
}
