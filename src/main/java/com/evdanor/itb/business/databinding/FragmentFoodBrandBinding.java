/*
 * Inflates the brand screen and collects its three RecyclerView sections (beers, restaurants and
 * snacks), their "all" and title TextViews, a scroll container and an included empty-state layout.
 * bind looks up each view by ID under the root and builds the binding only when every view is
 * found. Otherwise it throws with the resource name of the first missing ID.
 */
package com.evdanor.itb.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdanor.itb.business.R;

public final class FragmentFoodBrandBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView beersRecycler;

  @NonNull
  public final TextView beersAllText;

  @NonNull
  public final TextView beersTitleText;

  @NonNull
  public final RecyclerView restaurantsRecycler;

  @NonNull
  public final TextView restaurantsAllText;

  @NonNull
  public final TextView restaurantsTitleText;

  @NonNull
  public final LayoutTrackFoodEmptyBinding trackFoodEmptyBinding;

  @NonNull
  public final RecyclerView snacksRecycler;

  @NonNull
  public final TextView snacksAllText;

  @NonNull
  public final TextView snacksTitleText;

  @NonNull
  public final NestedScrollView scrollContainer;

  private FragmentFoodBrandBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView beersRecycler, @NonNull TextView beersAllText,
      @NonNull TextView beersTitleText, @NonNull RecyclerView restaurantsRecycler,
      @NonNull TextView restaurantsAllText, @NonNull TextView restaurantsTitleText,
      @NonNull LayoutTrackFoodEmptyBinding trackFoodEmptyBinding,
      @NonNull RecyclerView snacksRecycler, @NonNull TextView snacksAllText,
      @NonNull TextView snacksTitleText, @NonNull NestedScrollView scrollContainer) {
    this.rootView = rootView;
    this.beersRecycler = beersRecycler;
    this.beersAllText = beersAllText;
    this.beersTitleText = beersTitleText;
    this.restaurantsRecycler = restaurantsRecycler;
    this.restaurantsAllText = restaurantsAllText;
    this.restaurantsTitleText = restaurantsTitleText;
    this.trackFoodEmptyBinding = trackFoodEmptyBinding;
    this.snacksRecycler = snacksRecycler;
    this.snacksAllText = snacksAllText;
    this.snacksTitleText = snacksTitleText;
    this.scrollContainer = scrollContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFoodBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then adding the root by hand still produces a view
    // that bind can take. If attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_food_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFoodBrandBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the shared error path. id is set before
    // each search so that, after a break, it names the view that was missing.
    missingId: {
      id = R.id.included_food_empty;
      View includedFoodEmpty = ViewBindings.findChildViewById(rootView, id);
      if (includedFoodEmpty == null) {
        break missingId;
      }
      // The included layout gets its own binding built from the found child view; if a required
      // view inside it is missing, its bind fails before the remaining lookups run.
      LayoutTrackFoodEmptyBinding trackFoodEmptyBinding = LayoutTrackFoodEmptyBinding.bind(includedFoodEmpty);

      id = R.id.rv_brand_beers;
      RecyclerView beersRecycler = ViewBindings.findChildViewById(rootView, id);
      if (beersRecycler == null) {
        break missingId;
      }

      id = R.id.rv_brand_restaurants;
      RecyclerView restaurantsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (restaurantsRecycler == null) {
        break missingId;
      }

      id = R.id.rv_brand_snacks;
      RecyclerView snacksRecycler = ViewBindings.findChildViewById(rootView, id);
      if (snacksRecycler == null) {
        break missingId;
      }

      id = R.id.sv_scroll_container;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.tv_beers_all;
      TextView beersAllText = ViewBindings.findChildViewById(rootView, id);
      if (beersAllText == null) {
        break missingId;
      }

      id = R.id.tv_restaurants_all;
      TextView restaurantsAllText = ViewBindings.findChildViewById(rootView, id);
      if (restaurantsAllText == null) {
        break missingId;
      }

      id = R.id.tv_snacks_all;
      TextView snacksAllText = ViewBindings.findChildViewById(rootView, id);
      if (snacksAllText == null) {
        break missingId;
      }

      id = R.id.tv_title_beers;
      TextView beersTitleText = ViewBindings.findChildViewById(rootView, id);
      if (beersTitleText == null) {
        break missingId;
      }

      id = R.id.tv_title_restaurants;
      TextView restaurantsTitleText = ViewBindings.findChildViewById(rootView, id);
      if (restaurantsTitleText == null) {
        break missingId;
      }

      id = R.id.tv_title_snacks;
      TextView snacksTitleText = ViewBindings.findChildViewById(rootView, id);
      if (snacksTitleText == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a root of another type throws ClassCastException even
      // when every child is present.
      return new FragmentFoodBrandBinding((FrameLayout) rootView, beersRecycler, beersAllText,
          beersTitleText, restaurantsRecycler, restaurantsAllText, restaurantsTitleText,
          trackFoodEmptyBinding, snacksRecycler, snacksAllText, snacksTitleText, scrollContainer);
    }
    // Turns the numeric ID into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
