/*
 * Adds dirty-flag tracking to CountryItemBinding for views that are handed in directly rather than
 * found by walking a root. The flag starts at 0, and the constructor does not call invalidateAll.
 * So hasPendingBindings stays false until invalidateAll sets 0x1, and executeBindings clears the
 * flag again.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evdanor.itb.business.R;

public class CountryItemBindingImpl extends CountryItemBinding  {

    /**
     * Maps the flag image, name and code ids to slots 1, 2 and 3, leaving slot 0 for the root.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_flag, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_code, 3);
    }

    /**
     * Only forwards the three views. Nothing here sets the dirty flag or tags the root.
     */
    public CountryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
            ImageView flagImage, TextView nameText, TextView codeText) {
        super(bindingComponent, root, flagImage, nameText, codeText);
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no expressions to evaluate, so this only resets the flag to 0.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
