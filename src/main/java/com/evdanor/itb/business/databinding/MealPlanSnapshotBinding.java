/*
 * Abstract binding for a meal plan snapshot. It exposes the header image, avatar, two dividers and
 * the name, people, comments and user name text views as final fields, each set once in the
 * constructor.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class MealPlanSnapshotBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT = 0;
    public final View dividerTop;
    public final View dividerBottom;
    public final ImageView headerImage;
    public final ImageView avatarImage;
    public final MaterialTextView nameText;
    public final MaterialTextView peopleText;
    public final MaterialTextView commentsText;
    public final MaterialTextView userNameText;
    public MealPlanSnapshotBinding(DataBindingComponent _bindingComponent, View _root,
        View dividerTop, View dividerBottom, ImageView headerImage, ImageView avatarImage,
        MaterialTextView nameText, MaterialTextView peopleText, MaterialTextView commentsText,
        MaterialTextView userNameText) {
        // Passes 0 local fields, so the binding observes nothing.
        super((Object) _bindingComponent, _root, 0);
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.headerImage = headerImage;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.peopleText = peopleText;
        this.commentsText = commentsText;
        this.userNameText = userNameText;
    }
}
