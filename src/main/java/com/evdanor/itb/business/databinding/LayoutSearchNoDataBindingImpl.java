package com.evdanor.itb.business.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The empty-list message binds no variable: a rebind only clears the pending mark.
 */
public class LayoutSearchNoDataBindingImpl extends LayoutSearchNoDataBinding {
    private boolean pending = true;

    public LayoutSearchNoDataBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        setRootTag(root);
    }

    @Override
    public boolean hasPendingBindings() {
        return pending;
    }

    @Override
    public void invalidateAll() {
        pending = true;
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        pending = false;
    }
}
