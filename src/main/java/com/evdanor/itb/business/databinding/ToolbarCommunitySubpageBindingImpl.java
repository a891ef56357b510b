/*
 * Concrete subpage-toolbar binding with no expressions. Its only state is a dirty word, set to 1
 * by invalidateAll and reset to 0 by executeBindings, which changes no views.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

public class ToolbarCommunitySubpageBindingImpl extends ToolbarCommunitySubpageBinding  {
    /**
     * Starts at zero and the constructor never invalidates, so hasPendingBindings is false until
     * invalidateAll runs.
     */
    public long mDirtyFlags;
    public ToolbarCommunitySubpageBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root, @NonNull Toolbar toolbar) {
        super(bindingComponent, root, toolbar);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because no local fields were registered with the base class.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
