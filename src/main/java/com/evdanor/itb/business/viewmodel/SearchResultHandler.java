/*
 * A Function1 callback that reports an outcome to a HomeBalanceCallback and always returns Unit.
 * Mode 0 treats its argument as a successful SparseBooleanArray result; any other mode treats the
 * argument as a Throwable.
 */
package com.evdanor.itb.business.viewmodel;

import android.util.SparseBooleanArray;

import com.evdanor.itb.business.ui.home.HomeBalanceCallback;
import com.evdanor.itb.common.exception.ApiException;
import com.evdanor.itb.common.exception.ErrorHandler;

import di.Logger2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SearchResultHandler implements Function1 {
    public final int mode;
    public final HomeBalanceCallback callback;

    public SearchResultHandler(HomeBalanceCallback homeBalanceCallback, int n) {
        this.mode = n;
        this.callback = homeBalanceCallback;
    }

    @Override
    public Object invoke(Object object) {
        switch (this.mode) {
            case 0: {
                // On success an empty string is passed as the first argument, together with the
                // array.
                this.callback.onSuccess("", (SparseBooleanArray)object);
                break;
            }
            default: {
                // The throwable is converted to an ApiException by ErrorHandler and logged through
                // Logger2 before onFailure, so the callback gets the mapped error and not the raw
                // one.
                ApiException apiException = ErrorHandler.handleException((Throwable)object);
                Logger2.logError((Throwable)object);
                this.callback.onFailure(apiException);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
