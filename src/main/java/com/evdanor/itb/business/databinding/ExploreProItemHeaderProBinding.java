/*
 * Abstract binding for a pro member header that holds an avatar image, a name text and a
 * member-since text, all fixed at construction.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ExploreProItemHeaderProBinding extends ViewDataBinding {

    public final AppCompatImageView ivAvatar;
    public final TextView tvName;
    public final TextView tvMemberSince;

    public ExploreProItemHeaderProBinding(DataBindingComponent bindingComponent, View root, AppCompatImageView ivAvatar,
            TextView tvName, TextView tvMemberSince) {
        // Casting to Object selects the base constructor that takes an Object, and 0 means no
        // observed fields.
        super((Object) bindingComponent, root, 0);
        this.ivAvatar = ivAvatar;
        this.tvName = tvName;
        this.tvMemberSince = tvMemberSince;
    }
}
