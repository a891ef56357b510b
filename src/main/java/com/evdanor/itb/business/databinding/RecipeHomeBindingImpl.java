/*
 * Concrete recipe-home binding for the default layout. mapBindings fills an eight-slot array from
 * the root and the seven ids below, and the constructor casts the slots into the parent's
 * arguments and keeps the root privately. Nothing is bound or observed, so the only state is a
 * single dirty bit under this object's lock. invalidateAll sets it and schedules a rebind,
 * hasPendingBindings reports it, and executeBindings clears it.
 */
package com.evdanor.itb.business.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanor.itb.business.R;
import com.google.android.material.textfield.TextInputEditText;

public class RecipeHomeBindingImpl extends RecipeHomeBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsIdMap;
    private long dirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        includes = null;
        viewsIdMap = new SparseIntArray();
        // These slot numbers must match the indexes read in the constructor; for example,
        // et_search lands in slot 5 and is cast to TextInputEditText there.
        viewsIdMap.put(R.id.view_placeholder, 1);
        viewsIdMap.put(R.id.rv_filter_container, 2);
        viewsIdMap.put(R.id.rv_filter_dish, 3);
        viewsIdMap.put(R.id.cv_recipe_card, 4);
        viewsIdMap.put(R.id.et_search, 5);
        viewsIdMap.put(R.id.progress_bar, 6);
        viewsIdMap.put(R.id.layout_container, 7);
    }

    private RecipeHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: card 4, search 5,
        // container 7, progress 6, filter lists 2 and 3, placeholder 1.
        super(bindingComponent, root, 0, (CardView) bindings[4]
                , (TextInputEditText) bindings[5]
                , (FrameLayout) bindings[7]
                , (ProgressBar) bindings[6]
                , (RecyclerView) bindings[2]
                , (RecyclerView) bindings[3]
                , (View) bindings[1]
        );
        // Every bit is set during construction, then narrowed to bit 0 by invalidateAll.
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    public RecipeHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots are the root plus the seven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsIdMap));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
