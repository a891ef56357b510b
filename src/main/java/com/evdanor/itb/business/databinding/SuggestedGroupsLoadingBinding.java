/*
 * Abstract binding for a loading placeholder that keeps one SkeletonViewGroup as a final field set
 * by its constructor.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.rmiri.skeleton.SkeletonViewGroup;

public abstract class SuggestedGroupsLoadingBinding extends ViewDataBinding {
    @NonNull
    public final SkeletonViewGroup skeletonViewGroup;

    public SuggestedGroupsLoadingBinding(DataBindingComponent _bindingComponent, View _root
        , SkeletonViewGroup skeletonViewGroup
    ) {
        // The trailing 0 tells ViewDataBinding there are no observable local fields to track.
        super((Object) _bindingComponent, _root, 0);
        this.skeletonViewGroup = skeletonViewGroup;
    }

    public static final int DEFAULT_ID = 0;

}
