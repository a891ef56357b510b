/*
 * Shows confirmation dialogs for blocking, unblocking and unfollowing a user, leaving a group,
 * deleting a post or comment, and reporting abuse. Each method builds a fresh AlertDialogBuilder
 * and sets a title, a message, cancel and confirm labels, the two shared colors and the caller's
 * ConfirmationListener, then shows it. The caller learns the user's choice only through that
 * listener.
 */
package com.evdanor.itb.common.utils;

import android.content.Context;
import android.graphics.Color;

import app.dialogs.AlertDialogBuilder;
import app.dialogs.ConfirmationListener;
import com.evdanor.itb.common.R;
import com.google.common.base.Strings;

public abstract class ConfirmationDialogs {
    /**
     * Both colors are parsed once when the class loads and are shared by every dialog, as the
     * builder's primary and danger colors.
     */
    public final static int brandColor = Color.parseColor("#005174");
    public final static int dangerColor = Color.parseColor("#FF0000");

    /**
     * The title, message and labels come from string resources, and the username is the format
     * argument of block_user; a null username is passed as an empty string.
     */
    public static void showBlockUserDialog(Context context, String username, ConfirmationListener listener) {
        AlertDialogBuilder builder = new AlertDialogBuilder(context);
        builder.setTitle(R.string.confirmation);
        builder.setMessage(context.getString(R.string.block_user, Strings.nullToEmpty(username)));
        builder.setNegativeButton(R.string.cancel);
        builder.setPositiveButton(R.string.block);
        builder.setPrimaryColor(brandColor);
        builder.setDangerColor(dangerColor);
        builder.listener = listener;
        builder.show();
    }

    /**
     * Mirrors showBlockUserDialog, but uses the unblock_user message and the unblock confirm
     * label.
     */
    public static void showUnblockUserDialog(Context context, String username, ConfirmationListener listener) {
        AlertDialogBuilder builder = new AlertDialogBuilder(context);
        builder.setTitle(R.string.confirmation);
        builder.setMessage(context.getString(R.string.unblock_user, Strings.nullToEmpty(username)));
        builder.setNegativeButton(R.string.cancel);
        builder.setPositiveButton(R.string.unblock);
        builder.setPrimaryColor(brandColor);
        builder.setDangerColor(dangerColor);
        builder.listener = listener;
        builder.show();
    }

    /**
     * Unlike the block dialogs, this text is built in English in code rather than read from
     * resources; for username "sam" the message reads "Are you sure you want to unfollow user
     * (sam)?", and a null name gives "()".
     */
    public static void showUnfollowDialog(Context context, String username, ConfirmationListener listener) {
        String message = "Are you sure you want to unfollow user (" + Strings.nullToEmpty(username) + ")?";

        AlertDialogBuilder builder = new AlertDialogBuilder(context);
        builder.title = "Confirmation";
        builder.setMessage(message);
        builder.negativeText = "Cancel";
        builder.positiveText = "Unfollow";
        builder.setPrimaryColor(brandColor);
        builder.setDangerColor(dangerColor);
        builder.listener = listener;
        builder.show();
    }

    public static void showLeaveGroupDialog(Context context, String groupName, ConfirmationListener listener) {
        String message = "Are you sure you want to leave group (" + Strings.nullToEmpty(groupName) + ")?";

        AlertDialogBuilder builder = new AlertDialogBuilder(context);
        builder.title = "Confirmation";
        builder.setMessage(message);
        builder.negativeText = "Cancel";
        builder.positiveText = "Leave";
        builder.setPrimaryColor(brandColor);
        builder.setDangerColor(dangerColor);
        builder.listener = listener;
        builder.show();
    }

    /**
     * With post true the dialog gets the "Delete Post" title and the post wording, and with false
     * the comment wording; the confirm label is "Delete" in both cases.
     */
    public static void showDeletePostDialog(Context context, boolean post, ConfirmationListener listener) {
        String title = post ? "Delete Post" : "Delete Comment";
        String message = post ?
                "Are you sure you want to delete this post? You can't undo this action." :
                "Are you sure you want to delete this comment? You can't undo this action.";

        AlertDialogBuilder builder = new AlertDialogBuilder(context);
        builder.title = title;
        builder.setMessage(message);
        builder.negativeText = "Cancel";
        builder.positiveText = "Delete";
        builder.setPrimaryColor(brandColor);
        builder.setDangerColor(dangerColor);
        builder.listener = listener;
        builder.show();
    }

    /**
     * Uses "Warning" as the title instead of "Confirmation"; the message puts the username in
     * parentheses, then a blank line and a note against false reports.
     */
    public static void showReportAbuseDialog(Context context, String username, ConfirmationListener listener) {
        String message = "By proceeding you agree that you believe this user (" + Strings.nullToEmpty(username) +
                ") and/or the post is truly abusive. \n\nNote: DO NOT make false abuse reports using this feature or you yourself will be flagged for abuse!";

        AlertDialogBuilder builder = new AlertDialogBuilder(context);
        builder.title = "Warning";
        builder.setMessage(message);
        builder.negativeText = "Cancel";
        builder.positiveText = "Report Abuse";
        builder.setPrimaryColor(brandColor);
        builder.setDangerColor(dangerColor);
        builder.listener = listener;
        builder.show();
    }
}
