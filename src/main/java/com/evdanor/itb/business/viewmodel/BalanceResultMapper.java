/*
 * Adapts a one-argument Kotlin callback to HomeBalanceCallback, and kind picks the branch on every
 * call. Kind 0 treats the argument as a Throwable, turns it into an ApiException through
 * ErrorHandler.handleException and reports onFailure. Any other kind treats it as a Balance and
 * reports onSuccess. Both branches return Unit.INSTANCE.
 */
package com.evdanor.itb.business.viewmodel;

import com.evdanor.itb.business.ui.home.HomeBalanceCallback;
import com.evdanor.itb.common.entities.Balance;
import com.evdanor.itb.common.exception.ApiException;
import com.evdanor.itb.common.exception.ErrorHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BalanceResultMapper implements Function1 {
    public final HomeBalanceCallback listener;

    public BalanceResultMapper(HomeBalanceCallback listener, int kind){
        this.kind = kind;
        this.listener = listener;
    }
    @Override
    public final Object invoke(Object object) {
        switch (this.kind) {
            case 0:
                Throwable throwable = (Throwable) object;
                ApiException apiException = ErrorHandler.handleException(throwable);
                di.Logger2.logError(throwable);
                // listener is told only after the exception is converted and passed to di.Logger2.logError.
                this.listener.onFailure(apiException);
                return  Unit.INSTANCE;
            default:
                // A non-Balance argument throws ClassCastException here, while null passes the
                // cast and reaches onSuccess next to an empty first string.
                Balance result = (Balance) object;
                this.listener.onSuccess("", result);
                return  Unit.INSTANCE;
        }
    }

    // 0 handles a failure, any other value a loaded balance
    public final int kind;
}
