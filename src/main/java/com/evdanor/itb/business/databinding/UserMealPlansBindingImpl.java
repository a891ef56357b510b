/*
 * Builds the meal-plans binding straight from an inflated root view. The public constructor
 * collects views with mapBindings, and the private one casts each slot to its field type, clears
 * the root's tag and attaches this binding to the root. It then calls invalidateAll, so a new
 * instance reports a pending rebind until executeBindings runs.
 */
package com.evdanor.itb.business.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanor.itb.business.R;

public class UserMealPlansBindingImpl extends UserMealPlansBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.btn_more, 2);
        sViewsWithIds.put(R.id.list, 3);
    }

    /**
     * The -1 initializer runs after super returns and is replaced by 0x1 when the constructor
     * calls invalidateAll, so the flag is non-zero from construction onward.
     */
    public long mDirtyFlags = -1L;

    public UserMealPlansBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Collects four slots from the root using sViewsWithIds and no include table: slot 0 is
        // the root layout, 1 the title, 2 the button and 3 the list.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private UserMealPlansBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The casts follow the slot table, not parameter order: the button comes from slot 2, the
        // list from slot 3 and the title from slot 1. A layout whose view types differ fails here
        // with a ClassCastException.
        super(bindingComponent, root
            , (Button) bindings[2]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Links the root view to this binding after its old tag was cleared, so the root carries
        // this binding's tag instead of the layout's.
        setRootTag(root);
        // Marks the new binding dirty and schedules its first executeBindings.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
