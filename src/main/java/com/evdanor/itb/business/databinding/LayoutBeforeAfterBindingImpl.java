package com.evdanor.itb.business.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.evdanor.itb.business.R;

/**
 * The binding of layout_before_after: its ten views, reached by id; no variables or expressions.
 */
public class LayoutBeforeAfterBindingImpl extends LayoutBeforeAfterBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_before, 1);
        sViewsWithIds.put(R.id.iv_after, 2);
        sViewsWithIds.put(R.id.layout_before_placeholder, 3);
        sViewsWithIds.put(R.id.layout_after_placeholder, 4);
        sViewsWithIds.put(R.id.layout_before_weight, 5);
        sViewsWithIds.put(R.id.layout_after_weight, 6);
        sViewsWithIds.put(R.id.et_before_weight, 7);
        sViewsWithIds.put(R.id.et_after_weight, 8);
        sViewsWithIds.put(R.id.tv_before_unit, 9);
        sViewsWithIds.put(R.id.tv_after_unit, 10);
    }

    private long dirtyFlags = -1L;

    public LayoutBeforeAfterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private LayoutBeforeAfterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1], (ImageView) bindings[2], (View) bindings[3],
            (View) bindings[4], (View) bindings[5], (View) bindings[6], (EditText) bindings[7],
            (EditText) bindings[8], (TextView) bindings[9], (TextView) bindings[10]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
