package com.quabetro.search.createfood;

import androidx.compose.runtime.Composer;

import com.evdanor.itb.business.viewmodel.ViewModelCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Both variants render the create-food screen over a mock view model. They differ only in the
 * indexes given to the transform and the callback.
 */
public final class CreateFoodPreviewContent implements Function2 {
    public static final CreateFoodPreviewContent MOCK_PREVIEW = new CreateFoodPreviewContent(0);
    public static final CreateFoodPreviewContent DEFAULT_PREVIEW = new CreateFoodPreviewContent(1);
    public final int variant;

    public CreateFoodPreviewContent(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                // Skip when the changed bits report no change and the composer allows skipping.
                if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // A fresh mock view model is built on every non-skipped pass, so no state
                    // survives between recompositions.
                    CreateFoodMockViewModel createFoodMockViewModel = new CreateFoodMockViewModel();
                    androidx.compose.material3.pulltorefresh.k_2 transform = new androidx.compose.material3.pulltorefresh.k_2(13);
                    ViewModelCallback viewModelCallback = new ViewModelCallback(16);
                    CreateFoodScreens.CreateFoodScreen(createFoodMockViewModel, transform, viewModelCallback, composer, 3456);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    CreateFoodMockViewModel createFoodMockViewModel = new CreateFoodMockViewModel();
                    androidx.compose.material3.pulltorefresh.k_2 transform = new androidx.compose.material3.pulltorefresh.k_2(14);
                    ViewModelCallback viewModelCallback = new ViewModelCallback(17);
                    CreateFoodScreens.CreateFoodScreen(createFoodMockViewModel, transform, viewModelCallback, composer, 3456);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
