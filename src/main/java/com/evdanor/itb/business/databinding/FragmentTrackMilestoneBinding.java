/*
 * Binds an already inflated milestone-tracking layout. bind casts the root to ConstraintLayout and
 * looks up the action button and divider by id, and getRoot hands back that same root.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class FragmentTrackMilestoneBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final View dividerView;

    public FragmentTrackMilestoneBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton actionButton, @NonNull View dividerView) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.dividerView = dividerView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * Both lookups use View.findViewById, which checks rootView and all its descendants. The
     * divider is kept as a plain View, so any view type satisfies it.
     */
    @NonNull
    public static FragmentTrackMilestoneBinding bind(@NonNull View rootView) {
        return new FragmentTrackMilestoneBinding((ConstraintLayout) rootView,
                rootView.findViewById(com.evdanor.itb.business.R.id.action_button),
                rootView.findViewById(com.evdanor.itb.business.R.id.divider_view));
    }
}
