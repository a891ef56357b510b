/*
 * Abstract binding for a feature item that holds an icon image and two text views, a name and a
 * description. Subclasses supply the binding logic.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ExploreProItemFeatureBinding extends ViewDataBinding {

    public final AppCompatImageView ivIcon;
    public final TextView tvFeatureName;
    public final TextView tvFeatureDesc;

    public ExploreProItemFeatureBinding(DataBindingComponent bindingComponent, View root, AppCompatImageView ivIcon,
            TextView tvFeatureName, TextView tvFeatureDesc) {
        // The Object cast selects the base constructor that takes an Object component, and 0 means
        // no observable fields are tracked.
        super((Object) bindingComponent, root, 0);
        this.ivIcon = ivIcon;
        this.tvFeatureName = tvFeatureName;
        this.tvFeatureDesc = tvFeatureDesc;
    }
}
