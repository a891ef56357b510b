/*
 * Binds a layout whose root is a ConstraintLayout to the InviteFriendBinding parent. Five child
 * views are looked up by id and passed to the parent. The public constructor maps the view tree
 * into a six-slot array. The private constructor then casts each slot into a parent field, clears
 * the root tag and marks the binding dirty. dirtyFlags is shared under the instance lock:
 * invalidateAll sets it, hasPendingBindings reads it, and executeBindings clears it without
 * writing any view values.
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

import com.evdanor.itb.business.R;
import com.google.android.material.button.MaterialButton;

public class InviteFriendBindingImpl extends InviteFriendBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 of the mapped array is kept for the root, so these ids take slots 1 to 5; the
        // private constructor casts by exactly these numbers.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_description, 2);
        sViewsWithIds.put(R.id.iv_we_love_new_people, 3);
        sViewsWithIds.put(R.id.tv_get_started, 4);
        sViewsWithIds.put(R.id.tv_more, 5);
    }
    // dirty flag
    private long dirtyFlags = -1L;
    /**
     * Kept apart from the parent's fields because the root sits in slot 0 and is not one of the
     * id-mapped children.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    public InviteFriendBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                   @NonNull View root) {
        // 6 is the array size: the root plus the five ids in sViewsWithIds; with no included
        // layouts, sIncludes is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6,
                sIncludes, sViewsWithIds));
    }
    private InviteFriendBindingImpl(DataBindingComponent bindingComponent, View root,
                                        Object[] bindings) {
        // Slots are read out of order to match the parent's parameter order, e.g. the ImageView
        // comes from slot 3 and the MaterialButton from slot 4; the 0 means no observable local
        // fields, so onFieldChange can return false for every id.
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (TextView) bindings[2]
                , (MaterialButton) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag left on the root during mapping, then setRootTag links the root view back
        // to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves one rebind pending, so hasPendingBindings reports true until executeBindings
        // first runs.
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
            // Assigns instead of OR-ing because bit 0 is the only flag here; this also replaces
            // the initial -1 when the constructor calls it.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are bound to views, so executing only resets the pending state to 0.
            dirtyFlags = 0;
        }
    }
}
