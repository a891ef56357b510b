package com.evdanor.itb.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evdanor.itb.business.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Data binding of fragment_user_profile, written from UserProfileBindingImpl's constructor and the fields
 * UserProfileFragment reads: b the follow button (layout_bottom_action), c the app bar, d its collapsing
 * toolbar layout, e the pull-to-refresh, f the profile header (Compose), g the posts list, h the toolbar.
 */
public abstract class UserProfileBinding extends ViewDataBinding {
    public final LayoutBottomActionBinding b;
    public final AppBarLayout c;
    public final CollapsingToolbarLayout d;
    public final SwipeRefreshLayout e;
    public final ComposeView f;
    public final RecyclerView g;
    public final Toolbar h;

    protected UserProfileBinding(DataBindingComponent bindingComponent, View root,
            LayoutBottomActionBinding b, AppBarLayout c, CollapsingToolbarLayout d, SwipeRefreshLayout e,
            ComposeView f, RecyclerView g, Toolbar h) {
        super((Object) bindingComponent, root, 1);
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }

    public static UserProfileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_user_profile, root, attachToRoot);
    }
}
