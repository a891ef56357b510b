/*
 * Retrofit interface for the Fitbit endpoints, written as Kotlin suspend functions: each method
 * takes a Continuation last and returns Object. The relative paths sync-fitbit-only, fitbitlogout
 * and fitbitsync resolve against the configured base URL. fitbitSync sends a FitbitResponse as the
 * request body.
 */
package api;

import com.evdanor.itb.common.entities.SyncFitBitResponse;
import com.evdanor.itb.common.exception.ApiException;

import kotlin.coroutines.Continuation;

import fitbit.FitbitResponse;
import fitbit.FitbitTokenResponse;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface FitbitApi {

    @POST("sync-fitbit-only")
    public abstract Object syncFitbitOnly(@NotNull Continuation<? super SyncFitBitResponse> continuation) throws ApiException;

    @POST("fitbitlogout")
    public abstract Object fitbitLogout(@NotNull Continuation<? super FitbitResponse> continuation);

    /**
     * The absolute URL bypasses the base URL and posts form-encoded OAuth fields to Fitbit's token
     * endpoint. The authorization value is sent as a header, not as a field.
     */
    @FormUrlEncoded
    @POST("https://api.fitbit.com/oauth2/token")
    Object fitbitToken(
            @Header("Authorization") @NotNull String authorization,
            @Field("grant_type") @NotNull String grantType,
            @Field("code") @NotNull String code,
            @Field("client_id") @NotNull String clientId,
            @Field("redirect_uri") @NotNull String redirectUri,
            @NotNull Continuation<? super FitbitTokenResponse> continuation
    );

    @POST("fitbitsync")
    public abstract Object fitbitSync(@Body @NotNull FitbitResponse body, @NotNull Continuation<? super FitbitResponse> continuation);
}
