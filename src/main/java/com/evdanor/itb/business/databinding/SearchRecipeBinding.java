/*
 * Base binding for a search bar. The constructor stores the input, clear button, progress bar,
 * container and cancel button it is given, then looks up a back view under the root by id.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

public abstract class SearchRecipeBinding extends ViewDataBinding {
    /**
     * Set to 0 in the static block, but the constructor passes a literal 0 to ViewDataBinding
     * rather than reading this value.
     */
    public static final int LOCAL_FIELD_COUNT;
    @NonNull
    public final TextInputEditText searchInput;
    @NonNull
    public final ImageView clearButton;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final TextView cancelButton;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public SearchRecipeBinding(DataBindingComponent _bindingComponent, View _root, TextInputEditText etSearch, ImageView clearButton, ProgressBar progressBar, RelativeLayout container, TextView cancelButton) {
        super((Object) _bindingComponent, _root, 0);
        this.searchInput = etSearch;
        this.clearButton = clearButton;
        this.progressBar = progressBar;
        this.container = container;
        this.cancelButton = cancelButton;
        // findViewById returns null if the layout has no back view. So btnBack, unlike the NonNull
        // fields, can be null.
        this.btnBack = _root.findViewById(com.evdanor.itb.business.R.id.iv_back);
    }

    /** The bar's back button (the recipe search hides it). */
    public final View btnBack;
}
