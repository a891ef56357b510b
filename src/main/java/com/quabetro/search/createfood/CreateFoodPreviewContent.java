/*
 * Renders the create-food screen for previews as a Kotlin function of a Composer and its changed
 * flags. Each branch builds a new mock view model and a back callback that only returns Unit. It
 * also builds a save callback that forwards the saved item's food to a ViewModelCallback.
 */
package com.quabetro.search.createfood;

import androidx.compose.runtime.Composer;

import com.evdanor.itb.business.viewmodel.ViewModelCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Both variants render the create-food screen over a mock view model. They differ only in the
 * index given to the callback (the back press does nothing in a preview).
 */
public final class CreateFoodPreviewContent implements Function2 {
    /**
     * Takes branch 0, which builds its ViewModelCallback with index 16.
     */
    public static final CreateFoodPreviewContent MOCK_PREVIEW = new CreateFoodPreviewContent(0);
    /**
     * Takes the default branch, which builds its callback with index 17.
     */
    public static final CreateFoodPreviewContent DEFAULT_PREVIEW = new CreateFoodPreviewContent(1);
    public final int variant;

    public CreateFoodPreviewContent(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any variant other than 0, not just 1, takes the default branch.
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                // When the changed flags masked with 11 equal 2 and the composer allows skipping,
                // no mock or callback is built.
                if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // A new mock is created every time this branch runs rather than kept between
                    // compositions.
                    CreateFoodMockViewModel createFoodMockViewModel = new CreateFoodMockViewModel();
                    Function0<Unit> transform = () -> Unit.INSTANCE;
                    ViewModelCallback viewModelCallback = new ViewModelCallback(16);
                    // The save lambda calls saved.getFood() before the callback, so saved must be
                    // non-null or this throws NullPointerException. 3456 is the changed-flags
                    // value passed on.
                    CreateFoodScreens.INSTANCE.CreateFoodScreen(createFoodMockViewModel, transform, saved -> {
                        viewModelCallback.invoke(saved.getFood());
                        return Unit.INSTANCE;
                    }, composer, 3456);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Same as branch 0 except that the callback gets index 17.
                    CreateFoodMockViewModel createFoodMockViewModel = new CreateFoodMockViewModel();
                    Function0<Unit> transform = () -> Unit.INSTANCE;
                    ViewModelCallback viewModelCallback = new ViewModelCallback(17);
                    CreateFoodScreens.INSTANCE.CreateFoodScreen(createFoodMockViewModel, transform, saved -> {
                        viewModelCallback.invoke(saved.getFood());
                        return Unit.INSTANCE;
                    }, composer, 3456);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
