/*
 * Concrete search-toolbar binding built from four views the caller already holds. It declares no
 * expressions, so rebinding only clears a dirty-flag word, and a static table assigns slot numbers
 * to four view ids.
 */
package com.evdanor.itb.business.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.evdanor.itb.business.R;

public class ToolbarCommunitySearchBindingImpl extends ToolbarCommunitySearchBinding  {
    /**
     * Zero until invalidateAll sets it to 1, so a fresh instance reports no pending bindings.
     */
    public long mDirtyFlags;
    public ToolbarCommunitySearchBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root, @NonNull EditText etSearch, @NonNull ImageButton ibSearchBack, @NonNull ImageButton ibSearchCancel, @NonNull Toolbar toolbar) {
        super(bindingComponent, root, etSearch, ibSearchBack, ibSearchCancel, toolbar);
    }

    /**
     * Slots run from 1 for R.id.rl_activity_container to 4 for R.id.et_search; the map is filled
     * once when the class loads.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
                viewIds.put(R.id.rl_activity_container, 1);
                viewIds.put(R.id.ib_search_back, 2);
                viewIds.put(R.id.ib_search_cancel, 3);
                viewIds.put(R.id.et_search, 4);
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
        // The flag is set under the lock before requestRebind, so a rebind that runs afterwards
        // finds it set.
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
