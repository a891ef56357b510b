/*
 * Builds the row binding from an inflated root: mapBindings collects its tagged views into a
 * four-slot array, and the text views go to the base class. Construction ends with invalidateAll,
 * so a rebind is pending from the start. executeBindings only clears the dirty flag, since no
 * variables are bound.
 */
package com.evdanor.itb.business.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdanor.itb.business.R;

public class ItemProgressActivityBindingImpl extends ItemProgressActivityBinding {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_date_label, 1);
    sViewsWithIds.put(R.id.tv_avg_bites, 2);
    sViewsWithIds.put(R.id.tv_avg_steps, 3);
  }

  public ItemProgressActivityBindingImpl(View root, DataBindingComponent bindingComponent) {
    // The array has 4 slots: slot 0 for the root LinearLayout and slots 1 to 3 for the ids listed
    // in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private ItemProgressActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots follow sViewsWithIds: tv_avg_bites is 2 and goes to avgBites, tv_avg_steps is 3 and
    // goes to avgSteps, and tv_date_label is 1 and goes to dateLabel.
    super(bindingComponent, root
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[1]
        );
    ((LinearLayout) bindings[0]).setTag(null);
    // Stores this binding on the root so it can later be found from the view.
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
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
