/*
 * Holds the four views of one suggested-group row, a rounded logo image and three text views, as
 * final fields set once by the constructor.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public abstract class OnboardingSuggestedGroupsItemBinding extends ViewDataBinding {

    public final QMUIRadiusImageView logoView;
    public final TextView groupNameView;
    public final TextView joinView;
    public final TextView memberCountView;

    public OnboardingSuggestedGroupsItemBinding(DataBindingComponent _bindingComponent, View _root, QMUIRadiusImageView logoView, TextView groupNameView, TextView joinView, TextView memberCountView) {
        // Passes 0 as the count of observable local fields, so nothing is registered for change
        // tracking.
        super((Object) _bindingComponent, _root, 0);
        this.logoView = logoView;
        this.groupNameView = groupNameView;
        this.joinView = joinView;
        this.memberCountView = memberCountView;
    }
}
