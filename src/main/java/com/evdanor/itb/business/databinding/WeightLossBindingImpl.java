/*
 * Data-binding class for a layout built from twenty-four id-tagged views and one included
 * toolbar_settings_subpage layout, with no bound variables. The constructor passes b to
 * setContainedBinding, which routes rebind requests made by b through this binding. mDirtyFlags
 * uses 0x1 for a whole change reported on local field 0 and 0x2 for invalidateAll. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each handle this binding and then pass
 * the call on to b, and every read and write of the flags takes place under synchronized(this).
 */
package com.evdanor.itb.business.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evdanor.itb.business.R;
import com.evdanor.itb.widget.ExpandableLayout;
import com.evdanor.itb.widget.SingleOptionExpandableLayout;

public class WeightLossBindingImpl extends WeightLossBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;
    static {
        // Twenty-seven slots, 0 to 26: the view group in slot 0 contains the include, which binds
        // into slot 2, and the id-mapped views take 3 to 26; slot 1 gets no entry in either table.
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(0, 
            new String[]{"toolbar_settings_subpage"},
            new int[]{2},
            new int[]{R.layout.toolbar_settings_subpage});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 3);
        sViewsWithIds.put(R.id.layout_weight_loss_plan, 4);
        sViewsWithIds.put(R.id.tv_weight_loss_plan, 5);
        sViewsWithIds.put(R.id.layout_carry, 6);
        sViewsWithIds.put(R.id.tv_carry, 7);
        sViewsWithIds.put(R.id.sw_carry_over, 8);
        sViewsWithIds.put(R.id.layout_filling_foods, 9);
        sViewsWithIds.put(R.id.tv_filling, 10);
        sViewsWithIds.put(R.id.sw_filling_food, 11);
        sViewsWithIds.put(R.id.layout_activity_level, 12);
        sViewsWithIds.put(R.id.layout_fitness_goal, 13);
        sViewsWithIds.put(R.id.layout_goal_weight, 14);
        sViewsWithIds.put(R.id.layout_start_weight, 15);
        sViewsWithIds.put(R.id.layout_start_date, 16);
        sViewsWithIds.put(R.id.tv_manual, 17);
        sViewsWithIds.put(R.id.sw_manual_allowance, 18);
        sViewsWithIds.put(R.id.layout_calories_allowance, 19);
        sViewsWithIds.put(R.id.layout_daily_allowance, 20);
        sViewsWithIds.put(R.id.layout_weekly_allowance, 21);
        sViewsWithIds.put(R.id.layout_activity_allowance, 22);
        sViewsWithIds.put(R.id.layout_macro_allowance, 23);
        sViewsWithIds.put(R.id.layout_macro_fat, 24);
        sViewsWithIds.put(R.id.layout_macro_carbs, 25);
        sViewsWithIds.put(R.id.layout_macro_protein, 26);
    }

    public WeightLossBindingImpl(DataBindingComponent bindingComponent, View root,
            ToolbarSettingsSubpageBinding toolbarSettingsSubpage, SingleOptionExpandableLayout layout1,
            SingleOptionExpandableLayout layout2, SingleOptionExpandableLayout layout3, RelativeLayout layout4,
            SingleOptionExpandableLayout layout5, SingleOptionExpandableLayout layout6, ExpandableLayout layout7,
            SingleOptionExpandableLayout layout8, SingleOptionExpandableLayout layout9,
            SingleOptionExpandableLayout layout10, SingleOptionExpandableLayout layout11, ExpandableLayout layout12,
            ExpandableLayout layout13, SingleOptionExpandableLayout layout14, RelativeLayout layout15,
            ScrollView scrollView, Switch switch1, Switch switch2, Switch switch3, TextView textView1,
            TextView textView2) {
        super(bindingComponent, root, toolbarSettingsSubpage, layout1, layout2, layout3, layout4, layout5, layout6,
                layout7, layout8, layout9, layout10, layout11, layout12, layout13, layout14, layout15, scrollView,
                switch1, switch2, switch3, textView1, textView2);
        // The mapper set this from outside; the base's setter is protected.
        setContainedBinding(this.b);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites a pending 0x1 with 0x2; any nonzero value still counts as pending.
                mDirtyFlags = 0x2L;
        }
        // b is invalidated before requestRebind so both report pending work when the requested
        // pass runs.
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
        // Outside the lock: work pending in b alone is enough to return true.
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
        // The base records the owner, then b gets the same one.
        super.setLifecycleOwner(lifecycleOwner);
        b.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is handled; its object must be a ToolbarSettingsSubpageBinding or the
        // cast throws.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarSettingsSubpage((ToolbarSettingsSubpageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarSettingsSubpage(ToolbarSettingsSubpageBinding ToolbarSettingsSubpage, int fieldId) {
        // field id 0 stands for a change of the whole included binding
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // True asks for a rebind; field ids other than 0 fall through and return false.
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing first means a 0x1 reported while b runs stays set for the next pass instead
            // of being lost.
            mDirtyFlags = 0;
        }
        // Runs b's pending bindings inside this pass.
        executeBindingsOn(b);
    }
    // dirty flag
    public long mDirtyFlags;
}
