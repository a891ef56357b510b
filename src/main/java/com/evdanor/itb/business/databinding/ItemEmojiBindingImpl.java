/*
 * Concrete emoji-row binding whose only state is mDirtyFlags. The flag starts at 0, so
 * hasPendingBindings is false until invalidateAll sets it to 1 and calls requestRebind.
 * executeBindings then resets it to 0 without touching the image.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ItemEmojiBindingImpl extends ItemEmojiBinding {

  public ItemEmojiBindingImpl(DataBindingComponent bindingComponent, View root, ImageView image) {
    super(bindingComponent, root, image);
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
    // Clearing under the lock keeps this in step with invalidateAll and hasPendingBindings.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags;
}
