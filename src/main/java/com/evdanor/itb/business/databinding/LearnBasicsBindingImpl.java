/*
 * Builds the learn-basics binding from an inflated root with one pass of mapBindings over six
 * slots. Slots 3 to 5 feed the superclass fields, slot 2 is cast to FrameLayout, slot 1 is an
 * included layout and slot 0 is the root LinearLayout. The constructor then tags the root, binds
 * the include when present and calls invalidateAll to schedule the first binding pass. Later
 * passes only clear the dirty flag, because there are no variables.
 */
package com.evdanor.itb.business.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.evdanor.itb.business.R;
import com.evdanor.itb.common.databinding.IncludeTransparentStatusBarBinding;

public class LearnBasicsBindingImpl extends LearnBasicsBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 5 are listed here; slots 0 and 1 are not in this map, yet the constructor
        // reads them as the root and the include.
        sViewsWithIds.put(R.id.fl_back_layout, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.iv_learn_basics_step, 4);
        sViewsWithIds.put(R.id.vp_learn_basics, 5);
    }

    public LearnBasicsBindingImpl(View root, DataBindingComponent bindingComponent) {
        // mapBindings walks the view tree once and fills an array of 6, which the private
        // constructor then reads by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private LearnBasicsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts assume each slot's view class; a different class in the layout throws
        // ClassCastException while the binding is built.
        super(bindingComponent, root
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[4]
            , (ViewPager) bindings[5]
            );
        FrameLayout flBackLayout = (FrameLayout) bindings[2];
        // included status bar layout
        Object temp = bindings[1];
        // The include slot may be empty, so bind runs only when a view was found for it.
        if (temp != null) {
            IncludeTransparentStatusBarBinding.bind((View) temp);
        }
        ((LinearLayout) bindings[0]).setTag(null);
        // Tags the root with this binding so it can later be found again from the view.
        setRootTag(root);
        // Must run after setRootTag; it sets the flag and requests the first binding pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Narrows the flag from its initial all-ones value to bit 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id and value, null included, is reported as set; nothing is stored.
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so changes never trigger a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only resets the flag; there are no expressions to apply.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
