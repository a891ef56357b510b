/*
 * Declares the typed views of a bottom layout as final public fields, including two nested
 * bindings for included layouts, and offers static inflate helpers. A subclass passes each view
 * through the protected constructor, which forwards the binding component, root and local field
 * count to ViewDataBinding before storing them. Both inflate helpers go through
 * ViewDataBinding.inflateInternal with R.layout.fragment_invite_friend_bottom, which returns the
 * binding for that layout.
 */
package com.evdanor.itb.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanor.itb.business.R;
import com.evdanor.itb.widget.IndexBar;

public abstract class InviteFriendBottomBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageButton ibSearchBack;

  @NonNull
  public final ImageButton ibSearchCancel;

  /**
   * This field holds a nested binding, not a view: the included layout has its own binding object,
   * whose lifecycle owner and rebinds the Impl forwards.
   */
  @NonNull
  public final LayoutBottomActionBinding layoutBottomAction;

  @NonNull
  public final LayoutSearchNoGroupBinding layoutSearchNoGroup;

  /**
   * This field is named selectIndexBar, but the Impl fills it from the view with R.id.index_bar.
   */
  @NonNull
  public final IndexBar selectIndexBar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlActivityContainer;

  @NonNull
  public final RecyclerView rvUsers;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvIndexKey;

  /**
   * _localFieldCount sets how many observable slots the parent tracks; the Impl passes 2, one for
   * each included binding.
   */
  protected InviteFriendBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, ImageButton ibSearchBack, ImageButton ibSearchCancel,
      LayoutBottomActionBinding layoutBottomAction, LayoutSearchNoGroupBinding layoutSearchNoGroup,
      IndexBar selectIndexBar, ProgressBar progressBar, RelativeLayout rlActivityContainer,
      RecyclerView rvUsers, TextView tvCancel, TextView tvIndexKey) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ibSearchBack = ibSearchBack;
    this.ibSearchCancel = ibSearchCancel;
    this.layoutBottomAction = layoutBottomAction;
    this.layoutSearchNoGroup = layoutSearchNoGroup;
    this.selectIndexBar = selectIndexBar;
    this.progressBar = progressBar;
    this.rlActivityContainer = rlActivityContainer;
    this.rvUsers = rvUsers;
    this.tvCancel = tvCancel;
    this.tvIndexKey = tvIndexKey;
  }

  @NonNull
  public static InviteFriendBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload with the default DataBindingComponent from
    // DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InviteFriendBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToParent false, so the caller must add the returned
    // root to a container.
    return ViewDataBinding.<InviteFriendBottomBinding>inflateInternal(inflater, R.layout.fragment_invite_friend_bottom, null, false, component);
  }
}
