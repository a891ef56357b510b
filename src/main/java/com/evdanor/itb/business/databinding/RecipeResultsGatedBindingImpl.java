/*
 * Binds a recipe results layout of eleven located views, three of them included layouts, and hands
 * them to the RecipeResultsGatedBinding fields. The constructor maps the views once, links the
 * three includes, binds the status bar view without keeping its binding, then invalidates to
 * schedule a first pass. Work is tracked in mDirtyFlags, one bit per include plus an invalidateAll
 * bit. onFieldChange sets these bits, and hasPendingBindings reads them along with each include's
 * state. executeBindings clears them and runs the includes' bindings, since no view here is set
 * directly.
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
import com.evdanor.itb.common.databinding.IncludeElevatedStatusBarBinding;

public class RecipeResultsGatedBindingImpl extends RecipeResultsGatedBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // Each call names the view index that holds the include, then the slot it fills: the error
        // layout under view 0 fills slot 6, the toolbar under view 1 fills slot 4, and the no-data
        // layout under view 2 fills slot 5.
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
        // These views are found by id rather than by layout tag: card header into slot 7, loading
        // container 8, refresh layout 9 and recipe list 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_header, 7);
        sViewsWithIds.put(R.id.layout_loading_container, 8);
        sViewsWithIds.put(R.id.layout_refresh, 9);
        sViewsWithIds.put(R.id.rv_recipes, 10);
    }

    public RecipeResultsGatedBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings walks the view tree once and returns 11 slots filled from the tag and id
        // tables; a slot stays null when its view is absent.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private RecipeResultsGatedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Registering the includes as contained routes their rebind requests through this binding,
        // so one pass covers all three.
        setContainedBinding(vError);
        setContainedBinding(vNoData);
        setContainedBinding(vToolbar);
        layoutContent.setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        // the status bar include is only bound, its binding is not kept
        Object statusBar = bindings[3];
        // Slot 3 is null when the inflated layout lacks that view, so bind runs only when it was
        // found.
        if (statusBar != null) {
            IncludeElevatedStatusBarBinding.bind((View) statusBar);
        }
        layoutRoot.setTag(null);
        setRootTag(root);
        // Without this first invalidation nothing schedules a pass, and the includes stay unbound
        // until something changes.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any include bits, because bit 0x8 alone marks
                // the whole layout dirty and each include is invalidated on its own below.
                mDirtyFlags = 0x8L;
        }
        vToolbar.invalidateAll();
        vNoData.invalidateAll();
        vError.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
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
        super.setLifecycleOwner(lifecycleOwner);
        vToolbar.setLifecycleOwner(lifecycleOwner);
        vNoData.setLifecycleOwner(lifecycleOwner);
        vError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the bit map below: 0 is the error include (0x1), 1 the toolbar
        // (0x2), and 2 the no-data layout (0x4). Any other id returns false and marks nothing.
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
            // Clearing before the includes run means a change reported during their bindings sets
            // a fresh bit and stays pending for the next pass.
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
