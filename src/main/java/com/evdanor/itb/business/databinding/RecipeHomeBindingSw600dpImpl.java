/*
 * Recipe-home binding for the sw600dp layout variant. It uses the same id table and slot layout as
 * the default implementation, so the parent's fields refer to the same kinds of views in either
 * case. It is built the same way: mapBindings fills eight slots, the constructor casts them into
 * the parent and keeps the root privately, and invalidateAll then sets the single dirty bit.
 * Nothing is bound, so executeBindings only clears that bit under this object's lock.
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

public class RecipeHomeBindingSw600dpImpl extends RecipeHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsIdMap;

    static {
        includes = null;
        viewsIdMap = new SparseIntArray();
        viewsIdMap.put(R.id.view_placeholder, 1);
        viewsIdMap.put(R.id.rv_filter_container, 2);
        viewsIdMap.put(R.id.rv_filter_dish, 3);
        viewsIdMap.put(R.id.cv_recipe_card, 4);
        viewsIdMap.put(R.id.et_search, 5);
        viewsIdMap.put(R.id.progress_bar, 6);
        viewsIdMap.put(R.id.layout_container, 7);
    }
    /**
     * This initializer runs after super returns and before the constructor body, so the mask holds
     * all bits until invalidateAll resets it to 0x1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    public RecipeHomeBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsIdMap));
    }
    private RecipeHomeBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent arguments are in the same order as in the default implementation: card 4,
        // search 5, container 7, progress 6, lists 2 and 3, placeholder 1.
        super(bindingComponent, root, 0
            , (CardView) bindings[4]
            , (TextInputEditText) bindings[5]
            , (FrameLayout) bindings[7]
            , (ProgressBar) bindings[6]
            , (RecyclerView) bindings[2]
            , (RecyclerView) bindings[3]
            , (View) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id; no value is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
