package com.evdanor.itb.business.viewmodel;

import androidx.compose.runtime.internal.StabilityInferred;

import com.evdanor.itb.business.repository.FoodRepository2;
import com.evdanor.itb.business.repository.UserRepository;
import com.evdanor.itb.common.base.BaseViewModel;
import com.evdanor.itb.common.db.entities.Recipe;
import com.evdanor.itb.common.db.entities.TrackerItem;
import com.evdanor.itb.common.db.entities.User;
import com.evdanor.itb.common.db.enums.DiaryEntryType;
import com.evdanor.itb.common.utils.RxUtil;

import java.util.Collections;

import org.joda.time.DateTime;

import callback.ResultCallback;
import community.CommunityHost;
import observers.OneShotObserver;

/**
 * The view model of TrackRecipeFragment: the signed-in user, and the track of a recipe in the diary
 * on a chosen date and meal.
 */
@StabilityInferred(parameters = 0)
public class TrackRecipeViewModel extends BaseViewModel implements CommunityHost {
    private final FoodRepository2 foodRepository;
    private final UserRepository userRepository;

    public TrackRecipeViewModel(FoodRepository2 foodRepository, UserRepository userRepository) {
        this.foodRepository = foodRepository;
        this.userRepository = userRepository;
    }

    public User getUser() {
        return userRepository.getCachedUser();
    }

    /** A diary entry of one serving of the recipe, stored with the recipe. */
    public void trackRecipe(DateTime date, DiaryEntryType meal, Recipe recipe, ResultCallback<String> callback) {
        TrackerItem item = TrackerItem.Companion.createTrackerItemForRecipe(date, meal, getUser(), recipe);
        foodRepository.trackRecipes(Collections.singletonList(item), Collections.singletonList(recipe))
                .compose(RxUtil.resultTransformer())
                .subscribe(new OneShotObserver<>(callback));
    }
}
