package com.quabetro.search.fooddetail;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Root content of the food detail fragment. It passes the fragment's view model, actions and
 * arguments into FoodDetailScreen.
 */
public final class FoodDetailScreenContent implements Function2 {
    public final FoodDetailFragment fragment;

    public FoodDetailScreenContent(FoodDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;

        int intValue = ((Number) obj2).intValue();

        if ((intValue & 11) != 2 || !composer.getSkipping()) {
            FoodDetailFragment fragment = this.fragment;

            FoodDetailProdViewModel viewModel = fragment.getViewModel();
            // Raw: the action (Any? to Any?) goes where the screen takes a (TrackerItem?) -> Unit.
            kotlin.jvm.functions.Function1 backAction = new com.evdanor.itb.business.viewmodel.BusinessViewModelAction(fragment, 26);

            // FoodDetailAction kinds 0, 1 and 2 must stay in this order. FoodDetailScreen takes
            // them by position as the meal plan's remove (the screen closes), the incomplete food's
            // fix (its edit) and the upgrade.
            FoodDetailAction onConfirmEdit = new FoodDetailAction(fragment, 0);
            FoodDetailAction onTrack = new FoodDetailAction(fragment, 1);
            FoodDetailAction onSave = new FoodDetailAction(fragment, 2);

            String source = fragment.getSource();
            String foodCategory = fragment.getFoodCategory();

            FoodDetailScreenKt.FoodDetailScreen(null, viewModel, backAction, onConfirmEdit, onTrack, onSave, source, foodCategory, composer, 0x40, 1);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
