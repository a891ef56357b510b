/*
 * Retrofit description of the track-streak endpoint. A form-encoded POST reports an action and a
 * count, and a GET sends calculate as a query parameter; both suspend and produce a
 * StreakInfoOptional.
 */
package com.quabetro.streaks.repository;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface StreakApi {
    @FormUrlEncoded
    @POST("track-streak")
    Object trackStreak(@Field("action") @NotNull String action, @Field("count") int count, @NotNull Continuation<? super StreakInfoOptional> continuation);

    /**
     * The relative path is resolved against the base URL of the Retrofit instance that creates
     * this interface.
     */
    @GET("track-streak")
    Object fetchStreak(@Query("calculate") int calculate, @NotNull Continuation<? super StreakInfoOptional> continuation);
}
