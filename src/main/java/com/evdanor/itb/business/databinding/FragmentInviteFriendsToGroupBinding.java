/*
 * Holds typed references to the views of the invite-friends-to-group layout and builds them in one
 * step. inflate inflates the layout without attaching it and looks up seventeen required child
 * views by id in a fixed order. Once all are found, it passes sixteen of them with the root to the
 * constructor; the included status bar is only bound through IncludeStatusBarBinding. The first id
 * that cannot be found ends the lookup and is reported by resource name in a NullPointerException.
 * getRoot returns the root ConstraintLayout, and every field is final, so the references stay
 * fixed for the life of the binding.
 */
package com.evdanor.itb.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.itb.business.R;
import com.evdanor.itb.common.databinding.IncludeStatusBarBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;

public final class FragmentInviteFriendsToGroupBinding implements ViewBinding {
    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final FrameLayout backgroundHolder;

    @NonNull
    public final LinearLayout collapsableContent;

    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final CollapsingToolbarLayout ctlToolbar;

    @NonNull
    public final EditText editSearchGroups;

    @NonNull
    public final FrameLayout flInviteLayout;

    @NonNull
    public final FrameLayout flSearchBar;

    @NonNull
    public final ImageButton ibSearchCancel;

    @NonNull
    public final ConstraintLayout layoutCompose;

    @NonNull
    public final MaterialButton mbInvite;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvSecondTitle;

    @NonNull
    public final TextView tvTitle;

    /**
     * The inflated layout root, cast from the View that inflate produced; getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Only stores the given views, with no lookups or checks, so a caller other than inflate must
     * supply every view itself. The root comes first here, unlike the field declaration order.
     */
    public FragmentInviteFriendsToGroupBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout backgroundHolder,
            @NonNull LinearLayout collapsableContent, @NonNull ComposeView composeView,
            @NonNull CollapsingToolbarLayout ctlToolbar, @NonNull EditText editSearchGroups,
            @NonNull FrameLayout flInviteLayout, @NonNull FrameLayout flSearchBar,
            @NonNull ImageButton ibSearchCancel, @NonNull ConstraintLayout layoutCompose,
            @NonNull MaterialButton mbInvite, @NonNull Toolbar toolbar,
            @NonNull TextView tvDescription, @NonNull TextView tvSecondTitle,
            @NonNull TextView tvTitle, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootLayout = rootLayout;
        this.appBarLayout = appBarLayout;
        this.backgroundHolder = backgroundHolder;
        this.collapsableContent = collapsableContent;
        this.composeView = composeView;
        this.ctlToolbar = ctlToolbar;
        this.editSearchGroups = editSearchGroups;
        this.flInviteLayout = flInviteLayout;
        this.flSearchBar = flSearchBar;
        this.ibSearchCancel = ibSearchCancel;
        this.layoutCompose = layoutCompose;
        this.mbInvite = mbInvite;
        this.toolbar = toolbar;
        this.tvDescription = tvDescription;
        this.tvSecondTitle = tvSecondTitle;
        this.tvTitle = tvTitle;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentInviteFriendsToGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        // attachToRoot is false, so parent, which may be null, only supplies layout parameters,
        // and the caller must add the returned root to a container itself.
        View rootView = inflater.inflate(R.layout.fragment_invite_friends_to_group, parent, false);
        // id is assigned before every lookup, so when a lookup fails and the block is left it
        // still holds the id that failed.
        int id;
        // Any break out of this labelled block skips the return and falls through to the exception
        // below; reaching the end of the block means every lookup succeeded.
        missingId: {
            id = R.id.appbar_layout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.background_holder;
            FrameLayout backgroundHolder = ViewBindings.findChildViewById(rootView, id);
            if (backgroundHolder == null) {
                break missingId;
            }

            id = R.id.collapsable_content;
            LinearLayout collapsableContent = ViewBindings.findChildViewById(rootView, id);
            if (collapsableContent == null) {
                break missingId;
            }

            id = R.id.compose_view;
            ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
            if (composeView == null) {
                break missingId;
            }

            id = R.id.ctl_toolbar;
            CollapsingToolbarLayout ctlToolbar = ViewBindings.findChildViewById(rootView, id);
            if (ctlToolbar == null) {
                break missingId;
            }

            id = R.id.edit_search_groups;
            EditText editSearchGroups = ViewBindings.findChildViewById(rootView, id);
            if (editSearchGroups == null) {
                break missingId;
            }

            id = R.id.fl_invite_layout;
            FrameLayout flInviteLayout = ViewBindings.findChildViewById(rootView, id);
            if (flInviteLayout == null) {
                break missingId;
            }

            id = R.id.fl_search_bar;
            FrameLayout flSearchBar = ViewBindings.findChildViewById(rootView, id);
            if (flSearchBar == null) {
                break missingId;
            }

            id = R.id.ib_search_cancel;
            ImageButton ibSearchCancel = ViewBindings.findChildViewById(rootView, id);
            if (ibSearchCancel == null) {
                break missingId;
            }

            // The included status bar is required like the other views but gets no field:
            // IncludeStatusBarBinding.bind is called on it and the returned binding is not kept.
            id = R.id.include_status_bar;
            View includeStatusBar = ViewBindings.findChildViewById(rootView, id);
            if (includeStatusBar == null) {
                break missingId;
            }
            IncludeStatusBarBinding.bind(includeStatusBar);

            id = R.id.layout_compose;
            ConstraintLayout layoutCompose = ViewBindings.findChildViewById(rootView, id);
            if (layoutCompose == null) {
                break missingId;
            }

            id = R.id.mb_invite;
            MaterialButton mbInvite = ViewBindings.findChildViewById(rootView, id);
            if (mbInvite == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_description;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tv_second_title;
            TextView tvSecondTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSecondTitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so a layout whose root is another view type
            // fails here with a ClassCastException instead of the missing-view exception.
            return new FragmentInviteFriendsToGroupBinding((ConstraintLayout) rootView, appBarLayout,
                    backgroundHolder, collapsableContent, composeView, ctlToolbar, editSearchGroups,
                    flInviteLayout, flSearchBar, ibSearchCancel, layoutCompose, mbInvite, toolbar,
                    tvDescription, tvSecondTitle, tvTitle, swipeRefreshLayout);
        }
        // getResourceName gives the full package:type/entry name. For example, if only tv_title is
        // absent, the first fifteen lookups pass, id is R.id.tv_title, and the message ends with
        // the resource package followed by :id/tv_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
