/*
 * Implements RecipeSearchItemPlainTextBinding with no bound variables. invalidateAll,
 * executeBindings and hasPendingBindings share one dirty word, guarded by the instance lock.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RecipeSearchItemPlainTextBindingImpl extends RecipeSearchItemPlainTextBinding {

    /**
     * Maps the left icon, content text and right icon ids to slots 1 to 3. The divider that the
     * base class looks up has no slot here.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evdanor.itb.business.R.id.iv_left, 1);
        sViewsWithIds.put(com.evdanor.itb.business.R.id.tv_content, 2);
        sViewsWithIds.put(com.evdanor.itb.business.R.id.iv_right, 3);
    }

    public RecipeSearchItemPlainTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, LinearLayout rootLayout) {
        super(bindingComponent, root, rootLayout);
    }
    /**
     * Only resets the dirty word; no view property is set.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    /**
     * Returns true for any id without storing the value.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    /**
     * Reads the dirty word under the same lock that invalidateAll and executeBindings hold when
     * they write it.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public long dirtyFlags;
}
