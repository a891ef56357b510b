/*
 * Provides the Compose body of the create-food fragment. On each composition that is not skipped,
 * it reads the fragment's view model and passes it, with two callback objects bound to the
 * fragment, to CreateFoodScreen.
 */
package com.quabetro.search.createfood;

import androidx.compose.runtime.Composer;

import com.evdanor.itb.business.service.DispatchFunction;
import com.evdanor.itb.business.viewmodel.BusinessViewModelAction;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CreateFoodFragmentContent implements Function2 {
    public final CreateFoodFragment fragment;

    public CreateFoodFragmentContent(CreateFoodFragment createFoodFragment) {
        this.fragment = createFoodFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the changed flags masked with 11 equal 2 and the composer allows skipping, nothing
        // is read or created.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            CreateFoodFragmentFactory createFoodFragmentFactory = CreateFoodFragment.Companion;
            CreateFoodFragment createFoodFragment = this.fragment;
            // getViewModel must return a CreateFoodProdViewModel, or this cast throws
            // ClassCastException.
            CreateFoodProdViewModel createFoodProdViewModel = (CreateFoodProdViewModel) createFoodFragment.getViewModel();
            // Both callbacks hold this fragment and are built anew on every composition that is
            // not skipped, with indices 12 and 22 passed through as given.
            DispatchFunction dispatchFunction = new DispatchFunction(createFoodFragment, 12);
            BusinessViewModelAction businessViewModelAction = new BusinessViewModelAction(createFoodFragment, 22);
            // The final 64 is the changed-flags value handed to CreateFoodScreen along with the
            // composer.
            CreateFoodScreens.CreateFoodScreen(createFoodProdViewModel, dispatchFunction, businessViewModelAction, composer, 64);
        }
        return Unit.INSTANCE;
    }
}
