package com.evdanor.itb.business.ui.tracker;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.evdanor.itb.business.R;
import com.evdanor.itb.business.databinding.FragmentTrackRecipeBinding;
import com.evdanor.itb.business.databinding.FragmentTrackRecipeBindingImpl;
import com.evdanor.itb.business.ui.recipe.models.MealPlanData;
import com.evdanor.itb.business.viewmodel.TrackRecipeViewModel;
import com.evdanor.itb.common.base.BaseFragment;
import com.evdanor.itb.common.db.entities.Recipe;
import com.evdanor.itb.common.db.entities.User;
import com.evdanor.itb.common.db.enums.DiaryEntryType;
import com.evdanor.itb.common.utils.FoodFormatter;

import org.joda.time.DateTime;

import callback.ResultCallback;
import points.RecipePointsKt;

/**
 * The old food picker's recipe track screen, written from its callers (the favorites and recipes
 * tabs): it shows the recipe and tracks one serving of it, on the date and the meal checked in its
 * meal group, through TrackRecipeViewModel.
 */
public class TrackRecipeFragment extends BaseFragment {
    private final kotlin.Lazy<TrackRecipeViewModel> viewModel = FoodFragmentControl.lazyViewModel(this, TrackRecipeViewModel.class);
    private FragmentTrackRecipeBinding binding;
    private Recipe recipe;

    public static TrackRecipeFragment newInstance(Recipe recipe, DateTime date, DiaryEntryType trackType, String source,
                                                  String searchType, boolean isMealPlanAddRemove, MealPlanData mealPlanData) {
        Bundle args = new Bundle();
        args.putParcelable("recipe", recipe);
        args.putSerializable("selected_date", date);
        args.putSerializable("trackType", trackType);
        args.putString("source", source);
        args.putString("searchType", searchType);
        args.putBoolean("is-mealplan_add_remove", isMealPlanAddRemove);
        args.putParcelable("recipe-mealplan-data", mealPlanData);
        TrackRecipeFragment fragment = new TrackRecipeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_track_recipe;
    }

    @Override
    protected void initView(View view) {
        binding = new FragmentTrackRecipeBindingImpl(view, null);
        recipe = requireArguments().getParcelable("recipe");
        binding.topbar.setTitle(R.string.recipes);
        binding.topbar.addLeftBackImageButton().setOnClickListener(v -> u0());
        binding.tvRecipeName.setText(TextUtils.isEmpty(recipe.name) ? "" : recipe.name);
        binding.tvRecipeServes.setText(FoodFormatter.formatRecipeDescription(recipe));
        binding.tvRecipeDescription.setText(recipe.description);
        User user = viewModel.getValue().getUser();
        if (user != null) {
            binding.tvRecipePoints.setText(FoodFormatter.formatPoints(user.isUseDecimals,
                    RecipePointsKt.calculatePoints(recipe, user.getLossPlan(), 1.0)));
        }
        DiaryEntryType trackType = (DiaryEntryType) requireArguments().getSerializable("trackType");
        binding.rgTrackType.check(trackType == DiaryEntryType.LUNCH ? R.id.rb_track_lunch
                : trackType == DiaryEntryType.DINNER ? R.id.rb_track_dinner
                : trackType == DiaryEntryType.BREAKFAST ? R.id.rb_track_breakfast : R.id.rb_track_snack);
    }

    @Override
    protected void initClick() {
        binding.layoutBottomAction.actionButton.setText(R.string.text_track);
        binding.layoutBottomAction.actionButton.setOnClickListener(v -> trackRecipe());
    }

    private void trackRecipe() {
        int checked = binding.rgTrackType.getCheckedRadioButtonId();
        DiaryEntryType meal = checked == R.id.rb_track_breakfast ? DiaryEntryType.BREAKFAST
                : checked == R.id.rb_track_lunch ? DiaryEntryType.LUNCH
                : checked == R.id.rb_track_dinner ? DiaryEntryType.DINNER : DiaryEntryType.SNACK;
        DateTime date = (DateTime) requireArguments().getSerializable("selected_date");
        viewModel.getValue().trackRecipe(date == null ? DateTime.now() : date, meal, recipe, new ResultCallback<String>() {
            @Override
            public void onSuccess(@NonNull String message, String data) {
                showToastResource(R.string.food_add_success);
                u0();
            }
        });
    }
}
