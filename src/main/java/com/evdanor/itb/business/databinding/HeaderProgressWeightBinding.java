package com.evdanor.itb.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base of header_progress_weight, the weight history's column labels.
 */
public abstract class HeaderProgressWeightBinding extends ViewDataBinding {

    public HeaderProgressWeightBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static HeaderProgressWeightBinding bind(@NonNull View view) {
        return new HeaderProgressWeightBindingImpl(null, view, 0);
    }
}
