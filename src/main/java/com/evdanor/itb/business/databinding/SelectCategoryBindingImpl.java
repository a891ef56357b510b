/*
 * Binds the category-selection layout. One walk of the inflated tree fills five slots: the two
 * data-bound includes become contained child bindings, and a plain include becomes an optional
 * view binding. A three-bit mask tracks what is stale. Child change events set their bits,
 * invalidateAll sets the invalidate-all bit, and executeBindings clears the mask and runs both
 * children.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evdanor.itb.business.BR;

import com.evdanor.itb.business.R;
import com.evdanor.itb.common.databinding.IncludeElevatedStatusBarBinding;

public class SelectCategoryBindingImpl extends SelectCategoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the root, 1 the status bar include's root view, 2 the toolbar, 3 the
        // bottom action, and 4 the list.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_community_subpage", "layout_bottom_action"},
            new int[] {2, 3},
            new int[] {R.layout.toolbar_community_subpage,
                R.layout.layout_bottom_action});
        sViewsWithIds = new android.util.SparseIntArray();
        // The list is found by its id and stored in slot 4.
        sViewsWithIds.put(R.id.recycler_view, 4);
    }
    // views
    @Nullable
    private final IncludeElevatedStatusBarBinding elevatedStatusBar;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public SelectCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SelectCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of local field ids, matching the two cases handled in onFieldChange.
        super(bindingComponent, root, 2
            , (com.evdanor.itb.business.databinding.ToolbarCommunitySubpageBinding) bindings[2]
            , (com.evdanor.itb.business.databinding.LayoutBottomActionBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        setContainedBinding(this.toolbarCommunitySubpage);
        setContainedBinding(this.layoutBottomAction);
        // Slot 1 may be empty when the inflated layout lacks that view; bind is then skipped and
        // the field stays null.
        this.elevatedStatusBar = bindings[1] != null ? IncludeElevatedStatusBarBinding.bind((View) bindings[1]) : null;
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone marks everything stale; child bits are dropped because both
                // children are invalidated directly afterwards.
                dirtyFlags = 0x4L;
        }
        toolbarCommunitySubpage.invalidateAll();
        layoutBottomAction.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Short-circuits: the local mask is checked under the lock first, then each child in
        // layout order.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarCommunitySubpage.hasPendingBindings()) {
            return true;
        }
        if (layoutBottomAction.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Here field 0 is the toolbar and 1 the bottom action, the reverse of
        // BeforeAfterBindingImpl's numbering for the same includes.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarCommunitySubpage((com.evdanor.itb.business.databinding.ToolbarCommunitySubpageBinding) object, fieldId);
            case 1 :
                return onChangeLayoutBottomAction((com.evdanor.itb.business.databinding.LayoutBottomActionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarCommunitySubpage(com.evdanor.itb.business.databinding.ToolbarCommunitySubpageBinding ToolbarCommunitySubpage, int fieldId) {
        // Only BR._all marks the child stale. A toolbar-wide change ORs 0x1 into the mask (0x2
        // becomes 0x3) and returns true to request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutBottomAction(com.evdanor.itb.business.databinding.LayoutBottomActionBinding LayoutBottomAction, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is forwarded to both data-bound children; the status bar view binding receives
        // none.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarCommunitySubpage.setLifecycleOwner(lifecycleOwner);
        layoutBottomAction.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared first, so a change raised while the children execute is kept for the next
            // pass.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(toolbarCommunitySubpage);
        executeBindingsOn(layoutBottomAction);
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): toolbarCommunitySubpage
        flag 1 (0x2L): layoutBottomAction
        flag 2 (0x4L): null
    flag mapping end*/
}
