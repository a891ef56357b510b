package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdanor.itb.widget.QDEmojiTextView;
import com.google.android.material.button.MaterialButton;

/**
 * item_voice_tracking_food's views: a voice result's row with its check, picture, favourite, name,
 * description, Bites and the replace and remove buttons. No variables or observables.
 */
public abstract class VoiceTrackingFoodItemBinding extends ViewDataBinding {
    public final MaterialButton btnRemoveItem;
    public final MaterialButton btnReplaceItem;
    public final ImageView ivFavorite;
    public final ImageView ivChecked;
    public final ImageView ivFoodThumbnail;
    public final RelativeLayout layout;
    public final TextView tvDesc;
    public final QDEmojiTextView tvName;
    public final TextView tvPoints;

    public VoiceTrackingFoodItemBinding(DataBindingComponent bindingComponent, View root,
            MaterialButton btnRemoveItem, MaterialButton btnReplaceItem, ImageView ivFavorite, ImageView ivChecked,
            ImageView ivFoodThumbnail, RelativeLayout layout, TextView tvDesc, QDEmojiTextView tvName,
            TextView tvPoints) {
        super((Object) bindingComponent, root, 0);
        this.btnRemoveItem = btnRemoveItem;
        this.btnReplaceItem = btnReplaceItem;
        this.ivFavorite = ivFavorite;
        this.ivChecked = ivChecked;
        this.ivFoodThumbnail = ivFoodThumbnail;
        this.layout = layout;
        this.tvDesc = tvDesc;
        this.tvName = tvName;
        this.tvPoints = tvPoints;
    }
}
