/*
 * Shows the user's own foods alongside an index bar and applies the bulk actions posted over the
 * event bus for page 3. initView binds the base list and then the index bar and sort label.
 * initClick observes the my-foods list, triggers its first load and wires the index bar to scroll
 * the list. Each loaded list goes to adapter3 and to the index bar's source data, and
 * createAdapter replays a list that loaded before the adapter existed. Row taps either toggle
 * multi-choice and post a FoodMultiChoiceEvent, or open a tracking screen for the food.
 */
package com.evdanor.itb.business.ui.tracker;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.evdanor.itb.business.R;
import com.evdanor.itb.business.adapter.FoodAdapter;
import com.evdanor.itb.business.adapter.MineAdapter;
import com.evdanor.itb.business.ui.recipe.models.MealPlanData;
import com.evdanor.itb.common.db.entities.Food;
import com.evdanor.itb.common.db.entities.User;
import com.evdanor.itb.common.entities.Resource;
import com.evdanor.itb.common.eventbus.TrackEvents;
import app.analytics2.AddFoodSearchTapped;
import app.analytics2.EventBus2;
import com.evdanor.itb.widget.IndexBar;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import callback.ResultCallback;

public class FoodMineFragment extends FoodFragmentControl {
    private IndexBar indexBar;
    private TextView sortLabel;
    private MealPlanData mealPlanData;
    private boolean isMealPlanAddRemove = false;

    /**
     * Built in createAdapter and null until then, which setFoodList checks.
     */
    private MineAdapter adapter3;
    private final kotlin.Lazy<FoodStoreViewModel> foodStoreViewModel = lazyViewModel(this, FoodStoreViewModel.class);

    private static void postMineUpgradeEvent() {
        EventBus.getDefault().post(new TrackEvents.FoodUpgradeEvent("Add - My Food"));
    }

    /**
     * Same mapping as on the favorites page. Loading shows a saving dialog and success posts a
     * PopBackEvent. An error closes the dialog and shows the message, or the generic error text
     * when the message is null.
     */
    private void handleStatus(Resource resource) {
        switch (resource.status) {
            case LOADING:
                showTipDialog(1, getString(R.string.text_saving));
                break;
            case SUCCESS:
                EventBus.getDefault().post(new TrackEvents.PopBackEvent());
                break;
            case ERROR:
                dismissTipDialog();
                String msg = resource.message == null
                        ? getString(R.string.text_generic_error)
                        : resource.message;
                showTipDialog(3, msg);
                break;
        }
    }

    @Override
    protected int getLayoutResId() {
        // Replaces the base layout, so it must still contain the list view that the base initView
        // looks up, as well as the index bar and the sort label.
        return R.layout.fragment_food_mine;
    }

    @Override
    protected void initClick() {
        // The base setup runs first and can already call createAdapter; that path uses indexBar,
        // which initView has bound by then.
        super.initClick();
        Bundle bundle = getArguments();
        if (null != bundle) {
            source = bundle.getString("source", "");
            isMealPlanAddRemove = bundle.getBoolean("is-mealplan_add_remove", false);
            mealPlanData = bundle.getParcelable("recipe-mealplan-data");
        }
        // The observer is registered before the load so the first result reaches setFoods; the
        // empty keyword loads the unfiltered list.
        foodViewModel.getValue().getMyFoods().observe(this, foods -> setFoods(this, foods));
        foodViewModel.getValue().loadMyFoods("");
        indexBar.setmOnIndexPressedListener(new IndexBar.onIndexPressedListener() {
            @Override
            public void onIndexPressed(int index, String text) {
                if (sortLabel != null) {
                    sortLabel.setVisibility(View.VISIBLE);
                    sortLabel.setText(text);
                }
                // Maps the pressed index text to a list position for that tag. A result of -1
                // means no position was found, and the list then scrolls to the top.
                int position = indexBar.getPositionByTag(text);

                if (position != -1) {
                    // An offset of 0 places the matched row at the top edge of the list.
                    layoutManager.scrollToPositionWithOffset(position, 0);
                } else {
                    layoutManager.scrollToPositionWithOffset(0, 0);
                }
            }

            @Override
            public void onMotionEventEnd() {
                if (sortLabel != null) {
                    sortLabel.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        indexBar = view.findViewById(R.id.ib_indexes);
        sortLabel = view.findViewById(R.id.tv_snack_sort);
    }

    private void setFoodList(List<Food> foodList) {
        // adapter3 is null until createAdapter runs, which then shows the list already loaded.
        if (adapter3 == null) {
            return;
        }
        adapter3.setMyFoods(foodList);
        // The bar rebuilds its entries from the same list the adapter shows, so index lookups line
        // up with the rows; requestLayout makes it lay out again.
        indexBar.setSourceDataFromFood(foodList)
                .requestLayout();
    }

    private void deleteSelectedFoods() {
        // Trashes whatever is selected; on success it clears the selection and leaves
        // multi-choice.
        foodViewModel.getValue().trashFoods(adapter3.getSelectedFoods(), new ResultCallback<String>() {
            @Override
            public void onSuccess(@NonNull String message, String data) {
                super.onSuccess(message, data);
                adapter3.clearSelection();
                adapter3.setMultiChoiceMode(false);
            }
        });
    }

    @Override
    public FoodAdapter createAdapter(VirtualLayoutManager layoutManager, @NonNull User user) {
        // The listeners below read adapter3, so it is assigned first.
        adapter3 = new MineAdapter(context, layoutManager, user);
        adapter3.setOnItemClickListener(new FoodAdapter.OnFoodClickListener() {
            @Override
            public void onFoodCheck(Food item) {
                hideKeyboard();
                adapter3.setMultiChoiceMode(true);
                adapter3.toggleFoodCheck(item);
                // The state is read after toggleFoodCheck, giving 10 when the food is now checked
                // and 20 when it is not, tagged with page 3.
                EventBus.getDefault().post(new TrackEvents.FoodMultiChoiceEvent(3,
                        item.isCheck ? 10 : 20));
            }

            @Override
            public void onFoodClick(Food item) {
                hideKeyboard();
                // The analytics event needs both meal and source; the tracking screen opens either
                // way.
                if (meal != null && source != null) {
                    EventBus2.dispatchAll(new AddFoodSearchTapped(
                            searchKey,
                            meal,
                            "My Food",
                            source
                    ));
                }

                y0(TrackFoodFragment.newInstance(item, selectedDate, trackType, source, isMealPlanAddRemove, mealPlanData, "My Foods"));
            }
        });
        adapter3.setOnUpgradeListener(() -> FoodMineFragment.showMineUpgrade());
        // Replays a list loaded before the adapter existed. The null check skips this when nothing
        // has loaded yet, and setFoodList also fills the index bar.
        List<Food> loaded = foodViewModel.getValue().getMyFoods().getValue();
        if (loaded != null) {
            setFoodList(loaded);
        }
        return adapter3;
    }

    public static void setFoods(FoodMineFragment f, List<Food> foods) {
        f.setFoodList(foods);
    }

    public static void showMineUpgrade() {
        postMineUpgradeEvent();
    }

    @Subscribe
    public void foodOperateEvent(TrackEvents.FoodOperateEvent event) {
        // Only events posted for the my-foods page (3) are handled here
        if (event.eventPage != 3) {
            return;
        }
        switch (event.operateType) {
            case 10:
                // Operation 10 adds the selected foods to the tracker for selectedDate and
                // trackType, without checking for an empty selection.
                foodViewModel.getValue().addFoodsToTracker(selectedDate, trackType, adapter3.getSelectedFoods(), new ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(@NonNull String message, Boolean data) {
                        super.onSuccess(message, data);
                        adapter3.clearSelection();
                        adapter3.setMultiChoiceMode(false);
                    }
                });
                break;
            case 30:
                deleteSelectedFoods();
                break;
            case 20:
                // Operation 20 on this page marks the selected foods as favorites with true, where
                // the favorites page passes false.
                foodViewModel.getValue().setFoodsFavorite(adapter3.getSelectedFoods(), true, new ResultCallback<String>() {
                    @Override
                    public void onSuccess(@NonNull String message, String data) {
                        super.onSuccess(message, data);
                        adapter3.clearSelection();
                        adapter3.setMultiChoiceMode(false);
                    }
                });
                break;
            // Operation 40 drops the selection and leaves multi-choice.
            case 40:
                adapter3.clearSelection();
                adapter3.setMultiChoiceMode(false);
                break;
            case 50:
                List<Food> selectedFoods = adapter3.getSelectedFoods();
                // Operation 50 saves only foods, passing an empty recipe list, and each emitted
                // Resource is handled by handleStatus.
                foodStoreViewModel.getValue().saveItems(selectedFoods, java.util.Collections.emptyList())
                        .observe(this, resource -> handleResource(this, resource));
                break;
        }
    }

    @Override
    protected void onSearch(String keywords, String source, String meal) {
        // Only the keywords are used; the base class has already stored source and meal.
        foodViewModel.getValue().loadMyFoods(keywords);
    }

    public static void handleResource(FoodMineFragment f, Resource resource) {
        f.handleStatus(resource);
    }
}
