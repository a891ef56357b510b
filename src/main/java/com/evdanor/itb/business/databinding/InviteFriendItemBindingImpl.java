/*
 * Binds an item layout with a RelativeLayout root and three id-mapped children, passing them to
 * InviteFriendItemBinding. mapBindings builds a four-slot array, and the private constructor casts
 * it slot by slot. invalidateAll, hasPendingBindings and executeBindings share one dirtyFlags
 * value under the instance lock: 1 after invalidation, 0 after execution.
 */
package com.evdanor.itb.business.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdanor.itb.business.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class InviteFriendItemBindingImpl extends InviteFriendItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The ids take slots 1 to 3 after the root in slot 0; the constructor reads slot 3 for the
        // invite image and slot 2 for the name text, matching these entries.
        sViewsWithIds.put(R.id.iv_avatar, 1);
        sViewsWithIds.put(R.id.tv_user_name, 2);
        sViewsWithIds.put(R.id.iv_invite, 3);
    }
    // dirty flag
    private long dirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout;

    public InviteFriendItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                       @NonNull View root) {
        // Four slots: the root plus three ids; there are no includes, so sIncludes is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4,
                sIncludes, sViewsWithIds));
    }
    private InviteFriendItemBindingImpl(DataBindingComponent bindingComponent, View root,
                                            Object[] bindings) {
        super(bindingComponent, root, 0
                , (CircleImageView) bindings[1]
                , (ImageView) bindings[3]
                , (TextView) bindings[2]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Removes the mapping tag from the root before setRootTag attaches this binding to it.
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
            // Bit 0 is the only flag, so plain assignment is enough and replaces the initial -1.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                // True from construction until the first executeBindings, since the constructor
                // ends by calling invalidateAll.
                return true;
            }
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are evaluated, so execution only resets the flag.
            dirtyFlags = 0;
        }
    }
}
