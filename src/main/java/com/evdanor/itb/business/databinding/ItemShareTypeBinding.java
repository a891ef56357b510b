/*
 * Base binding for a share-type item that keeps its icon, card and label views in final fields set
 * once by the constructor.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class ItemShareTypeBinding extends ViewDataBinding {
    public final ImageView icon;
    public final MaterialCardView card;
    public final TextView label;

    public ItemShareTypeBinding(DataBindingComponent bindingComponent, View root, ImageView icon,
            MaterialCardView card,
            TextView label) {
        // Passes 0 as the number of observed local fields.
        super((Object) bindingComponent, root, 0);
        this.icon = icon;
        this.card = card;
        this.label = label;
    }

}
