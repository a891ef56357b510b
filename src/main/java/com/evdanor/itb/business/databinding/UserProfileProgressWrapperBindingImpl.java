/*
 * Data-binding class for a layout holding a single ComposeView, with no variables, included
 * layouts or observed fields. Its only state is mDirtyFlags: invalidateAll sets it to 0x1 and
 * requests a rebind, hasPendingBindings reads it, and executeBindings resets it to 0, all under
 * synchronized(this).
 */
package com.evdanor.itb.business.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;

public class UserProfileProgressWrapperBindingImpl extends UserProfileProgressWrapperBinding {

    public UserProfileProgressWrapperBindingImpl(DataBindingComponent bindingComponent, View root, ComposeView composeProgress) {
        super(bindingComponent, root, composeProgress);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so no change report can ask for a rebind through this
        // path.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
