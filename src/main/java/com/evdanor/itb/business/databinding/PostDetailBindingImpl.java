/*
 * Concrete post detail binding. One include entry places the toolbar and comment layouts directly
 * under the root, and mapBindings fills a four-slot array that the constructor casts into the
 * parent's fields. A three-bit dirty mask under this object's lock records changes. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each forward to both included
 * bindings, toolbar first, so the screen and its two parts are refreshed together.
 */
package com.evdanor.itb.business.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanor.itb.business.BR;
import com.evdanor.itb.business.R;

public class PostDetailBindingImpl extends PostDetailBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsIdMap;
    // bit 0: comment binding changed, bit 1: toolbar binding changed, bit 2: full rebind requested
    private long dirtyFlags;

    static {
        // Four slots: the root is 0, the toolbar 1, the comment bar 2 and the recycler view 3.
        includes = new ViewDataBinding.IncludedLayouts(4);
        // Both includes sit in the view at slot 0, the root. The name, slot and layout arrays are
        // matched by position, so their orders must agree.
        includes.setIncludes(0, new String[]{"toolbar_community_subpage", "layout_bottom_comment"}, new int[]{1, 2}, new int[]{R.layout.toolbar_community_subpage, R.layout.layout_bottom_comment});
        viewsIdMap = new SparseIntArray();
        viewsIdMap.put(R.id.recycler_view, 3);
    }

    private PostDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are declared: id 0 for the comment binding and id 1 for the toolbar,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2, (LayoutBottomCommentBinding) bindings[2]
                , (ToolbarCommunitySubpageBinding) bindings[1]
                , (RecyclerView) bindings[3]
                , (LinearLayout) bindings[0]
        );
        this.dirtyFlags = -1L;
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    public PostDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsIdMap));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 4 is bit 2, the full-rebind flag; it replaces any pending bits 0 and 1.
            dirtyFlags = 4;
        }
        toolbarCommunitySubpage.invalidateAll();
        layoutBottomComment.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Returns true if either include still has work, even when this mask is 0.
        if (toolbarCommunitySubpage.hasPendingBindings()) {
            return true;
        }
        if (layoutBottomComment.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarCommunitySubpage.setLifecycleOwner(lifecycleOwner);
        layoutBottomComment.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local id 0 goes to the comment bar and sets bit 0, and id 1 goes to the toolbar
                // and sets bit 1; any other id returns false.
                return onCommentChanged((LayoutBottomCommentBinding) object, fieldId);
            case 1:
                return onToolbarChanged((ToolbarCommunitySubpageBinding) object, fieldId);
        }
        return false;
    }

    private boolean onCommentChanged(LayoutBottomCommentBinding Comment, int fieldId) {
        // Only BR._all marks a change. For example, a comment-bar change moves the mask from 0 to
        // 0x1, or from 0x2 to 0x3 if the toolbar had already flagged.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onToolbarChanged(ToolbarCommunitySubpageBinding Toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The mask is cleared first, so flags raised while the includes bind remain for a
            // later pass.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(toolbarCommunitySubpage);
        executeBindingsOn(layoutBottomComment);
    }
}
