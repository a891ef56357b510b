/*
 * Abstract binding for the gallery item layout, holding the zoomable photo view, the progress bar
 * and the root layout that a concrete subclass supplies. The static inflate methods build the
 * layout through ViewDataBinding and return it typed as this class.
 */
package com.evdanor.itb.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdanor.itb.business.R;
import com.github.chrisbanes.photoview.PhotoView;

public abstract class GalleryItemBinding extends ViewDataBinding {
  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rootLayout;

  protected GalleryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PhotoView photoView, ProgressBar progressBar, RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photoView = photoView;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static GalleryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component set on DataBindingUtil, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates item_gallery with no parent and without attaching it, so the caller must add the
    // returned root to a parent itself.
    return ((GalleryItemBinding)ViewDataBinding.<GalleryItemBinding>inflateInternal(inflater, R.layout.item_gallery, null, false, component));
  }
}
