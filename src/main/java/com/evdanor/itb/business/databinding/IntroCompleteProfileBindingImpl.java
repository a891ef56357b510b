/*
 * Concrete binding for the complete-profile intro layout. The public constructor maps four slots
 * through mapBindings with no include table. The private one passes the action button at index 3
 * to the base, binds the views at indices 1 and 2 when present, clears the tag on the LinearLayout
 * at index 0, tags the root and invalidates. The only state is a dirty flag that invalidateAll
 * sets, hasPendingBindings reads and executeBindings clears.
 */
package com.evdanor.itb.business.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdanor.itb.business.R;
import com.evdanor.itb.common.databinding.IncludeTransparentStatusBarBinding;
import com.google.android.material.button.MaterialButton;

public class IntroCompleteProfileBindingImpl extends IntroCompleteProfileBinding {

    // Maps view ids to their index in the bound views array
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_action, 3);
    }

    /**
     * All bits are set at construction and then reduced to 1 by the constructor's invalidateAll,
     * so a new instance reports pending bindings until executeBindings runs.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public IntroCompleteProfileBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private IntroCompleteProfileBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
            , (MaterialButton) bindings[3]
            );
        // Slots 1 and 2 may be null, so each one is bound only when its view was found, and the
        // returned bindings are not stored.
        Object statusBar = bindings[1];
        if (statusBar != null) {
            IncludeTransparentStatusBarBinding.bind((View) statusBar);
        }
        ((LinearLayout) bindings[0]).setTag(null);
        Object toolbar = bindings[2];
        if (toolbar != null) {
            ToolbarTransparentInsetsBinding.bind((View) toolbar);
        }
        // Tags the root with this binding after all lookups are done, then marks everything dirty.
        setRootTag(root);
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
        return true;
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
