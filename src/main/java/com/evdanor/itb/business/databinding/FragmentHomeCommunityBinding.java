package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.evdanor.itb.widget.CommunityTopBar;

/**
 * Plain view binding. getRoot returns the LinearLayout given to the constructor, with the top bar
 * and placeholder fixed at construction.
 */
public final class FragmentHomeCommunityBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final CommunityTopBar communityTopBar;

    public final View placeholder;

    public FragmentHomeCommunityBinding(LinearLayout rootView, CommunityTopBar communityTopBar, View placeholder) {
        this.rootView = rootView;
        this.communityTopBar = communityTopBar;
        this.placeholder = placeholder;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}
