/*
 * Data-binding class for a layout with eight id-tagged views, one included layout and no bound
 * variables. Its dirty flag uses two bits: 0x1 records a whole-object change reported on local
 * field 0, and 0x2 records invalidateAll. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each act on this binding and then pass the same call on to b, so the two move
 * through one rebind cycle together. Every access to mDirtyFlags is guarded by synchronized(this).
 */
package com.evdanor.itb.business.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evdanor.itb.business.R;
import com.evdanor.itb.business.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class UserProfileBindingImpl extends UserProfileBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots in all: the view group in slot 0 contains the layout_bottom_action include,
        // which binds into slot 1, and the id-mapped views below take slots 2 to 9, so slots 0 to
        // 9 make ten.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[]{"layout_bottom_action"},
            new int[]{1},
            new int[]{R.layout.layout_bottom_action});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_app_bar, 2);
        sViewsWithIds.put(R.id.layout_collapsing_toolbar, 3);
        sViewsWithIds.put(R.id.layout_top, 4);
        sViewsWithIds.put(R.id.profile_view, 5);
        sViewsWithIds.put(R.id.tv_title_post, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.layout_refresh, 8);
        sViewsWithIds.put(R.id.rv, 9);
    }

    public UserProfileBindingImpl(DataBindingComponent bindingComponent, View root,
            LayoutBottomActionBinding layoutBottomAction, AppBarLayout layoutAppBar,
            CollapsingToolbarLayout layoutCollapsingToolbar, SwipeRefreshLayout layoutRefresh,
            ComposeView profileView, RecyclerView rv, Toolbar toolbar) {
        super(bindingComponent, root, layoutBottomAction, layoutAppBar, layoutCollapsingToolbar, layoutRefresh,
                profileView, rv, toolbar);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed, so a pending 0x1 from a change report is replaced by 0x2;
                // either value is nonzero, so pending work is still reported.
                mDirtyFlags = 0x2L;
        }
        // b is invalidated before requestRebind so that hasPendingBindings also sees b as pending
        // when the requested pass runs.
        b.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock: pending work in b alone makes this return true even when this
        // binding's own flags are clear.
        if (b.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The base records the owner first; b then gets the same owner so both work against one
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        b.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast assumes local field 0 only ever carries a LayoutBottomActionBinding;
                // any other object there would throw ClassCastException.
                return onChangeLayoutBottomAction((LayoutBottomActionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutBottomAction(LayoutBottomActionBinding LayoutBottomAction, int fieldId) {
        // field id 0 stands for a change of the whole included binding
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the caller the change needs a rebind; field ids other than 0
            // fall through and return false.
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before b runs, so a change reported while b
            // executes sets 0x1 again and is kept for the next pass instead of being wiped.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs b's pending bindings within this same pass.
        executeBindingsOn(b);
    }
    // dirty flag
    public long mDirtyFlags;
}
