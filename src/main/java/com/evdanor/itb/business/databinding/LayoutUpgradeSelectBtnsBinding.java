/*
 * Wraps an existing radio-group view that holds two price-variant radio buttons. bind checks both
 * buttons in order and throws a NullPointerException naming the first absent id. The root group is
 * exposed under two field names.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.itb.business.R;

public final class LayoutUpgradeSelectBtnsBinding implements ViewBinding {
    @NonNull
    public final RadioGroup rootGroup;

    @NonNull
    public final RadioButton rbPriceVariantA;

    @NonNull
    public final RadioButton rbPriceVariantB;

    @NonNull
    public final RadioGroup variantGroup;

    public LayoutUpgradeSelectBtnsBinding(@NonNull RadioGroup rootGroup,
        @NonNull RadioButton rbPriceVariantA, @NonNull RadioButton rbPriceVariantB,
        @NonNull RadioGroup variantGroup) {
        this.rootGroup = rootGroup;
        this.rbPriceVariantA = rbPriceVariantA;
        this.rbPriceVariantB = rbPriceVariantB;
        this.variantGroup = variantGroup;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootGroup;
    }

    @NonNull
    public static LayoutUpgradeSelectBtnsBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so on failure it holds the id that was not found.
        int id = R.id.rb_price_variant_a;
        RadioButton rbPriceVariantA = ViewBindings.findChildViewById(rootView, id);
        if (rbPriceVariantA != null) {
            id = R.id.rb_price_variant_b;
            RadioButton rbPriceVariantB = ViewBindings.findChildViewById(rootView, id);
            if (rbPriceVariantB != null) {
                // Both variantGroup and rootGroup come from the same cast of rootView, so the two
                // fields always refer to one object.
                RadioGroup variantGroup = (RadioGroup) rootView;

                return new LayoutUpgradeSelectBtnsBinding((RadioGroup) rootView, rbPriceVariantA,
                    rbPriceVariantB, variantGroup);
            }
        }
        // Example: if rb_price_variant_b is absent, id still equals R.id.rb_price_variant_b and
        // the message names it; a missing variant A stops the chain before B is checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
