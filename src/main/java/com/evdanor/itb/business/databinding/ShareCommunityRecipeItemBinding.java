/*
 * Abstract data binding for a recipe row with three final view handles: name text, a
 * QDEmojiTextView description and extra text. The protected constructor assigns each once from
 * views a subclass has already found.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evdanor.itb.widget.QDEmojiTextView;

public abstract class ShareCommunityRecipeItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  @NonNull
  public final QDEmojiTextView tvDescription;

  @NonNull
  public final TextView tvExtra;

  protected ShareCommunityRecipeItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvName, QDEmojiTextView tvDescription, TextView tvExtra) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
    this.tvDescription = tvDescription;
    this.tvExtra = tvExtra;
  }

}
