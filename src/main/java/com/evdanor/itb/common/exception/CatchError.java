package com.evdanor.itb.common.exception;

import io.reactivex.functions.Function;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import logging.Logger;

/**
 * Passes an {@link ApiException} through unchanged and turns any other error
 * into an ApiException carrying the configured error code.
 */

public class CatchError implements Function<Observable<Throwable>, ObservableSource<?>> {

    private int errorCode;

    public CatchError(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public ObservableSource<?> apply(Observable<Throwable> error) throws Exception {
        return error.flatMap(it -> {
            if (it instanceof ApiException) {
                return Observable.error(it);
            } else {
                // Only non-ApiException errors are logged before being wrapped.
                Logger.e(it, "CatchError");
                return Observable.error(new ApiException(errorCode, ErrorHandler.getErrorMessageByCode(errorCode)));
            }
        });
    }
}
