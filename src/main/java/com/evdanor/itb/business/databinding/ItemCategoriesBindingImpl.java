/*
 * Concrete category-row binding whose only state is a dirty flag. invalidateAll sets the flag and
 * requests a rebind, and hasPendingBindings reports it while it is set. executeBindings clears it
 * without writing to any view, since no variables are bound.
 */
package com.evdanor.itb.business.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.evdanor.itb.business.R;

public class ItemCategoriesBindingImpl extends ItemCategoriesBinding {

  /**
   * Maps view ids to slots in a bindings array: iv_icon goes to slot 1 and tv_content to slot 2.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_icon, 1);
    sViewsWithIds.put(R.id.tv_content, 2);
  }

  public ItemCategoriesBindingImpl(DataBindingComponent bindingComponent, View root, ImageView icon,
      LinearLayout container, TextView content) {
    super(bindingComponent, root, icon, container, content);
  }

  @Override
  public final void invalidateAll() {
    // The flag is read and written under the instance lock, so a caller on one thread and a rebind
    // on another see a consistent value.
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
  public long mDirtyFlags;
}
