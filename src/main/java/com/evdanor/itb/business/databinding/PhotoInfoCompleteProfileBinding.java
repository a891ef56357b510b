/*
 * Abstract binding that keeps four views of a profile photo step as public final fields: a next
 * button, a circular avatar, an add-photo area and a toolbar. Subclasses find the views and pass
 * them in, and callers reach them directly through the fields.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class PhotoInfoCompleteProfileBinding extends ViewDataBinding {

    public PhotoInfoCompleteProfileBinding(DataBindingComponent _bindingComponent, View _root,
        MaterialButton btnNext, CircleImageView ivAvatar, LinearLayout layoutAddPhoto, Toolbar toolbar) {
        // The Object cast selects the ViewDataBinding constructor that takes a local field count;
        // 0 means no observable fields are watched.
        super((Object) _bindingComponent, _root, 0);
        this.btnNext = btnNext;
        this.ivAvatar = ivAvatar;
        this.layoutAddPhoto = layoutAddPhoto;
        this.toolbar = toolbar;
    }
    public final MaterialButton btnNext;
    public final CircleImageView ivAvatar;
    public final LinearLayout layoutAddPhoto;
    public final Toolbar toolbar;
}
