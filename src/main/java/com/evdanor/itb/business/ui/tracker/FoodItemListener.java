/*
 * Handles taps on food rows of a FoodResultFragment's search adapter. A check toggles the food
 * into multi-selection, reports the ids of all checked foods to the fragment's view model, then
 * posts a FoodMultiChoiceEvent on the default EventBus. A plain tap sends analytics and opens
 * TrackFoodFragment. It reads the fragment's adapter, view model and search state through fields
 * and static accessors, so it holds nothing of its own beyond the fragment and user.
 */
package com.evdanor.itb.business.ui.tracker;

import com.evdanor.itb.business.adapter.FoodAdapter;
import com.evdanor.itb.common.db.entities.Food;
import com.evdanor.itb.common.db.entities.User;
import com.evdanor.itb.common.eventbus.TrackEvents;
import app.analytics2.AddFoodSearchTapped;
import app.analytics2.EventBus2;

import java.util.List;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;

class FoodItemListener implements FoodAdapter.OnFoodClickListener {
    final FoodResultFragment resultFragment;
    final User user;

    FoodItemListener(FoodResultFragment resultFragment, User user) {
        this.resultFragment = resultFragment;
        this.user = user;
    }

    @Override
    public void onFoodCheck(Food food) {
        resultFragment.hideKeyboard();
        FoodResultFragment.getAdapter(resultFragment).setSelectionMode(true);
        // The toggle runs before the ids are collected, so the list already reflects this food's
        // new state.
        FoodResultFragment.getAdapter(resultFragment).toggleFood(food);

        List<String> ids = FoodResultFragment.getAdapter(resultFragment).getCheckedFoods()
            .stream()
            .map(FoodItemListener::readFoodId)
            .collect(Collectors.toList());
        resultFragment.foodViewModel.getValue().selectFoods(ids, onlyRecent -> postFoodSelection(food, onlyRecent));
    }

    @Override
    public void onFoodClick(Food food) {
        resultFragment.hideKeyboard();

        // Analytics go out only when both meal and source are set, but navigation below happens
        // either way.
        if (resultFragment.meal != null && resultFragment.source != null) {
            EventBus2.dispatchAll(new AddFoodSearchTapped(
                resultFragment.searchKey, resultFragment.meal, "Results", resultFragment.source));
        }
        resultFragment.y0(
            TrackFoodFragment.newInstance(
                food,
                resultFragment.selectedDate,
                resultFragment.trackType,
                resultFragment.source,
                FoodResultFragment.isMealPlanAddRemove(resultFragment),
                FoodResultFragment.getMealPlanData(resultFragment),
                FoodResultFragment.getSearchType(resultFragment)));
    }

    private static String readFoodId(Food food) {
        return food.id;
    }

    private static void postFoodSelection(Food food, boolean recentlySelected) {
        TrackEvents.FoodMultiChoiceEvent event = new TrackEvents.FoodMultiChoiceEvent(
            0,
            food.isCheck ? 10 : 20
        );
        event.onlyRecentSelected = recentlySelected;
        EventBus.getDefault().post(event);
    }
}
