package com.evdanor.itb.business.adapter.community

import android.content.Context
import com.evdanor.itb.common.entities.Comment
import com.evdanor.itb.common.entities.Post
import com.evdanor.itb.common.utils.ChecklistPrefsHolder
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet

/** The group screen's post menu. Written from GroupDetailFragment's calls, with the choices of PostActionHandler.showPostMenu. */
object CommunityHelper {

    /**
     * The menu of a post (or of its [comment]), each item tagged with the name the screen reads:
     * pin or unpin for the group's moderator, close comments for the author or moderator, edit and
     * delete for the author, else follow or unfollow, report and block or unblock.
     */
    fun createMoreMenuBuilder(context: Context, post: Post, comment: Comment?): QMUIBottomSheet.BottomListSheetBuilder {
        val builder = QMUIBottomSheet.BottomListSheetBuilder(context)
        val me = ChecklistPrefsHolder.defaultInstance.accessToken
        val moderator = post.group?.isModerator == true
        if (comment == null && moderator) {
            if (post.pinInGroup) builder.addItem("Unpin Post", "Unpin Post") else builder.addItem("Pin Post", "Pin Post")
        }
        if (comment == null && !post.sticky && post.commentActive == true && !post.commentClosed &&
            (post.user?.id == me || moderator)
        ) {
            builder.addItem("Close Comments", "Close Comments")
        }
        val author = comment?.user ?: post.user
        if (author?.id == me) {
            builder.addItem("Edit", "Edit")
            builder.addItem("Delete", "Delete")
        } else {
            if (author?.isFollowed == true) builder.addItem("Unfollow", "Unfollow") else builder.addItem("Follow", "Follow")
            builder.addItem("Report Abuse", "Report Abuse")
            if (author?.blocked == true) builder.addItem("Unblock User", "Unblock User") else builder.addItem("Block User", "Block User")
        }
        return builder
    }
}
