/*
 * Abstract binding for the recipe home layout, exposing its card, search field, progress bar and
 * two filter lists to callers. bind wraps an already-inflated view in the default implementation.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

public abstract class RecipeHomeBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvRecipeCard;

  @NonNull
  public final TextInputEditText etSearch;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvFilterContainer;

  @NonNull
  public final RecyclerView rvFilterDish;

  protected RecipeHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvRecipeCard, TextInputEditText etSearch, FrameLayout layoutContainer,
      ProgressBar progressBar, RecyclerView rvFilterContainer, RecyclerView rvFilterDish,
      View viewPlaceholder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvRecipeCard = cvRecipeCard;
    this.etSearch = etSearch;
    this.progressBar = progressBar;
    this.rvFilterContainer = rvFilterContainer;
    this.rvFilterDish = rvFilterDish;
  }

  public static RecipeHomeBinding bind(View view) {
    // Always builds RecipeHomeBindingImpl with a null binding component; the sw600dp
    // implementation is never chosen here.
    return new RecipeHomeBindingImpl(null, view);
  }
}
