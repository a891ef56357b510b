package com.evdanor.itb.common.base;

import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BaseViewModel extends ViewModel {

    /**
     * Owned by this view model and disposed in onCleared().
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCleared() {
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
        super.onCleared();
    }
}
