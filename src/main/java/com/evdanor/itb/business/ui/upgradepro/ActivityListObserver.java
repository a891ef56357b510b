package com.evdanor.itb.business.ui.upgradepro;

import androidx.lifecycle.Observer;

import com.evdanor.itb.business.viewmodel.ActivityViewModel;

import java.util.List;

/**
 * Posts the user's activity list (the query of userId, kind 1: all of them) into the view model's
 * results, as ActivityViewModel's empty search shows them.
 */
public final class ActivityListObserver implements Observer<Object> {
    public final ActivityViewModel viewModel;
    public final String userId;
    public final int kind;

    public ActivityListObserver(ActivityViewModel viewModel, String userId, int kind) {
        this.viewModel = viewModel;
        this.userId = userId;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object data) {
        viewModel.resultsData.postValue((List) data);
    }
}
