/*
 * Abstract binding that exposes a pinned post's photo ImageView and message TextView as public
 * final fields, which subclasses fill through the constructor.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class PinnedPostBinding extends ViewDataBinding {

    public PinnedPostBinding(DataBindingComponent _bindingComponent, View _root,
        ImageView ivPhoto, TextView tvMessage) {
        // Passing 0 as the local field count means no observable fields are watched.
        super((Object) _bindingComponent, _root, 0);
        this.ivPhoto = ivPhoto;
        this.tvMessage = tvMessage;
    }
    public final ImageView ivPhoto;
    public final TextView tvMessage;
}
