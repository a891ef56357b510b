/*
 * Concrete load-previous binding that tracks one dirty flag and has no variables or observed
 * fields to apply. invalidateAll sets the flag and asks for a rebind, executeBindings only clears
 * it, and hasPendingBindings reports whether it is set. Every access to the flag is made under the
 * object's lock, so these calls can come from different threads. A static table gives each of the
 * three child view ids a fixed index.
 */
package com.evdanor.itb.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.evdanor.itb.common.R;

public class LayoutLoadPreviousBindingImpl extends LayoutLoadPreviousBinding {
    /**
     * Maps each view id to its index: divider 1, load-more text 2, progress bar 3.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Zero means nothing is pending; invalidateAll sets it to 1.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.view_divider, 1);
        sViewsWithIds.put(R.id.tv_load_more, 2);
        sViewsWithIds.put(R.id.progress_bar, 3);
    }

    public LayoutLoadPreviousBindingImpl(
             DataBindingComponent bindingComponent,
             View view,
             ProgressBar progressBar,
             TextView tvLoadMore,
             View viewDivider) {
        super(bindingComponent, view, progressBar, tvLoadMore, viewDivider);
    }



    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound to the views, so running the bindings only resets the flag to zero.
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Setting 1 keeps hasPendingBindings true until executeBindings clears it.
            this.mDirtyFlags = 1L;
        }
        // Called after the lock is released, which schedules executeBindings to run later.
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are registered, so a change never leads to a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, Object obj) {
        // Accepts any variable id and ignores the value, so callers always see success.
        return true;
    }
}
