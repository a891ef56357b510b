/*
 * Binds the meal plans category screen, whose layout includes a toolbar binding and an
 * error-loading binding. A change reported by either child sets a bit in mDirtyFlags: 0x1 for the
 * error view, 0x2 for the toolbar. invalidateAll sets 0x4. hasPendingBindings is true if any bit
 * is set or either child has work. Invalidation, the lifecycle owner and binding execution are
 * forwarded to both children, and executeBindings clears the flags before running the toolbar and
 * then the error view.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class MealPlansCategoryViewBindingImpl extends MealPlansCategoryViewBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // A six-slot table: slots 2 and 3 hold the included toolbar and error layout, and slots 4
        // and 5 the refresh layout and the list.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_settings_subpage", "layout_recipe_error_loading"},
            new int[] {2, 3},
            new int[] {com.evdanor.itb.business.R.layout.toolbar_settings_subpage,
                com.evdanor.itb.business.R.layout.layout_recipe_error_loading});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evdanor.itb.business.R.id.layout_refresh, 4);
        sViewsWithIds.put(com.evdanor.itb.business.R.id.rv_meal_plans, 5);
    }

    /**
     * The children and views arrive ready-made and are stored by the superclass.
     */
    public MealPlansCategoryViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
            RecipeErrorLoadingBinding errorLoading, ToolbarSettingsSubpageBinding toolbar,
            SwipeRefreshLayout layoutRefresh, LinearLayout container, RecyclerView rvMealPlans) {
        super(bindingComponent, root, errorLoading, toolbar, layoutRefresh, container, rvMealPlans);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 is the third bit, separate from both child bits; assignment drops any
                // pending child bits in favour of a full refresh.
                mDirtyFlags = 0x4L;
        }
        // Both children are invalidated before the parent's rebind is requested, so their state is
        // reset first.
        toolbar.invalidateAll();
        errorLoading.invalidateAll();
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are asked in turn only when this binding's own flags are clear: flags 0, an
        // idle toolbar and a pending error view give true.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (errorLoading.hasPendingBindings()) {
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
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Keeps both children on the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        errorLoading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 watches the error view and 1 the toolbar; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeErrorLoading((com.evdanor.itb.business.databinding.RecipeErrorLoadingBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((com.evdanor.itb.business.databinding.ToolbarSettingsSubpageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorLoading(com.evdanor.itb.business.databinding.RecipeErrorLoadingBinding binding, int fieldId) {
        // When the error view reports field 0, bit 0x1 is ORed in and the method returns true;
        // other field ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.evdanor.itb.business.databinding.ToolbarSettingsSubpageBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Toolbar field 0 sets 0x2; if the error bit is already set, the flags read
                    // 0x3.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run, so changes they report during their
            // passes are kept.
            mDirtyFlags = 0;
        }
        // The toolbar runs before the error view.
        executeBindingsOn(toolbar);
        executeBindingsOn(errorLoading);
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): errorLoading
        flag 1 (0x2L): toolbar
    flag mapping end*/
}
