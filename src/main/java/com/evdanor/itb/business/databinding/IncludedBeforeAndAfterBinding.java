package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of a post's before/after block, as PostBindingImpl.bindBeforeAndAfter builds it.
 */
public final class IncludedBeforeAndAfterBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final View divider;
    public final ImageView imgAfter;
    public final ImageView imgBefore;
    public final TextView lblAfterWeight;
    public final TextView lblBeforeWeight;

    public IncludedBeforeAndAfterBinding(ConstraintLayout rootView, View divider, ImageView imgAfter,
        ImageView imgBefore, TextView lblAfterWeight, TextView lblBeforeWeight) {
        this.rootView = rootView;
        this.divider = divider;
        this.imgAfter = imgAfter;
        this.imgBefore = imgBefore;
        this.lblAfterWeight = lblAfterWeight;
        this.lblBeforeWeight = lblBeforeWeight;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
