/*
 * Binds the notifications screen from views supplied to the constructor. It keeps one dirty bit,
 * which invalidateAll sets and executeBindings clears. The empty-state binding is stored, but this
 * class never invalidates, queries or executes it, so that binding keeps its own pending state.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evdanor.itb.widget.databinding.LayoutSearchEmptyBinding;

public class NotificationsBindingImpl extends NotificationsBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // included_bottom, the refresh layout and the list take slots 1 to 3.
        sViewsWithIds.put(com.evdanor.itb.business.R.id.included_bottom, 1);
        sViewsWithIds.put(com.evdanor.itb.business.R.id.layout_refresh, 2);
        sViewsWithIds.put(com.evdanor.itb.business.R.id.rv_notification, 3);
    }

    /**
     * No view mapping or root tagging happens here.
     */
    public NotificationsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
            LayoutSearchEmptyBinding emptyState, SwipeRefreshLayout refreshLayout, RecyclerView notificationList) {
        super(bindingComponent, root, emptyState, refreshLayout, notificationList);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets the only flag before the rebind is scheduled.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Checks this binding's own flag only.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Any variable id is reported as set and ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There is nothing to apply; the flag is cleared.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
