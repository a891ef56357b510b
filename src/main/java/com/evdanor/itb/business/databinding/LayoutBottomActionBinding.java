/*
 * Base binding for a bottom action bar that keeps the action button and its card, and exposes a
 * DEFAULT_VALUE constant fixed at 0 in a static block.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class LayoutBottomActionBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final MaterialButton actionButton;
    public final MaterialCardView card;

    static {
        DEFAULT_VALUE = 0;
    }

    public LayoutBottomActionBinding(DataBindingComponent bindingComponent, View root,
            MaterialButton actionButton,
            MaterialCardView card) {
        // Passes 0 as the count of observed local fields.
        super((Object) bindingComponent, root, 0);
        this.actionButton = actionButton;
        this.card = card;
    }

}
