/*
 * Builds the binding for the bottom layout: nine id-mapped views plus two included layouts, whose
 * nested bindings are kept in step with this one. mapBindings fills a twelve-slot array: slot 0
 * holds the RelativeLayout root, slots 1 and 2 the included bindings, and slots 3 to 11 the views.
 * The nested bindings are registered as contained and get the same lifecycle owner. They are also
 * invalidated, checked and executed together with this binding. dirtyFlags is guarded by the
 * instance lock: bits 0 and 1 record changes from the two included bindings, and bit 2 records
 * this layout's own invalidation.
 */
package com.evdanor.itb.business.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanor.itb.business.R;
import com.evdanor.itb.widget.IndexBar;

import com.evdanor.itb.business.BR;

public class InviteFriendBottomBindingImpl extends InviteFriendBottomBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve is the total slot count; setIncludes attaches both included layouts under slot 0,
        // the root, listing tags, target slots 1 and 2, and layout resources in the same order.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"layout_search_no_group", "layout_bottom_action"},
            new int[] {1, 2},
            new int[] {R.layout.layout_search_no_group,
                R.layout.layout_bottom_action});
        sViewsWithIds = new SparseIntArray();
        // Child ids start at slot 3 because the root and the two includes take slots 0 to 2.
        sViewsWithIds.put(R.id.tv_cancel, 3);
        sViewsWithIds.put(R.id.rl_activity_container, 4);
        sViewsWithIds.put(R.id.ib_search_back, 5);
        sViewsWithIds.put(R.id.ib_search_cancel, 6);
        sViewsWithIds.put(R.id.et_search, 7);
        sViewsWithIds.put(R.id.rv_users, 8);
        sViewsWithIds.put(R.id.progress_bar, 9);
        sViewsWithIds.put(R.id.index_bar, 10);
        sViewsWithIds.put(R.id.tv_index_key, 11);
    }
    @NonNull
    private final RelativeLayout rootLayout;

    public InviteFriendBottomBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                         @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12,
                sIncludes, sViewsWithIds));
    }
    private InviteFriendBottomBindingImpl(DataBindingComponent bindingComponent, View root,
                                              Object[] bindings) {
        // The 2 reserves two observable local fields; onFieldChange maps field 0 to the bottom
        // action binding and field 1 to the search binding.
        super(bindingComponent, root, 2
                , (EditText) bindings[7]
                , (ImageButton) bindings[5]
                , (ImageButton) bindings[6]
                , (LayoutBottomActionBinding) bindings[2]
                , (LayoutSearchNoGroupBinding) bindings[1]
                , (IndexBar) bindings[10]
                , (ProgressBar) bindings[9]
                , (RelativeLayout) bindings[4]
                , (RecyclerView) bindings[8]
                , (TextView) bindings[3]
                , (TextView) bindings[11]
        );
        // Registers each nested binding as owned by this binding, right after the parent
        // constructor has stored them.
        setContainedBinding(this.layoutBottomAction);
        setContainedBinding(this.layoutSearchNoGroup);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the same owner to both included bindings, so observers there follow the same
        // lifecycle as this root.
        super.setLifecycleOwner(lifecycleOwner);
        this.layoutSearchNoGroup.setLifecycleOwner(lifecycleOwner);
        this.layoutBottomAction.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object,
                                    int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Each case casts the changed object to the binding that owns that local field id,
                // and the helper then decides whether to set a dirty bit.
                return onChangeBottomAction((LayoutBottomActionBinding) object, fieldId);
            case 1 :
                return onChangeSearchNoGroup((LayoutSearchNoGroupBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBottomAction(LayoutBottomActionBinding BottomAction, int fieldId) {
        // Only a BR._all change sets bit 0 and returns true; any other field id returns false, so
        // that event marks nothing dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchNoGroup(LayoutSearchNoGroupBinding SearchNoGroup, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting the value to 4 keeps only bit 2 and clears bits 0 and 1; the included
            // bindings are invalidated directly instead, on the calls that follow. During
            // construction this replaces the field's all-ones start value.
            dirtyFlags = 4;
        }
        // The children are invalidated before requestRebind, so the pass that follows also finds
        // them pending.
        layoutSearchNoGroup.invalidateAll();
        layoutBottomAction.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True if this binding or either included binding has work; for example, with
            // dirtyFlags at 0 but the search binding pending, the result is still true.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (layoutSearchNoGroup.hasPendingBindings()) {
            return true;
        }
        if (layoutBottomAction.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears this binding's flags, then executeBindingsOn runs each included binding's
            // pending work in the same pass: the search binding first, then bottom action.
            dirtyFlags = 0;
        }
        executeBindingsOn(layoutSearchNoGroup);
        executeBindingsOn(layoutBottomAction);

    }
    // dirty flag: bit 0 bottom action, bit 1 search no group, bit 2 this layout
    private  long dirtyFlags = 0xffffffffffffffffL;
}
