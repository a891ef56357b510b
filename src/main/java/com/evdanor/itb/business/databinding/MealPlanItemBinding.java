/*
 * Abstract binding for a meal plan list card. It holds final references to the card, the photo and
 * the comments, people, subtitle and title text views, which MealPlanItemBindingImpl supplies.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class MealPlanItemBinding extends ViewDataBinding {
    /**
     * No observable fields are watched, which matches the 0 passed to the superclass.
     */
    public static final int LOCAL_FIELD_COUNT = 0;
    public final CardView cardRoot;
    public final ImageView planPhoto;
    public final MaterialTextView commentsText;
    public final MaterialTextView peopleText;
    public final MaterialTextView subtitleText;
    public final TextView titleText;
    public MealPlanItemBinding(DataBindingComponent _bindingComponent, View _root,
        CardView cardRoot, ImageView planPhoto, MaterialTextView commentsText,
        MaterialTextView peopleText, MaterialTextView subtitleText, TextView titleText) {
        // The third argument is the local field count; 0 reserves no observer slots.
        super((Object) _bindingComponent, _root, 0);
        this.cardRoot = cardRoot;
        this.planPhoto = planPhoto;
        this.commentsText = commentsText;
        this.peopleText = peopleText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
}
