/*
 * Concrete binding for the home tracker layout that owns one included toolbar binding and keeps it
 * in step with itself. The public constructor maps six binding slots, including the included
 * toolbar, through mapBindings. The private constructor reads the results, registers the toolbar
 * binding as contained, tags the root and invalidates. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each act on this binding and then on the included one.
 */
package com.evdanor.itb.business.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.evdanor.itb.business.R;
import com.evdanor.itb.widget.ThemedStatusBar;

public class HomeTrackerBindingImpl extends HomeTrackerBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    // Maps view ids to their index in the bound views array
    public static final SparseIntArray sViewsWithIds;
    static {
        // 6 is the size of the bindings array. setIncludes says the view at index 1 holds one
        // include, toolbar_tracker_home, whose binding is placed at index 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1
            , new String[] {"toolbar_tracker_home"}
            , new int[] {2}
            , new int[] {R.layout.toolbar_tracker_home});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_status_bar, 3);
        sViewsWithIds.put(R.id.rv_tracker_table, 4);
        sViewsWithIds.put(R.id.waterGoalFeedbackView, 5);
    }

    @NonNull
    public final ToolbarTrackerHomeBinding toolbarTrackerHome;

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 1, and
     * executeBindings clears it to 0.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public HomeTrackerBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HomeTrackerBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, 0);
        // These casts throw ClassCastException if the views mapped at indices 3 to 5 have other
        // types.
        RecyclerView rvTrackerTable = (RecyclerView) bindings[4];
        ThemedStatusBar viewStatusBar = (ThemedStatusBar) bindings[3];
        LottieAnimationView waterGoalFeedbackView = (LottieAnimationView) bindings[5];
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        this.toolbarTrackerHome = (ToolbarTrackerHomeBinding) bindings[2];
        // Registers the toolbar binding as contained in this binding, linking the two for the
        // forwarding calls below.
        setContainedBinding(this.toolbarTrackerHome);
        setRootTag(root);
        // Must come after the toolbar field is assigned, because invalidateAll calls into
        // toolbarTrackerHome.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        toolbarTrackerHome.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's own flags are clear, so pending work in the included
        // toolbar still counts as pending here.
        if (toolbarTrackerHome.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same lifecycle owner to the included toolbar binding.
        toolbarTrackerHome.setLifecycleOwner(lifecycleOwner);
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
        // Runs the included toolbar binding's pending bindings after this binding's own flags are
        // cleared.
        ViewDataBinding.executeBindingsOn(toolbarTrackerHome);
    }
}
