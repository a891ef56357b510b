package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanor.itb.widget.UserAvatarView;
import com.evdanor.itb.widget.socialtextview.CommentMessageTextView;

/**
 * Binding base of the comment row (item_comment), written from CommentBindingImpl's constructor and
 * the order DataBinderMapperImpl hands the views in (btn_delete, btn_retry, group_error, iv_action_more,
 * the root, rv_media, tv_follow, tv_message, tv_reply_to, tv_user_coach, tv_user_dot, tv_user_timestamp,
 * tv_user_username, view_divider, view_user_avatar), with the names PostDetailAdapter reads.
 */
public abstract class CommentBinding extends ViewDataBinding {
    public final ImageButton btnDelete;
    public final TextView btnRetry;
    public final Group groupError;
    public final ImageView ivMore;
    public final ConstraintLayout clComment;
    public final RecyclerView rvMedia;
    public final TextView tvFollow;
    public final CommentMessageTextView tvMessage;
    public final TextView tvReplyTo;
    public final TextView tvUserCoach;
    public final TextView tvUserDot;
    public final TextView tvTime;
    public final TextView tvUserName;
    public final View viewDivider;
    public final UserAvatarView ivAvatar;

    protected CommentBinding(DataBindingComponent bindingComponent, View root, ImageButton btnDelete,
            TextView btnRetry, Group groupError, ImageView ivMore, ConstraintLayout clComment,
            RecyclerView rvMedia, TextView tvFollow, CommentMessageTextView tvMessage, TextView tvReplyTo,
            TextView tvUserCoach, TextView tvUserDot, TextView tvTime, TextView tvUserName,
            View viewDivider, UserAvatarView ivAvatar) {
        super((Object) bindingComponent, root, 0);
        this.btnDelete = btnDelete;
        this.btnRetry = btnRetry;
        this.groupError = groupError;
        this.ivMore = ivMore;
        this.clComment = clComment;
        this.rvMedia = rvMedia;
        this.tvFollow = tvFollow;
        this.tvMessage = tvMessage;
        this.tvReplyTo = tvReplyTo;
        this.tvUserCoach = tvUserCoach;
        this.tvUserDot = tvUserDot;
        this.tvTime = tvTime;
        this.tvUserName = tvUserName;
        this.viewDivider = viewDivider;
        this.ivAvatar = ivAvatar;
    }
}
