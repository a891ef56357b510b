/*
 * Holds typed references to a layout of cards, texts, images and a progress bar, and tracks
 * whether a rebind is pending. The public constructor walks the root view into a 27-slot array
 * using the id-to-slot map. The private constructor hands chosen slots to the superclass, binds
 * the status bar include, tags the root and marks the binding dirty. There are no variables and no
 * observed fields, so the dirty flag changes only when invalidateAll sets it and executeBindings
 * clears it.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evdanor.itb.business.R;
import com.evdanor.itb.common.databinding.IncludeTransparentStatusBarBinding;

public class CompleteTaskBindingImpl extends CompleteTaskBinding  {

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the ids
     * fill slots 1 through 26 and the array needs 27 entries.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_status_bar, 1);
        sViewsWithIds.put(R.id.cl_container, 2);
        sViewsWithIds.put(R.id.ib_complete_back, 3);
        sViewsWithIds.put(R.id.tv_getting_started, 4);
        sViewsWithIds.put(R.id.tv_complete_title, 5);
        sViewsWithIds.put(R.id.tv_complete_message, 6);
        sViewsWithIds.put(R.id.view_bottom_white, 7);
        sViewsWithIds.put(R.id.view_circle_white, 8);
        sViewsWithIds.put(R.id.pb_complete_prpogress, 9);
        sViewsWithIds.put(R.id.tv_complete_progress, 10);
        sViewsWithIds.put(R.id.tv_checklist_progress, 11);
        sViewsWithIds.put(R.id.mcv_checklist_basic, 12);
        sViewsWithIds.put(R.id.tv_learn_basics, 13);
        sViewsWithIds.put(R.id.iv_learn_basics, 14);
        sViewsWithIds.put(R.id.mcv_checklist_profile, 15);
        sViewsWithIds.put(R.id.tv_complete_profile, 16);
        sViewsWithIds.put(R.id.iv_complete_profile, 17);
        sViewsWithIds.put(R.id.mcv_checklist_food, 18);
        sViewsWithIds.put(R.id.tv_track_food, 19);
        sViewsWithIds.put(R.id.iv_track_food, 20);
        sViewsWithIds.put(R.id.mcv_checklist_community, 21);
        sViewsWithIds.put(R.id.tv_join_community, 22);
        sViewsWithIds.put(R.id.iv_join_community, 23);
        sViewsWithIds.put(R.id.mcv_checklist_explore, 24);
        sViewsWithIds.put(R.id.tv_explore_pro, 25);
        sViewsWithIds.put(R.id.iv_explore_pro, 26);
    }

    public CompleteTaskBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // mapBindings fills a 27-entry array by finding each mapped view under root. The null
        // argument supplies no include table, so included layouts are not bound as child bindings
        // here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, null, sViewsWithIds));
    }
    /**
     * Each cast must match the view type at that slot, and the argument order must match the
     * superclass constructor's parameter order. A wrong type throws ClassCastException while the
     * binding is built.
     */
    private CompleteTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (com.google.android.material.card.MaterialCardView) bindings[12]
            , (com.google.android.material.card.MaterialCardView) bindings[21]
            , (com.google.android.material.card.MaterialCardView) bindings[24]
            , (com.google.android.material.card.MaterialCardView) bindings[18]
            , (com.google.android.material.card.MaterialCardView) bindings[15]
            , (com.qmuiteam.qmui.widget.QMUIProgressBar) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        // Slot 1 is the status bar view. It is bound as a separate include binding only when
        // mapBindings actually found a view for it, so bind is never handed null.
        if (bindings[1] != null) {
            IncludeTransparentStatusBarBinding.bind((android.view.View) bindings[1]);
        }
        // Tags the root with this binding, so a later lookup on the same view returns this
        // instance instead of building a new one.
        setRootTag(root);
        // By this point the field initializer has already set every flag bit. invalidateAll
        // replaces that with the single bit 0x1 and requests a rebind.
        invalidateAll();
    }

    /**
     * Writes the flag under the object lock, which is the same lock hasPendingBindings and
     * executeBindings use. It then asks the base class for a rebind after leaving the lock.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Any non-zero flag means work is pending. For example, the flag is 0x1 right after
     * invalidateAll, which returns true; after executeBindings resets it to 0, this returns false.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Keeps no variables. The value is dropped and true is returned for any id.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observed fields are registered, so no field change can set a dirty bit.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no expressions to evaluate, so executing only resets the flag to 0.
     * hasPendingBindings then reports false until the next invalidateAll.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
