/*
 * Binds a root ConstraintLayout's view tree to the fields of FragmentTrackRecipeBinding, with one
 * contained child binding for the layout_bottom_action include. The constructor asks
 * ViewDataBinding.mapBindings for a 66-slot array, using the static include table and id-to-slot
 * map, and casts the slots into the superclass constructor. It then registers the child binding
 * and clears view tags. Rebind state lives in the mDirtyFlags bit mask, guarded by the instance
 * lock: invalidateAll and onChangeLayoutBottomAction set bits, hasPendingBindings reads them along
 * with the child's state, and executeBindings clears them before running the child's pending
 * bindings.
 */
package com.evdanor.itb.business.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanor.itb.business.BR;
import com.evdanor.itb.business.R;
import com.evdanor.itb.common.databinding.IncludeElevatedStatusBarBinding;
import com.evdanor.itb.widget.ExpandableLayout;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.willy.ratingbar.BaseRatingBar;

public class FragmentTrackRecipeBindingImpl extends FragmentTrackRecipeBinding {

    /**
     * Include table shared by every instance; it is only read by mapBindings in the public
     * constructor.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 4 and 6 to 65; slots 0 to 3 are absent, and slot 5 comes from the
     * include table instead.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        // The count 66 must equal the size passed to mapBindings, covering slots 0 to 65.
        sIncludes = new ViewDataBinding.IncludedLayouts(66);
        // The root in slot 0 holds the layout_bottom_action include, whose binding lands in slot
        // 5; that is the object later cast to LayoutBottomActionBinding.
        sIncludes.setIncludes(0, 
            new String[] {"layout_bottom_action"},
            new int[] {5},
            new int[] {R.layout.layout_bottom_action});
        sViewsWithIds = new SparseIntArray();
        // Slot 4 holds a plain view; the constructor wraps it with IncludeTrackMacrosBinding.bind
        // instead of casting it.
        sViewsWithIds.put(R.id.track_macros_root, 4);
        sViewsWithIds.put(R.id.topbar, 6);
        sViewsWithIds.put(R.id.nsv_recipe_container, 7);
        sViewsWithIds.put(R.id.cl_recipe_header, 8);
        sViewsWithIds.put(R.id.iv_recipe_photo, 9);
        sViewsWithIds.put(R.id.tv_recipe_serves, 10);
        sViewsWithIds.put(R.id.tv_recipe_time, 11);
        sViewsWithIds.put(R.id.tv_recipe_difficulty, 12);
        sViewsWithIds.put(R.id.iv_track_bites, 13);
        sViewsWithIds.put(R.id.tv_per_serving, 14);
        sViewsWithIds.put(R.id.tv_recipe_points, 15);
        sViewsWithIds.put(R.id.tv_recipe_bites, 16);
        sViewsWithIds.put(R.id.rb_recipe_rating, 17);
        sViewsWithIds.put(R.id.iv_recipe_light, 18);
        sViewsWithIds.put(R.id.tv_recipe_name, 19);
        sViewsWithIds.put(R.id.tv_title_description, 20);
        sViewsWithIds.put(R.id.tv_recipe_description, 21);
        sViewsWithIds.put(R.id.ll_track_food, 22);
        sViewsWithIds.put(R.id.el_track_serving, 23);
        sViewsWithIds.put(R.id.el_track_date, 24);
        sViewsWithIds.put(R.id.rg_track_type, 25);
        sViewsWithIds.put(R.id.rb_track_breakfast, 26);
        sViewsWithIds.put(R.id.rb_track_lunch, 27);
        sViewsWithIds.put(R.id.rb_track_dinner, 28);
        sViewsWithIds.put(R.id.rb_track_snack, 29);
        sViewsWithIds.put(R.id.rv_recipe_ingredient, 30);
        sViewsWithIds.put(R.id.tv_title_directions, 31);
        sViewsWithIds.put(R.id.rv_recipe_direction, 32);
        sViewsWithIds.put(R.id.tv_details, 33);
        sViewsWithIds.put(R.id.fl_recipe_prep, 34);
        sViewsWithIds.put(R.id.tv_recipe_prep, 35);
        sViewsWithIds.put(R.id.fl_recipe_cook, 36);
        sViewsWithIds.put(R.id.tv_recipe_cook, 37);
        sViewsWithIds.put(R.id.tv_title_note, 38);
        sViewsWithIds.put(R.id.tv_recipe_note, 39);
        sViewsWithIds.put(R.id.tv_title_rating, 40);
        sViewsWithIds.put(R.id.iv_recipe_avatar, 41);
        sViewsWithIds.put(R.id.tv_user_name, 42);
        sViewsWithIds.put(R.id.rb_user_rating, 43);
        sViewsWithIds.put(R.id.tv_macros_title, 44);
        sViewsWithIds.put(R.id.tv_title_calories, 45);
        sViewsWithIds.put(R.id.tv_track_calories, 46);
        sViewsWithIds.put(R.id.tv_title_fat, 47);
        sViewsWithIds.put(R.id.tv_track_fat, 48);
        sViewsWithIds.put(R.id.tv_title_saturated, 49);
        sViewsWithIds.put(R.id.tv_track_saturated_fat, 50);
        sViewsWithIds.put(R.id.tv_title_unsaturated, 51);
        sViewsWithIds.put(R.id.tv_track_unsaturated_fat, 52);
        sViewsWithIds.put(R.id.tv_title_cholesterol, 53);
        sViewsWithIds.put(R.id.tv_track_cholesterol, 54);
        sViewsWithIds.put(R.id.tv_title_sodium, 55);
        sViewsWithIds.put(R.id.tv_track_sodium, 56);
        sViewsWithIds.put(R.id.tv_title_carbs, 57);
        sViewsWithIds.put(R.id.tv_track_carbs, 58);
        sViewsWithIds.put(R.id.tv_title_fiber, 59);
        sViewsWithIds.put(R.id.tv_track_fiber, 60);
        sViewsWithIds.put(R.id.tv_title_sugars, 61);
        sViewsWithIds.put(R.id.tv_track_sugars, 62);
        sViewsWithIds.put(R.id.tv_title_protein, 63);
        sViewsWithIds.put(R.id.tv_track_protein, 64);
        sViewsWithIds.put(R.id.compose_view, 65);
    }

    /**
     * Sets the owner here, then hands the same owner to the bottom-action binding so both observe
     * with one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutBottomAction.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * mapBindings walks root and fills a 66-entry array by tag, include and id; slots whose views
     * are not in the tree stay null, which the null checks on slots 3 and 4 rely on.
     */
    public FragmentTrackRecipeBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 66, sIncludes, sViewsWithIds));
    }

    /**
     * Each cast below depends on the slot's view having that type in the layout; a mismatch throws
     * ClassCastException.
     */
    private FragmentTrackRecipeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order; for example, the second
        // argument is slot 24 and the third is slot 23.
        super(bindingComponent, root
            , (ConstraintLayout) bindings[8]
            , (ExpandableLayout) bindings[24]
            , (ExpandableLayout) bindings[23]
            , (FrameLayout) bindings[36]
            , (FrameLayout) bindings[34]
            , (LayoutBottomActionBinding) bindings[5]
            , (ImageView) bindings[41]
            , (ImageView) bindings[18]
            , (ImageView) bindings[9]
            , (LinearLayout) bindings[22]
            , (BaseRatingBar) bindings[17]
            , (RadioButton) bindings[26]
            , (RadioButton) bindings[28]
            , (RadioButton) bindings[27]
            , (RadioButton) bindings[29]
            , (BaseRatingBar) bindings[43]
            , (RadioGroup) bindings[25]
            , (RecyclerView) bindings[32]
            , (RecyclerView) bindings[30]
            , (LinearLayout) bindings[1]
            , (QMUITopBar) bindings[6]
            , bindings[4] != null ? IncludeTrackMacrosBinding.bind((View) bindings[4]) : null
            , (TextView) bindings[33]
            , (TextView) bindings[44]
            , (TextView) bindings[16]
            , (TextView) bindings[37]
            , (TextView) bindings[21]
            , (TextView) bindings[12]
            , (TextView) bindings[19]
            , (TextView) bindings[39]
            , (TextView) bindings[15]
            , (TextView) bindings[35]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[20]
            , (TextView) bindings[31]
            , (TextView) bindings[38]
            , (TextView) bindings[46]
            , (TextView) bindings[58]
            , (TextView) bindings[54]
            , (TextView) bindings[48]
            , (TextView) bindings[60]
            , (TextView) bindings[64]
            , (TextView) bindings[50]
            , (TextView) bindings[56]
            , (TextView) bindings[62]
            , (TextView) bindings[52]
            , (TextView) bindings[42]
            );
        // Makes this binding the container of the bottom-action binding, so the child's rebind
        // requests are routed through this one.
        setContainedBinding(layoutBottomAction);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // the status bar include is bound but its binding is not kept
        if (bindings[3] != null) {
            IncludeElevatedStatusBarBinding.bind((View) bindings[3]);
        }
        ((LinearLayout) bindings[2]).setTag(null);
        // llContent is slot 1; like slots 0 and 2 above, it was found by tag rather than id, so
        // its tag is cleared once mapping is done.
        llContent.setTag(null);
        // Attaches this binding to root so the library can look it up from the root view later.
        setRootTag(root);
        // Must run last, because it uses layoutBottomAction and requests a rebind. By this point
        // the field initializer has set mDirtyFlags to all ones after super returned, and this
        // call replaces that with 0x2.
        invalidateAll();
    }

    /**
     * Overwrites the mask with bit 1 (0x2) rather than OR-ing it in, which also drops a pending
     * bit 0. It then invalidates the child and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        // The lock on this guards mDirtyFlags against the rebind path, which reads and clears it.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated as well, so its own pending state also reports work.
        layoutBottomAction.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if any bit is set here or the child has pending work. Right after construction
     * the mask is 0x2, so it returns true without asking the child.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutBottomAction.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Stores nothing; every call returns true whatever the id or value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Per the flag mapping, localFieldId 0 is the bottom-action binding; any other id returns
     * false, meaning there is no change to act on.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutBottomAction((com.evdanor.itb.business.databinding.LayoutBottomActionBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) sets bit 0 and returns true; any other fieldId returns
     * false. For example, a mask of 0 becomes 0x1, and 0x2 becomes 0x3.
     */
    private boolean onChangeLayoutBottomAction(com.evdanor.itb.business.databinding.LayoutBottomActionBinding LayoutBottomAction, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Zeroes the whole mask under the lock before delegating; nothing besides the child's bindings
     * is evaluated here.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutBottomAction);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutBottomAction
        flag 1 (0x2L): null
    flag mapping end*/
}
