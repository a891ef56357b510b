/*
 * Concrete binding for the community upgrade banner layout; its parent type is the included banner
 * in the community home binding, whose invalidateAll, hasPendingBindings and setLifecycleOwner
 * call into this object. mapBindings fills a four-slot array: the root in slot 0, then the title,
 * subtitle and unlock button in slots 1 to 3. Only a one-bit dirty mask under this object's lock
 * is tracked.
 */
package com.evdanor.itb.business.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdanor.itb.business.R;
import com.google.android.material.button.MaterialButton;

public class ItemBannerUpgradeCommunityBindingImpl extends ItemBannerUpgradeCommunityBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsIdMap;
    private long dirtyFlags;
    @NonNull
    private final RelativeLayout rootLayout;

    static {
        includes = null;
        viewsIdMap = new SparseIntArray();
        viewsIdMap.put(R.id.tv_title, 1);
        viewsIdMap.put(R.id.tv_subtitle, 2);
        viewsIdMap.put(R.id.btn_unlock, 3);
    }

    private ItemBannerUpgradeCommunityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Button, subtitle, title follows the parent constructor's parameter order, which is the
        // reverse of the slot numbers (3, 2, 1).
        super(bindingComponent, root, 0, (MaterialButton) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.dirtyFlags = -1L;
        // The root is kept privately because the parent exposes no root field.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    public ItemBannerUpgradeCommunityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsIdMap));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Returns true for any id and stores nothing.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
