/*
 * Concrete binding for the community group row. Static ids map the logo, name, member-count and
 * status views to array slots 1 to 4, and mapBindings fills a five-slot array from the inflated
 * tree. The constructor then casts those slots into the parent's fields. With no variables or
 * observed fields, invalidateAll only marks flag 0x1 and asks for a rebind, and executeBindings
 * just clears the flag.
 */
package com.evdanor.itb.business.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdanor.itb.business.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShareCommunityGroupItemBindingImpl extends ShareCommunityGroupItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_group_logo, 1);
    sViewsWithIds.put(R.id.tv_group_name, 2);
    sViewsWithIds.put(R.id.tv_member_count, 3);
    sViewsWithIds.put(R.id.tv_status, 4);
  }

  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * Begins as -1 so the binding looks pending until the constructor's invalidateAll resets it to
   * 0x1.
   */
  private long dirtyFlags = -1;

  public ShareCommunityGroupItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ShareCommunityGroupItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes 0 local fields: nothing here is observed, so onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (CircleImageView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Any variableId is reported as set, though nothing is stored or bound.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
