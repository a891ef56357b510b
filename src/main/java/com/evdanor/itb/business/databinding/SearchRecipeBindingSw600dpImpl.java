/*
 * Implements SearchRecipeBinding in the same way as SearchRecipeBindingImpl. The same five views
 * go to the superclass, and one dirty word, guarded by the instance lock, is the only state the
 * rebind methods touch.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;

public class SearchRecipeBindingSw600dpImpl extends SearchRecipeBinding {

    /**
     * Holds the same four id-to-slot entries as SearchRecipeBindingImpl: search field 1, clear
     * icon 2, progress bar 3 and cancel text 4.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evdanor.itb.business.R.id.et_search, 1);
        sViewsWithIds.put(com.evdanor.itb.business.R.id.iv_clear, 2);
        sViewsWithIds.put(com.evdanor.itb.business.R.id.progress_bar, 3);
        sViewsWithIds.put(com.evdanor.itb.business.R.id.tv_cancel, 4);
    }

    public SearchRecipeBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, TextInputEditText searchInput, ImageView clearButton, ProgressBar progressBar, RelativeLayout container, TextView cancelButton) {
        super(bindingComponent, root, searchInput, clearButton, progressBar, container, cancelButton);
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    /**
     * Every variable id is reported as set; nothing is stored.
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
     * Returns true while the word is nonzero, as it is from invalidateAll until the next
     * executeBindings. A fresh instance reads 0.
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
    /**
     * Always declines with false, so a field change never schedules a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public long dirtyFlags;
}
