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
            FoodDetailFragmentFactory fragmentFactory = FoodDetailFragment.Companion;

            FoodDetailFragment fragment = this.fragment;

            FoodDetailProdViewModel viewModel = fragment.getViewModel();
            com.evdanor.itb.business.viewmodel.BusinessViewModelAction backAction = new com.evdanor.itb.business.viewmodel.BusinessViewModelAction(fragment, 26);

            // FoodDetailAction kinds 0, 1 and 2 must stay in this order. FoodDetailScreen takes
            // them as confirm-edit, track and save by position.
            FoodDetailAction onConfirmEdit = new FoodDetailAction(fragment, 0);
            FoodDetailAction onTrack = new FoodDetailAction(fragment, 1);
            FoodDetailAction onSave = new FoodDetailAction(fragment, 2);

            // Indexes 2 and 3 of delegatedProperties must keep matching the source and
            // foodCategory delegates.
            String source = (String) fragment.sourceDelegate.getValue(fragment, FoodDetailFragment.delegatedProperties[2]);
            String foodCategory = (String) fragment.foodCategoryDelegate.getValue(fragment, FoodDetailFragment.delegatedProperties[3]);

            FoodDetailScreenKt.FoodDetailScreen(null, viewModel, backAction, onConfirmEdit, onTrack, onSave, source, foodCategory, composer, 0x40, 1);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
