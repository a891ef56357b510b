package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.evdanor.itb.widget.UserAvatarView;
import com.evdanor.itb.widget.socialtextview.PostMessageTextView;

/**
 * Base binding for a post row (item_post), in the order PostBindingImpl hands the views on; the
 * like views carry the names the love click listeners read. It observes no fields.
 */
public abstract class PostBinding extends ViewDataBinding {

    public PostBinding(DataBindingComponent _bindingComponent, View _root,
        IncludedBeforeAndAfterBinding beforeAndAfterRoot, FrameLayout postFrame, ImageView ivActionMore,
        ImageView ivLove, ImageView ivBackground, AppCompatImageView ivEnd, ImageView ivErrorDelete,
        ImageView ivErrorRetry, ImageView ivFavorite, ImageView ivPin, LottieAnimationView lottieLove,
        FrameLayout layoutContainer, LinearLayout llErrorContainer, RecyclerView rvMedia,
        TextView tvAmountComment, TextView tvLove, ImageView tvAmountTransmit, TextView tvFollow,
        TextView tvGroupAndTime, PostMessageTextView tvMessage, TextView tvStickerDot, TextView tvTitlePost,
        TextView tvUserAbout, TextView tvUserCoach, TextView tvUserDot, TextView tvUserUsername,
        View vErrorOverlay, View viewDivider, UserAvatarView viewUserAvatar) {
        super((Object) _bindingComponent, _root, 0);
        this.beforeAndAfterRoot = beforeAndAfterRoot;
        this.postFrame = postFrame;
        this.ivActionMore = ivActionMore;
        this.ivLove = ivLove;
        this.ivBackground = ivBackground;
        this.ivEnd = ivEnd;
        this.ivErrorDelete = ivErrorDelete;
        this.ivErrorRetry = ivErrorRetry;
        this.ivFavorite = ivFavorite;
        this.ivPin = ivPin;
        this.lottieLove = lottieLove;
        this.layoutContainer = layoutContainer;
        this.llErrorContainer = llErrorContainer;
        this.rvMedia = rvMedia;
        this.tvAmountComment = tvAmountComment;
        this.tvLove = tvLove;
        this.tvAmountTransmit = tvAmountTransmit;
        this.tvFollow = tvFollow;
        this.tvGroupAndTime = tvGroupAndTime;
        this.tvMessage = tvMessage;
        this.tvStickerDot = tvStickerDot;
        this.tvTitlePost = tvTitlePost;
        this.tvUserAbout = tvUserAbout;
        this.tvUserCoach = tvUserCoach;
        this.tvUserDot = tvUserDot;
        this.tvUserUsername = tvUserUsername;
        this.vErrorOverlay = vErrorOverlay;
        this.viewDivider = viewDivider;
        this.viewUserAvatar = viewUserAvatar;
    }
    public final IncludedBeforeAndAfterBinding beforeAndAfterRoot;
    public final FrameLayout postFrame;
    public final ImageView ivActionMore;
    public final ImageView ivLove;
    public final ImageView ivBackground;
    public final AppCompatImageView ivEnd;
    public final ImageView ivErrorDelete;
    public final ImageView ivErrorRetry;
    public final ImageView ivFavorite;
    public final ImageView ivPin;
    public final LottieAnimationView lottieLove;
    public final FrameLayout layoutContainer;
    public final LinearLayout llErrorContainer;
    public final RecyclerView rvMedia;
    public final TextView tvAmountComment;
    public final TextView tvLove;
    public final ImageView tvAmountTransmit;
    public final TextView tvFollow;
    public final TextView tvGroupAndTime;
    public final PostMessageTextView tvMessage;
    public final TextView tvStickerDot;
    public final TextView tvTitlePost;
    public final TextView tvUserAbout;
    public final TextView tvUserCoach;
    public final TextView tvUserDot;
    public final TextView tvUserUsername;
    public final View vErrorOverlay;
    public final View viewDivider;
    public final UserAvatarView viewUserAvatar;
}
