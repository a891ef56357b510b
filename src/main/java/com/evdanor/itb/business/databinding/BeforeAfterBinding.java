/*
 * Holds typed references to one screen's three included sub-bindings and its hint text view, each
 * set once in the constructor and read by the subclass that maps them from the inflated layout.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BeforeAfterBinding extends ViewDataBinding {
  @NonNull
  public final LayoutBeforeAfterBinding layoutBeforeAfter;

  @NonNull
  public final LayoutBottomActionBinding layoutBottomAction;

  @NonNull
  public final ToolbarCommunitySubpageBinding toolbarCommunitySubpage;

  @NonNull
  public final TextView hint;

  protected BeforeAfterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutBeforeAfterBinding layoutBeforeAfter, LayoutBottomActionBinding layoutBottomAction,
      ToolbarCommunitySubpageBinding toolbarCommunitySubpage, TextView hint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutBeforeAfter = layoutBeforeAfter;
    this.layoutBottomAction = layoutBottomAction;
    this.toolbarCommunitySubpage = toolbarCommunitySubpage;
    this.hint = hint;
  }
}
