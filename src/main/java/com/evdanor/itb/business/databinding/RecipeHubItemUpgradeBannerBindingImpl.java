package com.evdanor.itb.business.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** item_recipe_hub_upgrade_banner's binding: the whole banner is its root. */
public class RecipeHubItemUpgradeBannerBindingImpl extends RecipeHubItemUpgradeBannerBinding {

    public RecipeHubItemUpgradeBannerBindingImpl(DataBindingComponent component, View root) {
        super(component, root, 0);
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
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
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
