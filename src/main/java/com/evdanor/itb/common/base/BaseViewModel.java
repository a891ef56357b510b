package com.evdanor.itb.common.base;

import androidx.lifecycle.ViewModel;

import ff.b_2;

public abstract class BaseViewModel extends ViewModel {

    /**
     * Owned by this view model and disposed in onCleared().
     */
    public final b_2 disposables = new b_2();

    @Override
    public void onCleared() {
        if (!disposables.c) {
            disposables.dispose();
        }
        super.onCleared();
    }
}
