/*
 * Base binding for a bottom action bar that keeps the action button and its card in final fields
 * set once by the constructor.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class LayoutBottomActionMainBgBinding extends ViewDataBinding {
    public final MaterialButton actionButton;
    public final MaterialCardView card;

    public LayoutBottomActionMainBgBinding(DataBindingComponent bindingComponent, View root,
            MaterialButton actionButton,
            MaterialCardView card) {
        // Passes 0 as the count of observed local fields.
        super((Object) bindingComponent, root, 0);
        this.actionButton = actionButton;
        this.card = card;
    }

}
