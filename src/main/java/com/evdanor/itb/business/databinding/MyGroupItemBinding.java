/*
 * Declares the typed view handles of a group row as final fields filled once by the constructor:
 * arrow, circular logo, name and member-count text. The static inflate turns the layout resource
 * into a MyGroupItemBindingImpl, which finds those views and hands them up.
 */
package com.evdanor.itb.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evdanor.itb.business.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class MyGroupItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final CircleImageView ivGroupLogo;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvMemberCount;

  /**
   * Receives views the subclass has already located; MyGroupItemBindingImpl passes 0 as
   * _localFieldCount because the row observes nothing.
   */
  protected MyGroupItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivArrow, CircleImageView ivGroupLogo, TextView tvGroupName,
      TextView tvMemberCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.ivGroupLogo = ivGroupLogo;
    this.tvGroupName = tvGroupName;
    this.tvMemberCount = tvMemberCount;
  }

  /** Inflates my_group_item, the row of a group: logo, name, member count, arrow. */
  public static MyGroupItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passes a null DataBindingComponent and whatever View LayoutInflater.inflate returns for
    // these arguments.
    return new MyGroupItemBindingImpl(null, inflater.inflate(R.layout.my_group_item, parent, attachToParent));
  }
}
