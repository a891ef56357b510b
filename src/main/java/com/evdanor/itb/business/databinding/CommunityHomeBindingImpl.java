/*
 * Concrete binding for the community home layout. A static table of view ids and one included
 * layout let mapBindings walk the inflated root once and fill a 12-slot array, and the constructor
 * casts each entry into the parent's fields. No variables are bound, so the remaining work is a
 * dirty bit mask shared under this object's lock. invalidateAll and field changes set bits,
 * hasPendingBindings reads them, and executeBindings clears them and then runs the included
 * banner's bindings.
 */
package com.evdanor.itb.business.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evdanor.itb.business.BR;
import com.evdanor.itb.business.R;
import com.evdanor.itb.widget.UserAvatarView;

public class CommunityHomeBindingImpl extends CommunityHomeBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsIdMap;
    // bit 0: included banner changed, bit 1: full rebind requested
    private long dirtyFlags;

    static {
        // Twelve slots hold the root (0), the container (1), the included banner (2) and the nine
        // mapped ids below (3 to 11).
        includes = new ViewDataBinding.IncludedLayouts(12);
        // The banner layout is included inside the view at slot 1, and its binding is stored in
        // slot 2.
        includes.setIncludes(1, new String[]{"item_banner_upgrade_community"}, new int[]{2}, new int[]{R.layout.item_banner_upgrade_community});
        viewsIdMap = new SparseIntArray();
        viewsIdMap.put(R.id.view_status_bar, 3);
        viewsIdMap.put(R.id.layout_compose, 4);
        viewsIdMap.put(R.id.view_user_avatar, 5);
        viewsIdMap.put(R.id.toolbar, 6);
        viewsIdMap.put(R.id.tv_title, 7);
        viewsIdMap.put(R.id.iv_upgrade_pro, 8);
        viewsIdMap.put(R.id.layout_refresh, 9);
        viewsIdMap.put(R.id.rv_post, 10);
        viewsIdMap.put(R.id.tv_no_data, 11);
    }

    private CommunityHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves id 0 for the included banner, which onFieldChange
        // routes to onBannerChanged.
        super(bindingComponent, root, 1, (ItemBannerUpgradeCommunityBinding) bindings[2]
                , (ImageView) bindings[8]
                , (LinearLayout) bindings[4]
                , (SwipeRefreshLayout) bindings[9]
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[0]
                , (RecyclerView) bindings[10]
                , (Toolbar) bindings[6]
                , (TextView) bindings[11]
                , (TextView) bindings[7]
                , (View) bindings[3]
                , (UserAvatarView) bindings[5]
        );
        // Every bit is set during construction; invalidateAll below then narrows the mask to the
        // full-rebind bit.
        this.dirtyFlags = -1L;
        // Clears the tags the layout used to mark bound views, after mapBindings has collected
        // them.
        this.layoutContainer.setTag(null);
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    public CommunityHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, viewsIdMap));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 2 is bit 1, the full-rebind flag; it replaces any earlier bits instead of
            // adding to them.
            dirtyFlags = 2;
        }
        // The banner is invalidated as well, so a full rebind also refreshes the included layout.
        bannerUpgrade.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the banner counts as pending here, even when this mask is 0.
        if (bannerUpgrade.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The same owner is passed on, so the banner observes on the same lifecycle as this
        // binding.
        bannerUpgrade.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onBannerChanged((ItemBannerUpgradeCommunityBinding) object, fieldId);
        }
        return false;
    }

    private boolean onBannerChanged(ItemBannerUpgradeCommunityBinding Banner, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0 and reports a change; any other field id
        // returns false and leaves the mask unchanged.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No value is stored; the result is true for any id and any value.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The mask is cleared before the banner runs, so a change flagged during the banner's
            // pass leaves a new bit for the next rebind.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(bannerUpgrade);
    }
}
