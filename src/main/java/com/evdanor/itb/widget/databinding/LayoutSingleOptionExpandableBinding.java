/*
 * Binds a layout whose views are placed directly into a caller's parent and exposes six of them:
 * two plain views, a RelativeLayout, a TitleOptionLayout and two text views. inflate adds the
 * layout's views to the required parent and binds that parent, so getRoot hands back the caller's
 * own container. bind looks up all six views in order and stops at the first missing one, throwing
 * with its resource name, so a partial binding is never returned.
 */
package com.evdanor.itb.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.itb.widget.R;
import com.evdanor.itb.widget.TitleOptionLayout;

public final class LayoutSingleOptionExpandableBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final RelativeLayout layoutHeader;

  @NonNull
  public final TitleOptionLayout layoutOption;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private LayoutSingleOptionExpandableBinding(@NonNull View rootView,
      @NonNull View dividerBottom, @NonNull View dividerTop,
      @NonNull RelativeLayout layoutHeader, @NonNull TitleOptionLayout layoutOption,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
    this.layoutHeader = layoutHeader;
    this.layoutOption = layoutOption;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSingleOptionExpandableBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message parent, because the layout's views need a
    // container to be added to, and bind then searches that container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_single_option_expandable, parent);
    // Binding the parent works only because the inflate call above attached the views to it;
    // passing bind some other view would not find them.
    return bind(parent);
  }

  @NonNull
  public static LayoutSingleOptionExpandableBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.divider_bottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.layout_header;
      RelativeLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layout_option;
      TitleOptionLayout layoutOption = ViewBindings.findChildViewById(rootView, id);
      if (layoutOption == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutSingleOptionExpandableBinding(rootView, dividerBottom, dividerTop,
          layoutHeader, layoutOption, tvContent, tvTitle);
    }
    // getResourceName turns the numeric id of the missing view into its resource name for the
    // message, and it can itself throw if the id does not resolve in rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
