/*
 * Abstract data binding that exposes the milestone image and the percent image of its layout.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class UserMilestoneBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivMilestone;
    @NonNull
    public final ImageView ivPercent;

    public UserMilestoneBinding(DataBindingComponent _bindingComponent, View _root
        , ImageView ivMilestone, ImageView ivPercent) {
        // No observable fields are registered, as the 0 shows.
        super((Object) _bindingComponent, _root, 0);
        this.ivMilestone = ivMilestone;
        this.ivPercent = ivPercent;
    }

}
