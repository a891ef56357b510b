/*
 * Concrete gallery-item binding. mapBindings fills a three-slot array from the root and the two
 * ids below, and the constructor casts each slot into the parent's fields. No variables or
 * observables exist, so the only state is a one-bit dirty mask guarded by this object's lock.
 * invalidateAll sets the bit and executeBindings clears it.
 */
package com.evdanor.itb.business.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdanor.itb.business.R;
import com.github.chrisbanes.photoview.PhotoView;

public class GalleryItemBindingImpl extends GalleryItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsIdMap;
    private long dirtyFlags;

    static {
        includes = null;
        viewsIdMap = new SparseIntArray();
        // The photo view is found by the image_view id and lands in slot 1; the progress bar goes
        // to slot 2, and slot 0 is the root.
        viewsIdMap.put(R.id.image_view, 1);
        viewsIdMap.put(R.id.progress_bar, 2);
    }

    private GalleryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing is observed; onFieldChange accordingly
        // returns false for every call.
        super(bindingComponent, root, 0, (PhotoView) bindings[1]
                , (ProgressBar) bindings[2]
                , (RelativeLayout) bindings[0]
        );
        this.dirtyFlags = -1L;
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    public GalleryItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsIdMap));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag; hasPendingBindings returns true from here until
            // executeBindings runs.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
