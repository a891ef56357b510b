package com.evdanor.itb.business.viewmodel;

import com.evdanor.itb.common.base.BaseViewModel;

/**
 * Adds no members beyond BaseViewModel.
 */
public class MealViewModel extends BaseViewModel {

    public MealViewModel() {

    }

}
