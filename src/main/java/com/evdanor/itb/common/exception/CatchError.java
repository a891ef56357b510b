package com.evdanor.itb.common.exception;

import functions.Function;

import io.reactivex.r_2;
import io.reactivex.w_2;

import logging.Logger;

/**
 * Passes an {@link ApiException} through unchanged and turns any other error
 * into an ApiException carrying the configured error code.
 */

public class CatchError implements Function<r_2<Throwable>, w_2<?>> {

    private int errorCode;

    public CatchError(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public w_2<?> apply(r_2<Throwable> error) throws Exception {
        return error.flatMap(it -> {
            if (it instanceof ApiException) {
                return r_2.error(it);
            } else {
                // Only non-ApiException errors are logged before being wrapped.
                Logger.e(it, "CatchError");
                return r_2.error(new ApiException(errorCode, ErrorHandler.getErrorMessageByCode(errorCode)));
            }
        });
    }
}
