package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of item_grocery_list (one grocery item, with its aisle over the aisle's first item).
 */
public final class ItemGroceryListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final AppCompatCheckBox chckGroceryItem;
    @NonNull
    public final MaterialTextView tvAmountUnits;
    @NonNull
    public final MaterialTextView tvGroup;
    @NonNull
    public final MaterialTextView tvName;

    public ItemGroceryListBinding(@NonNull LinearLayout rootView, @NonNull AppCompatCheckBox chckGroceryItem,
            @NonNull MaterialTextView tvAmountUnits, @NonNull MaterialTextView tvGroup, @NonNull MaterialTextView tvName) {
        this.rootView = rootView;
        this.chckGroceryItem = chckGroceryItem;
        this.tvAmountUnits = tvAmountUnits;
        this.tvGroup = tvGroup;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
