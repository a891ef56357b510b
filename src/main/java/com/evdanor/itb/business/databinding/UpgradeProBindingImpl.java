package com.evdanor.itb.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.evdanor.itb.business.R;

/** Finds fragment_upgrade_pro's views by id; the picker is bound through its own view binding. */
public class UpgradeProBindingImpl extends UpgradeProBinding {

    public UpgradeProBindingImpl(@NonNull View root, @Nullable DataBindingComponent component) {
        super(component, root, root.findViewById(R.id.tv_promo_code), root.findViewById(R.id.tv_restore),
                root.findViewById(R.id.btn_subscribe), root.findViewById(R.id.layout_single_price),
                LayoutUpgradeSelectBtnsBinding.bind(root.findViewById(R.id.variant_group)),
                root.findViewById(R.id.variant_group), root.findViewById(R.id.toolbar),
                root.findViewById(R.id.tv_promo_message), root.findViewById(R.id.tv_discount),
                root.findViewById(R.id.tv_original_price), root.findViewById(R.id.tv_price),
                root.findViewById(R.id.iv_close), root.findViewById(R.id.view_status_bar));
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
