/*
 * ViewBinding that pairs a ConstraintLayout root with a BottomTabBar. It has no bind method, so
 * callers build it with the constructor, and getRoot returns that root.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evdanor.itb.widget.BottomTabBar;

public final class FragmentHomeBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final BottomTabBar bottomTabBar;

    public FragmentHomeBinding(ConstraintLayout rootView, BottomTabBar bottomTabBar) {
        this.rootView = rootView;
        this.bottomTabBar = bottomTabBar;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}
