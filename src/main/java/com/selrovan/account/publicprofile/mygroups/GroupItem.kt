package com.selrovan.account.publicprofile.mygroups

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.selrovan.account.R
import theme2.AppTypography2
import theme2.ThemeDefaults
import theme2.currentQuabetroColors

/**
 * One group cell of a user's groups (MyGroupsItemContent's rows): the group's logo, name, member
 * count and unread posts, and its Join / Joined button, which the owner's own groups lack. The
 * cell's place in its letter's section picks its rounded corners.
 */
@Composable
fun GroupItem(modifier: Modifier, groupData: () -> Any, onGroupAction: () -> Any?) {
    val group = groupData() as GroupCellData
    val colors = MaterialTheme.currentQuabetroColors
    val shape = when (group.position) {
        GroupPosition.FIRST -> RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp)
        GroupPosition.LAST -> RoundedCornerShape(bottomStart = 10.dp, bottomEnd = 10.dp)
        GroupPosition.SINGLE -> RoundedCornerShape(10.dp)
        GroupPosition.MIDDLE -> RectangleShape
    }
    Row(
        modifier = modifier.fillMaxWidth().background(colors.componentBackground, shape)
            .padding(horizontal = 15.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AsyncImage(
            model = group.groupImage,
            contentDescription = group.title,
            modifier = Modifier.size(44.dp).clip(CircleShape).background(colors.dividerColor),
            contentScale = ContentScale.Crop,
        )
        Column(Modifier.weight(1f)) {
            Text(group.title, style = AppTypography2.title4, color = colors.primaryTextColor)
            Text("${group.memberCount} ${stringResource(R.string.text_members)}", style = AppTypography2.label1, color = colors.secondaryTextColor)
        }
        if (group.unreadNotifications > 0) {
            Text(
                group.unreadNotifications.toString(),
                modifier = Modifier.background(ThemeDefaults.accentBlue, CircleShape).padding(horizontal = 7.dp, vertical = 2.dp),
                style = AppTypography2.label1,
                color = colors.componentBackground,
            )
        }
        val status = group.status
        if (status is GroupStatus.Member) {
            TextButton(onClick = { onGroupAction() }) {
                Text(
                    stringResource(if (status.hasJoined) R.string.text_joined else R.string.text_join),
                    style = AppTypography2.button1,
                    color = if (status.hasJoined) colors.secondaryTextColor else ThemeDefaults.accentBlue,
                )
            }
        }
    }
}
