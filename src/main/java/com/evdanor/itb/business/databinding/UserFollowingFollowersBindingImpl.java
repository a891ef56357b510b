package com.evdanor.itb.business.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evdanor.itb.business.BR;
import com.evdanor.itb.business.R;

/**
 * Coordinates this screen's binding with the two child bindings for its included layouts. The
 * constructor registers both children as contained bindings. invalidateAll, setLifecycleOwner and
 * executeBindings then forward to both children, and hasPendingBindings checks the children after
 * its own flag. When a child reports a whole-object change, onFieldChange sets that child's bit in
 * mDirtyFlags so that this parent rebinds.
 */
public class UserFollowingFollowersBindingImpl extends UserFollowingFollowersBinding  {

    /**
     * The 7 is the size of the collected views array: slots 0 and 1 hold the include containers, 3
     * and 4 the included bindings, and 5 and 6 the id'd views. Slot 2 is not assigned in this
     * block.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    public static final SparseIntArray sViewsWithIds;
    static {
        // The first argument is the slot of the view that contains the include, and the int array
        // gives the slot the included binding takes; here the toolbar include goes into slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_community_search"},
            new int[] {3},
            new int[] {R.layout.toolbar_community_search});
        sIncludes.setIncludes(1, 
            new String[] {"layout_search_no_group"},
            new int[] {4},
            new int[] {R.layout.layout_search_no_group});
        // Assigned inside the static block, after the includes, because the field is final without
        // an initializer.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_refresh, 5);
        sViewsWithIds.put(R.id.rv_users, 6);
    }

    // 0x1: layoutSearchNoGroup changed, 0x2: toolbarCommunitySearch changed, 0x4: full rebind
    public long mDirtyFlags;

    /**
     * The children are registered only after super has stored them in the fields that
     * setContainedBinding reads.
     */
    public UserFollowingFollowersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull LayoutSearchNoGroupBinding layoutSearchNoGroup, @NonNull ToolbarCommunitySearchBinding toolbarCommunitySearch, @NonNull SwipeRefreshLayout layoutRefresh, @NonNull RecyclerView rvUsers) {
        super(bindingComponent, root, layoutSearchNoGroup, toolbarCommunitySearch, layoutRefresh, rvUsers);
        // Registering a child as contained makes it part of this binding, so the child's changes
        // can reach onFieldChange here.
        setContainedBinding(this.layoutSearchNoGroup);
        setContainedBinding(this.toolbarCommunitySearch);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x4 replaces any child bits already set, since a full rebind covers both children
            // anyway.
            mDirtyFlags = 0x4L;
        }
        // Children are invalidated explicitly because the parent's flag alone does not make them
        // rebind their own views.
        toolbarCommunitySearch.invalidateAll();
        layoutSearchNoGroup.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child can be dirty while this binding is clean, so both children are checked before
        // returning false.
        if (toolbarCommunitySearch.hasPendingBindings()) {
            return true;
        }
        if (layoutSearchNoGroup.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Children get the same owner as this binding, so the whole screen observes lifecycle-aware
     * data against one lifecycle.
     */
    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarCommunitySearch.setLifecycleOwner(lifecycleOwner);
        layoutSearchNoGroup.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the order of the two observed fields; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutSearchNoGroup((LayoutSearchNoGroupBinding) object, fieldId);
            case 1 :
                return onChangeToolbarCommunitySearch((ToolbarCommunitySearchBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutSearchNoGroup(LayoutSearchNoGroupBinding LayoutSearchNoGroup, int fieldId) {
        // Only a change reported with BR._all marks the child dirty. For example,
        // layoutSearchNoGroup reporting BR._all ORs in 0x1 and returns true, while any other
        // fieldId returns false and leaves the flags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarCommunitySearch(ToolbarCommunitySearchBinding ToolbarCommunitySearch, int fieldId) {
        // Same rule for the toolbar child, which uses bit 0x2 so both children can be pending
        // together, for example as 0x3.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Flags are cleared first, then each child runs its own pending bindings, with the toolbar
        // first and the empty-search layout second.
        executeBindingsOn(toolbarCommunitySearch);
        executeBindingsOn(layoutSearchNoGroup);
    }
}
