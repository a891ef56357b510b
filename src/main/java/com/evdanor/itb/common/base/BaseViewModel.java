package com.evdanor.itb.common.base;

import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

public abstract class BaseViewModel extends ViewModel {

    /**
     * Owned by this view model and disposed in onCleared().
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    /** Where the save calls of subclasses report a failure: it is printed, as the repositories do. */
    public final Consumer<Throwable> errorHandler = Throwable::printStackTrace;

    @Override
    public void onCleared() {
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
        super.onCleared();
    }
}
