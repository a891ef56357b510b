/*
 * Retrofit declarations for recipe-hub sections, search filters, section lists, search, recipe
 * details, ratings and favorites. The hub and filter calls return RxJava Singles; the rest are
 * Kotlin suspend functions that resume with the decoded body.
 */
package api2;

import com.evdanor.itb.common.db.entities.SpoonacularRecipe;
import com.evdanor.itb.common.entities.PostResponse;
import com.evdanor.itb.common.entities.RecipeFilter;
import com.evdanor.itb.common.entities.RecipeHubData;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import kotlin.coroutines.Continuation;

public interface SpoonacularApi {
    /** The recipe hub's sections: a featured "recipe-object", then "recipe-array" sections. */
    @GET("recipe-hub-v2")
    Single<List<RecipeHubData>> getRecipeHub();

    /** The recipe search's filters: each type (Dish, Cuisine, Diet, Allergy) with the values it offers. */
    @GET("recipe-filters")
    Single<List<RecipeFilter>> getRecipeFilters();

    /**
     * Same path as getRecipeHub with favorites=true fixed, but decoded straight into recipes
     * instead of hub sections.
     */
    @GET("recipe-hub-v2?favorites=true")
    Object getFavoriteRecipes(@NotNull Continuation<? super List<? extends SpoonacularRecipe>> continuation);

    /**
     * size is a nullable Integer, and a null leaves it out of the query.
     */
    @GET("recipe-section")
    Object getRecipeSection(@Query("section") @NotNull String section, @Query("size") Integer size,
            @NotNull Continuation<? super List<? extends SpoonacularRecipe>> continuation);

    @FormUrlEncoded
    @POST("rate-spoonacular-recipe")
    Object rateSpoonacularRecipe(@Field("spoonacularId") @NotNull String id, @Field("rating") int rating,
            @NotNull Continuation<? super Map<String, String>> continuation);

    /**
     * Each filters entry becomes one query parameter beside query and page; Retrofit rejects a
     * null key or value in the map.
     */
    @GET("search-recipe-by-spoonacular")
    Object searchSpoonacularRecipes(@Query("query") @NotNull String query,
            @QueryMap @NotNull Map<String, String> filters, @Query("page") int page,
            @NotNull Continuation<? super List<? extends SpoonacularRecipe>> continuation);

    @GET("spoonacular-recipe")
    Object getSpoonacularRecipeDetails(@Query("id") @NotNull String id, @Query("includeFood") boolean includeFood,
            @NotNull Continuation<? super SpoonacularRecipe> continuation);

    /**
     * Suspend forms of ItbApi's removeFavorite and addFavorite: the recipe id is sent as goal, in
     * the query for DELETE and in the form for POST.
     */
    @DELETE("favorite")
    Object removeFavoriteRecipe(@Query("goal") @NotNull String recipeId, @Query("type") @NotNull String type,
            @NotNull Continuation<? super PostResponse> continuation);

    @FormUrlEncoded
    @POST("favorite")
    Object addFavoriteRecipe(@Field("goal") @NotNull String recipeId, @Field("type") @NotNull String type,
            @NotNull Continuation<? super PostResponse> continuation);
}
