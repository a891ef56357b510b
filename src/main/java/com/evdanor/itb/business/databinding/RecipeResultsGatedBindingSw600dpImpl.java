/*
 * Binds the same eleven-slot recipe results structure as the other results binding, with identical
 * slot numbers, include table and dirty bits, but binds the slot 3 view through
 * IncludeStatusBarBinding instead of the elevated status bar binding. The constructor maps the
 * views once, links the three includes, clears layout tags and invalidates. onFieldChange raises
 * per-include bits, and hasPendingBindings reads them and then asks each include. executeBindings
 * clears the bits and runs each include's bindings.
 */
package com.evdanor.itb.business.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evdanor.itb.business.R;
import com.evdanor.itb.common.databinding.IncludeStatusBarBinding;

public class RecipeResultsGatedBindingSw600dpImpl extends RecipeResultsGatedBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The first argument is the index of the view holding the include, and the second array
        // gives its slot: error layout under view 0 into slot 6, toolbar under view 1 into slot 4,
        // no-data layout under view 2 into slot 5.
        sIncludes.setIncludes(0, 
            new String[] {"layout_recipe_error_loading"},
            new int[] {6},
            new int[] {R.layout.layout_recipe_error_loading});
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_recipe"},
            new int[] {4},
            new int[] {R.layout.toolbar_recipe});
        sIncludes.setIncludes(2, 
            new String[] {"layout_recipe_no_data"},
            new int[] {5},
            new int[] {R.layout.layout_recipe_no_data});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_header, 7);
        sViewsWithIds.put(R.id.layout_loading_container, 8);
        sViewsWithIds.put(R.id.layout_refresh, 9);
        sViewsWithIds.put(R.id.rv_recipes, 10);
    }

    public RecipeResultsGatedBindingSw600dpImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // One walk of the tree fills 11 slots: 0 the root layout, 2 the content frame, 3 the
        // status bar view, 4 to 6 the includes, and 7 to 10 the views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private RecipeResultsGatedBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (RecipeErrorLoadingBinding) bindings[6]
            , (RecipeNoDataBinding) bindings[5]
            , (ToolbarRecipeBinding) bindings[4]
            , (FrameLayout) bindings[8]
            , (FrameLayout) bindings[2]
            , (SwipeRefreshLayout) bindings[9]
            , (LinearLayout) bindings[0]
            , (RecyclerView) bindings[10]
            );
        setContainedBinding(vError);
        setContainedBinding(vNoData);
        setContainedBinding(vToolbar);
        // Clearing the tags left on these views by the layout keeps them from being taken for
        // unbound binding tags later.
        layoutContent.setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        // the status bar include is only bound, its binding is not kept
        Object statusBar = bindings[3];
        // The slot is null when the layout has no such view, so the status bar binding is applied
        // only when it exists.
        if (statusBar != null) {
            IncludeStatusBarBinding.bind((View) statusBar);
        }
        layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only the invalidateAll bit is set here; the includes are invalidated separately
                // so their own flags cover their views.
                mDirtyFlags = 0x8L;
        }
        vToolbar.invalidateAll();
        vNoData.invalidateAll();
        vError.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Read under the same lock that writers use. The includes are asked only when this binding
        // has no bits set, and the first one with work ends the check.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (vToolbar.hasPendingBindings()) {
            return true;
        }
        if (vNoData.hasPendingBindings()) {
            return true;
        }
        if (vError.hasPendingBindings()) {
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
        // Passing the same owner to each include lets any lifecycle-aware data they observe follow
        // this binding's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        vToolbar.setLifecycleOwner(lifecycleOwner);
        vNoData.setLifecycleOwner(lifecycleOwner);
        vError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
            case 1 :
                return onChangeToolbar(fieldId);
            case 2 :
                return onChangeNoData(fieldId);
        }
        return false;
    }
    /**
     * Returns true only for field id 0, after setting the toolbar bit 0x2; any other field id
     * leaves the flags unchanged.
     */
    public final boolean onChangeToolbar(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeNoData(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the includes execute, so a bit raised while they bind stays
            // set for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(vToolbar);
        executeBindingsOn(vNoData);
        executeBindingsOn(vError);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vError
        flag 1 (0x2L): vToolbar
        flag 2 (0x4L): vNoData
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
