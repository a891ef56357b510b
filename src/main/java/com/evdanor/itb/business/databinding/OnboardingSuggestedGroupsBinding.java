package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding base of the onboarding suggested-groups screen: the included bottom action bar and the
 * views its Impl maps.
 */
public abstract class OnboardingSuggestedGroupsBinding extends ViewDataBinding {
    @NonNull
    public final LayoutBottomActionBinding bottomAction;
    @NonNull
    public final AppCompatImageView ivBack;
    @NonNull
    public final LinearLayout layoutHeader;
    @NonNull
    public final FrameLayout layoutLoadingContainer;
    @NonNull
    public final RecyclerView rvGroups;
    @NonNull
    public final TextView tvSkip;
    @NonNull
    public final View viewStatusBar;

    public OnboardingSuggestedGroupsBinding(DataBindingComponent _bindingComponent, View _root,
            LayoutBottomActionBinding bottomAction, AppCompatImageView ivBack, LinearLayout layoutHeader,
            FrameLayout layoutLoadingContainer, RecyclerView rvGroups, TextView tvSkip, View viewStatusBar) {
        // One local field: the included bottom action binding.
        super((Object) _bindingComponent, _root, 1);
        this.bottomAction = bottomAction;
        this.ivBack = ivBack;
        this.layoutHeader = layoutHeader;
        this.layoutLoadingContainer = layoutLoadingContainer;
        this.rvGroups = rvGroups;
        this.tvSkip = tvSkip;
        this.viewStatusBar = viewStatusBar;
    }
}
