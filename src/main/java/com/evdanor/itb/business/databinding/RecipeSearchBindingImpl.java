/*
 * Fills the RecipeSearchBinding fields from a seven-slot view map, with the search include
 * becoming searchRecipe and the root becoming container. The constructor links the include, clears
 * layout tags, binds the status bar view without keeping it and invalidates. Two dirty bits track
 * work, 0x1 for a change in the search include and 0x2 for invalidateAll. A pass clears both bits
 * and runs only the include's bindings.
 */
package com.evdanor.itb.business.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evdanor.itb.business.R;
import com.evdanor.itb.common.databinding.IncludeStatusBarBinding;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class RecipeSearchBindingImpl extends RecipeSearchBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The search include sits under view 2, the QMUITopBar, and fills slot 4; slots 5 and 6
        // come from the id table.
        sIncludes.setIncludes(2, 
            new String[] {"layout_search_recipe"},
            new int[] {4},
            new int[] {R.layout.layout_search_recipe});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_header, 5);
        sViewsWithIds.put(R.id.layout_container, 6);
    }

    public RecipeSearchBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Seven slots: 0 the root container, 1 a LinearLayout, 2 the top bar, 3 the status bar
        // view, 4 the search include, and 5 and 6 found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RecipeSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (SearchRecipeBinding) bindings[4]
            , (LinearLayout) bindings[0]
            );
        setContainedBinding(searchRecipe);
        ((LinearLayout) bindings[1]).setTag(null);
        // the status bar include is only bound, its binding is not kept
        Object statusBar = bindings[3];
        // Slot 3 stays null when that view is absent, so bind runs only when it was found.
        if (statusBar != null) {
            IncludeStatusBarBinding.bind((View) statusBar);
        }
        ((QMUITopBar) bindings[2]).setTag(null);
        container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set here; the include is invalidated on the next line, so its
                // own bits cover its views.
                mDirtyFlags = 0x2L;
        }
        searchRecipe.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (searchRecipe.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        searchRecipe.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the search include, the one slot the base reserves; any other id
        // returns false.
        switch (localFieldId) {
            case 0 :
                // field id 0 stands for a change of the whole included binding
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing before the include runs keeps a change it reports during the pass pending for
        // the next one.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(searchRecipe);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): searchRecipe
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
