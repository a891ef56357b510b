package com.evdanor.itb.business.ui.tracker;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evdanor.itb.business.R;
import com.evdanor.itb.business.ui.recipe.models.MealPlanData;
import com.evdanor.itb.business.viewmodel.FoodViewModel;
import com.evdanor.itb.common.base.BaseFragment;
import com.evdanor.itb.common.db.entities.Food;
import com.evdanor.itb.common.db.entities.User;
import com.evdanor.itb.common.db.enums.DiaryEntryType;
import com.evdanor.itb.common.utils.PointsCalculator;

import java.util.Collections;

import org.joda.time.DateTime;

import callback.ResultCallback;

/**
 * The old food picker's track screen, written from its callers (the tabs under ui/tracker): it shows
 * the food that a tab opened and tracks it, on the tab's date and meal, through the tabs' FoodViewModel.
 */
public class TrackFoodFragment extends BaseFragment {
    private final kotlin.Lazy<FoodViewModel> foodViewModel = FoodFragmentControl.lazyViewModel(this, FoodViewModel.class);

    private Food food;

    public static TrackFoodFragment newInstance(Food food, DateTime date, DiaryEntryType trackType, String source,
                                                boolean isMealPlanAddRemove, MealPlanData mealPlanData, String searchType) {
        Bundle args = new Bundle();
        args.putParcelable("food", food);
        args.putSerializable("selected_date", date);
        args.putSerializable("trackType", trackType);
        args.putString("source", source);
        args.putBoolean("is-mealplan_add_remove", isMealPlanAddRemove);
        args.putParcelable("recipe-mealplan-data", mealPlanData);
        args.putString("searchType", searchType);
        TrackFoodFragment fragment = new TrackFoodFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /** A restaurant's food (RestaurantFoodFragment): the restaurant and the categories it was picked under go along. */
    public static TrackFoodFragment newInstance(Food food, DateTime date, DiaryEntryType trackType, String source,
                                                String parentId, String restaurantName, String searchCategory,
                                                boolean isMealPlanAddRemove, MealPlanData mealPlanData, String searchType) {
        TrackFoodFragment fragment = newInstance(food, date, trackType, source, isMealPlanAddRemove, mealPlanData, searchType);
        fragment.requireArguments().putString("parentId", parentId);
        fragment.requireArguments().putString("restaurantName", restaurantName);
        fragment.requireArguments().putString("searchCategory", searchCategory);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_track_food;
    }

    @Override
    protected void initView(View view) {
        food = requireArguments().getParcelable("food");
        ((TextView) view.findViewById(R.id.tv_food_name)).setText(TextUtils.isEmpty(food.name) ? "" : food.name);
        ((TextView) view.findViewById(R.id.tv_food_description)).setText(PointsCalculator.getFoodDescription(food));
        User user = foodViewModel.getValue().getUser();
        if (user != null) {
            ((TextView) view.findViewById(R.id.tv_food_points)).setText(PointsCalculator.formatPoints(user.isUseDecimals,
                    PointsCalculator.getFoodPoints(food, user.getLossPlan())));
        }
    }

    @Override
    protected void initClick() {
        rootView.findViewById(R.id.btn_track).setOnClickListener(v -> trackFood());
    }

    private void trackFood() {
        Bundle args = requireArguments();
        DateTime date = (DateTime) args.getSerializable("selected_date");
        DiaryEntryType trackType = (DiaryEntryType) args.getSerializable("trackType");
        foodViewModel.getValue().addFoodsToTracker(date == null ? DateTime.now() : date,
                trackType == null ? DiaryEntryType.instanceFromHour() : trackType,
                Collections.singletonList(food), new ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(@NonNull String message, Boolean data) {
                        super.onSuccess(message, data);
                        showToastResource(R.string.food_add_success);
                        u0();
                    }
                });
    }
}
