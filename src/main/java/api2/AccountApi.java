package api2;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.DELETE;

import wf.a_2;

public interface AccountApi {
    /**
     * Takes no arguments, so the account is named in neither path, query nor body.
     */
    @DELETE("user-info")
    Object deleteAccount(@NotNull a_2<? super Unit> continuation);
}
