/*
 * Binds a header layout with a ConstraintLayout root and five id-mapped children, passing them to
 * ItemGroupDetailHeaderBinding. The public constructor maps the view tree into a six-slot array,
 * and the private constructor casts slots 1 to 5 in order into the parent's fields. It then clears
 * the root tag and marks the binding dirty. dirtyFlags is shared under the instance lock by
 * invalidateAll, hasPendingBindings and executeBindings: invalidation sets it to 1, and execution
 * resets it to 0 without writing any view values.
 */
package com.evdanor.itb.business.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanor.itb.business.R;

public class ItemGroupDetailHeaderBindingImpl extends ItemGroupDetailHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is the root, so the five ids take slots 1 to 5, in the same order as the parent's
        // constructor parameters.
        sViewsWithIds.put(R.id.iv_group_photo, 1);
        sViewsWithIds.put(R.id.iv_recipe_shadow, 2);
        sViewsWithIds.put(R.id.rv_profile_thumbnail, 3);
        sViewsWithIds.put(R.id.tv_group_members, 4);
        sViewsWithIds.put(R.id.tv_group_name, 5);
    }
    // dirty flag
    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    public ItemGroupDetailHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                            @NonNull View root) {
        // Six slots: the root plus five ids; there are no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6,
                sIncludes, sViewsWithIds));
    }
    private ItemGroupDetailHeaderBindingImpl(DataBindingComponent bindingComponent, View root,
                                                 Object[] bindings) {
        // The 0 means no observable local fields, which is why onFieldChange returns false for
        // every id.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]
                , (RecyclerView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Removes the tag left on the root during mapping, then setRootTag ties the root view to
        // this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object,
                                    int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0 is the only flag, so plain assignment replaces the initial -1 when the
            // constructor calls this.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings first runs.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so execution only clears the pending flag.
            dirtyFlags = 0;
        }
    }
}
