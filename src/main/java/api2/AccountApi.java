/*
 * Retrofit suspend call sending DELETE to user-info, with no parameters; success yields Unit.
 */
package api2;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.DELETE;

import kotlin.coroutines.Continuation;

public interface AccountApi {
    @DELETE("user-info")
    Object deleteAccount(@NotNull Continuation<? super Unit> continuation);
}
