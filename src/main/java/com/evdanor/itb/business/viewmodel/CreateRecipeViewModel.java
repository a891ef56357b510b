/*
 * A view model that adds nothing to BaseViewModel beyond an empty public constructor.
 */
package com.evdanor.itb.business.viewmodel;

import androidx.compose.runtime.internal.StabilityInferred;

import com.evdanor.itb.common.base.BaseViewModel;

@StabilityInferred(parameters = 0)
public class CreateRecipeViewModel extends BaseViewModel {

    public CreateRecipeViewModel() {
    }

}
