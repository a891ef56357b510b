/*
 * Binds the before/after layout by locating its views and three nested bindings in one walk of the
 * inflated tree, then tracks in a bit mask what needs rebinding. A change reported by a nested
 * binding sets that binding's bit, and invalidateAll sets the invalidate-all bit. executeBindings
 * clears the mask and then lets each nested binding run its own pending work. With no variables of
 * its own, rebinding here only forwards work to the nested bindings.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evdanor.itb.business.BR;

import com.evdanor.itb.business.R;

public class BeforeAfterBindingImpl extends BeforeAfterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots describe the tree: 0 the root, 1 the relative layout, 2 to 4 the included
        // bindings, and 5 the hint view.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Includes directly under slot 0 land in slots 2 and 4, while the content include under
        // slot 1 lands in slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_community_subpage", "layout_bottom_action"},
            new int[] {2, 4},
            new int[] {R.layout.toolbar_community_subpage,
                R.layout.layout_bottom_action});
        sIncludes.setIncludes(1, 
            new String[] {"layout_before_after"},
            new int[] {3},
            new int[] {R.layout.layout_before_after});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_hint, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.RelativeLayout beforeAfterLayout;
    /**
     * Starts with every bit set; the constructor's closing invalidateAll replaces it with the
     * single bit 0x8.
     */
    private long dirtyFlags = -1L;

    public BeforeAfterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BeforeAfterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (com.evdanor.itb.business.databinding.LayoutBeforeAfterBinding) bindings[3]
            , (com.evdanor.itb.business.databinding.LayoutBottomActionBinding) bindings[4]
            , (com.evdanor.itb.business.databinding.ToolbarCommunitySubpageBinding) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // Marking each nested binding as contained routes its rebind requests through this binding
        // instead of scheduling them separately.
        setContainedBinding(this.layoutBeforeAfter);
        setContainedBinding(this.layoutBottomAction);
        setContainedBinding(this.toolbarCommunitySubpage);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // mapBindings needed these tags to place the views in their slots, so the tags are cleared
        // once the references are held.
        this.rootLayout.setTag(null);
        this.beforeAfterLayout = (android.widget.RelativeLayout) bindings[1];
        this.beforeAfterLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs. Bit 0x8 alone marks everything stale, and the per-include bits
        // need not be kept because each include is invalidated directly below.
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        toolbarCommunitySubpage.invalidateAll();
        layoutBeforeAfter.invalidateAll();
        layoutBottomAction.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The local mask is read under the lock first; the nested bindings are asked afterwards,
        // outside it, stopping at the first one that has work.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarCommunitySubpage.hasPendingBindings()) {
            return true;
        }
        if (layoutBeforeAfter.hasPendingBindings()) {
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
        // Field ids follow the local-field numbering, not constructor order: 0 is bottom action, 1
        // is before/after content, 2 is toolbar.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutBottomAction((com.evdanor.itb.business.databinding.LayoutBottomActionBinding) object, fieldId);
            case 1 :
                return onChangeLayoutBeforeAfter((com.evdanor.itb.business.databinding.LayoutBeforeAfterBinding) object, fieldId);
            case 2 :
                return onChangeToolbarCommunitySubpage((com.evdanor.itb.business.databinding.ToolbarCommunitySubpageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutBottomAction(com.evdanor.itb.business.databinding.LayoutBottomActionBinding LayoutBottomAction, int fieldId) {
        // Only a whole-object change counts. For example, layoutBeforeAfter reporting BR._all
        // turns a mask of 0 into 0x2 and returns true so the base class requests a rebind; any
        // other field id returns false and changes nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutBeforeAfter(com.evdanor.itb.business.databinding.LayoutBeforeAfterBinding LayoutBeforeAfter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarCommunitySubpage(com.evdanor.itb.business.databinding.ToolbarCommunitySubpageBinding ToolbarCommunitySubpage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarCommunitySubpage.setLifecycleOwner(lifecycleOwner);
        layoutBeforeAfter.setLifecycleOwner(lifecycleOwner);
        layoutBottomAction.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        // The mask is cleared before the nested bindings run, so a change reported while they
        // execute sets a fresh bit that stays pending instead of being wiped.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        executeBindingsOn(toolbarCommunitySubpage);
        executeBindingsOn(layoutBeforeAfter);
        executeBindingsOn(layoutBottomAction);
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): layoutBottomAction
        flag 1 (0x2L): layoutBeforeAfter
        flag 2 (0x4L): toolbarCommunitySubpage
        flag 3 (0x8L): null
    flag mapping end*/
}
