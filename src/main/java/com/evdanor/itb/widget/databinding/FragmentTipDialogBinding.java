/*
 * Binds the fragment_tip_dialog layout, whose root must be a CardView, to an ImageView, a
 * ProgressBar and a TextView found among the root's children. inflate builds and optionally
 * attaches the root, then defers to bind. bind either returns a complete instance or throws naming
 * the first missing id.
 */
package com.evdanor.itb.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.itb.widget.R;

public final class FragmentTipDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView dialogImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textContent;

  private FragmentTipDialogBinding(@NonNull CardView rootView, @NonNull ImageView dialogImage,
      @NonNull ProgressBar progressBar, @NonNull TextView textContent) {
    this.rootView = rootView;
    this.dialogImage = dialogImage;
    this.progressBar = progressBar;
    this.textContent = textContent;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does, and only with a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tip_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTipDialogBinding bind(@NonNull View rootView) {
    // Any lookup that finds nothing leaves the block with its id still in "id".
    int id;
    // Checks dialogImage, then progressBar, then textContent; the first one not found among the
    // root's children ends the block.
    missingId: {
      id = R.id.dialogImage;
      ImageView dialogImage = ViewBindings.findChildViewById(rootView, id);
      if (dialogImage == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textContent;
      TextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      // The CardView cast runs only after all three lookups succeeded.
      return new FragmentTipDialogBinding((CardView) rootView, dialogImage, progressBar,
          textContent);
    }
    // Turns the failing id into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
