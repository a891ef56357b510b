/*
 * Implementation of FitbitApi that never performs a request. Each of its four methods throws an
 * ApiException with status 400 and message "Forced error" before using its arguments or
 * continuation.
 */
package api;

import com.evdanor.itb.common.exception.ApiException;

import kotlin.coroutines.Continuation;

import fitbit.FitbitResponse;

public final class FailingFitbitApi implements FitbitApi {

    @Override
    public final Object syncFitbitOnly(Continuation continuation) throws ApiException {
        throw new ApiException(400, "Forced error");
    }

    @Override
    public final Object fitbitLogout(Continuation continuation) {
        throw sneakyThrow(new ApiException(400, "Forced error"));
    }

    @Override
    public final Object fitbitToken(String authorization, String grantType, String code, String clientId, String redirectUri, Continuation continuation) {
        throw sneakyThrow(new ApiException(400, "Forced error"));
    }

    @Override
    public final Object fitbitSync(FitbitResponse body, Continuation continuation) {
        throw sneakyThrow(new ApiException(400, "Forced error"));
    }

    // Throws the given exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the erased type T is unchecked, so the original exception escapes unchanged.
        // The RuntimeException return type lets callers write throw sneakyThrow(...) as the last
        // statement.
        throw (T) thrown;
    }
}
