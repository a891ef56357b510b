/*
 * Declares the app server's HTTP endpoints as a Retrofit interface, covering sign-in and accounts,
 * foods, recipes, meal plans, community posts, groups and follows, notifications, subscriptions,
 * sync and Fitbit. Each method either returns an RxJava Observable, Single or Completable, or is a
 * Kotlin suspend function, seen here as an Object return with a trailing Continuation that
 * Retrofit resumes with the decoded reply. Relative paths resolve against the client's base URL,
 * while exchangeFitbitToken and convertCurrency give absolute URLs, which Retrofit uses as
 * written. Many paths serve several methods that differ only in verb or in the query and form keys
 * they send, so a path alone does not identify a call.
 */
package api2;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import com.evdanor.itb.common.billing.ReceiptPayload;
import com.evdanor.itb.common.db.entities.Food;
import com.evdanor.itb.common.db.entities.Recipe;
import com.evdanor.itb.common.db.entities.SpoonacularRecipe;
import com.evdanor.itb.common.db.entities.Subscription;
import com.evdanor.itb.common.db.entities.User;
import com.evdanor.itb.common.entities.BasicResponse;
import com.evdanor.itb.common.entities.BrandFood;
import com.evdanor.itb.common.entities.BrandSummary;
import com.evdanor.itb.common.entities.Category;
import com.evdanor.itb.common.entities.Comment;
import com.evdanor.itb.common.entities.CommunityUser;
import com.evdanor.itb.common.entities.ContactRequest;
import com.evdanor.itb.common.entities.ContactResponse;
import com.evdanor.itb.common.entities.CurrencyConvert;
import com.evdanor.itb.common.entities.FoodV2Request;
import com.evdanor.itb.common.entities.GroceryAisle;
import com.evdanor.itb.common.entities.Group;
import com.evdanor.itb.common.entities.GroupApply;
import com.evdanor.itb.common.entities.GroupBrief;
import com.evdanor.itb.common.entities.GroupJoinedStatus;
import com.evdanor.itb.common.entities.GroupUnreadPostCount;
import com.evdanor.itb.common.entities.InfoJsonBox;
import com.evdanor.itb.common.entities.MealPlan;
import com.evdanor.itb.common.entities.MealPlanCategory;
import com.evdanor.itb.common.entities.MealPlanCreator;
import com.evdanor.itb.common.entities.MentionUser;
import com.evdanor.itb.common.entities.Notification;
import com.evdanor.itb.common.entities.NotificationMetadata;
import com.evdanor.itb.common.entities.NotificationRead;
import com.evdanor.itb.common.entities.Post;
import com.evdanor.itb.common.entities.PostResponse;
import com.evdanor.itb.common.entities.PriceVariant;
import com.evdanor.itb.common.entities.ProInfo;
import com.evdanor.itb.common.entities.PromoCode;
import com.evdanor.itb.common.entities.RecentTracks;
import com.evdanor.itb.common.entities.RecipeRequest;
import com.evdanor.itb.common.entities.Restaurant;
import com.evdanor.itb.common.entities.RestoreInfo;
import com.evdanor.itb.common.entities.ShareRequest;
import com.evdanor.itb.common.entities.SyncRequest;
import com.evdanor.itb.common.entities.SyncResponse;
import com.evdanor.itb.common.entities.Tag;
import com.evdanor.itb.common.entities.UserIdInfo;

import fitbit.FitbitResponse;
import fitbit.FitbitTokenResponse;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;

import app.mealplan.request.FollowMealPlanRequest;
import app.mealplan.request.MealPlanUserResponse;
import app.mealplan.request.PostMealPlanRequest;
import app.mealplan.request.UpdateMealPlanDateBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

import kotlin.coroutines.Continuation;

public interface ItbApi {

    @FormUrlEncoded
    @POST("login")
    @NotNull
    Observable<User> login(@Field("email") String email, @Field("password") String password,
            @Field("googleToken") String googleToken);

    /**
     * The reply is decoded as a plain string-to-string map rather than a typed class, so callers
     * read its keys by name.
     */
    @FormUrlEncoded
    @POST("forgotpassword")
    @NotNull
    Observable<HashMap<String, String>> requestPasswordReset(@Field("email") @NotNull String email);

    /**
     * Same path as checkEmailExists; the two requests differ only in whether the form carries a
     * username or an email field.
     */
    @FormUrlEncoded
    @POST("check-sign-up")
    @NotNull
    Observable<BasicResponse> checkUsername(@Field("username") @NotNull String username);

    @FormUrlEncoded
    @POST("check-sign-up")
    @NotNull
    Observable<BasicResponse> checkEmailExists(@Field("email") String email);

    @POST("createaccount")
    @NotNull
    Observable<User> createAccount(@Body @NotNull User user);

    /**
     * getUserByUsername uses the same GET path with a username key instead; a null id is dropped
     * from the query, leaving the request with no parameter at all.
     */
    @GET("user-info")
    @NotNull
    Observable<User> getUserById(@Query("id") String id);

    @GET("user-info")
    @NotNull
    Observable<User> getUserByUsername(@Query("username") @NotNull String username);

    /**
     * POST to the path the two getters read and that AccountApi sends DELETE to; the Single emits
     * the returned User once or signals an error.
     */
    @POST("user-info")
    @NotNull
    Single<User> updateUser(@Body @NotNull User user);

    /**
     * PUT carries only the phone number, while verifyPhone uses POST on the same path and sends
     * that number together with a code.
     */
    @FormUrlEncoded
    @PUT("phone-verification")
    Object updatePhoneVerification(@Field("to") String phone, @NotNull Continuation<? super BasicResponse> continuation);

    @FormUrlEncoded
    @POST("phone-verification")
    Object verifyPhone(@Field("to") String phone, @Field("code") String code,
            @NotNull Continuation<? super BasicResponse> continuation);

    @GET("internal-brand")
    @NotNull
    Observable<BrandSummary> getBrandSummary();

    /**
     * Decoded as a list, so one UPC can yield zero or several foods and callers must handle both.
     */
    @GET("food")
    @NotNull
    Single<List<Food>> getFoodByUpc(@Query("upc") @NotNull String upc);

    @POST("fitbitsync")
    @NotNull
    Observable<FitbitResponse> syncFitbit(@Body @NotNull FitbitResponse body);

    @GET("experiment")
    @NotNull
    Observable<List<PriceVariant>> getPriceExperiments(@Query("id") int id);

    /** The Smart Search price variant the server put the caller in (SmartSearchWorker reads the first). */
    @GET("price-variant")
    @NotNull
    Observable<List<PriceVariant>> getPriceVariant();

    /**
     * Wrapped in Retrofit's Response so the caller gets the HTTP status and headers along with the
     * page of notifications; page and size are sent as query numbers.
     */
    @GET("notification")
    @NotNull
    Observable<Response<List<Notification>>> getNotifications(@Query("page") int page, @Query("size") int size);

    /**
     * Absolute URL, so the base URL is not used. The form follows the OAuth 2.0 authorization-code
     * exchange, trading the code and redirect_uri from the authorize step for tokens; the caller
     * passes the entire Authorization header value.
     */
    @FormUrlEncoded
    @POST("https://api.fitbit.com/oauth2/token")
    @NotNull
    Observable<FitbitTokenResponse> exchangeFitbitToken(@Header("Authorization") @NotNull String auth,
            @Field("grant_type") @NotNull String grantType, @Field("code") @NotNull String code,
            @Field("client_id") @NotNull String clientId, @Field("redirect_uri") @NotNull String redirectUri);

    /**
     * PUT on the path that getNotifications reads with GET; the NotificationRead body is the only
     * payload.
     */
    @PUT("notification")
    @NotNull
    Observable<BasicResponse> markNotificationRead(@Body @NotNull NotificationRead notification);

    /**
     * Absolute URL with amount=1 and to=USD fixed; Retrofit appends access_key and from after
     * them. For example, from=EUR asks for the value of one euro in US dollars.
     */
    @GET("https://apilayer.net/api/convert?amount=1&to=USD")
    @NotNull
    Observable<CurrencyConvert> convertCurrency(@Query("access_key") @NotNull String token,
            @Query("from") @NotNull String currency);

    @POST("fitbitlogout")
    @NotNull
    Observable<FitbitResponse> fitbitLogout();

    @FormUrlEncoded
    @POST("feature")
    @NotNull
    Observable<ProInfo> submitFeature(@Field("featurename") @NotNull String feature);

    /**
     * POST whose only data is the code in the query string; deletePromo sends the same key with
     * DELETE and reads the body as Unit, so its caller learns only success or failure.
     */
    @POST("promo")
    @NotNull
    Observable<PromoCode> applyPromo(@Query("code") @NotNull String promoCode);

    @DELETE("promo")
    @NotNull
    Single<Unit> deletePromo(@Query("code") @NotNull String promoCode);

    /**
     * Both this and restoreHistory reply with a Subscription, from a receipt payload here and from
     * restore info there.
     */
    @POST("subscription")
    @NotNull
    Single<Subscription> createSubscription(@Body @NotNull ReceiptPayload payload);

    @POST("restore-history")
    @NotNull
    Single<Subscription> restoreHistory(@Body @NotNull RestoreInfo restoreInfo);

    /**
     * The body wraps RecentTracks in an InfoJsonBox, while getRecents decodes a bare RecentTracks
     * from GET on the same path.
     */
    @POST("recents")
    Object postRecentTracks(@Body @NotNull InfoJsonBox<RecentTracks> tracks,
            @NotNull Continuation<? super Unit> continuation);

    @GET("recents")
    Object getRecents(@NotNull Continuation<? super RecentTracks> continuation);

    /**
     * One of three GETs on search-food-v2: searchZeroBiteFood adds zeroBites, written as true or
     * false, and autocompleteFood adds autocomplete and decodes plain strings instead of foods.
     */
    @GET("search-food-v2")
    Object searchFood(@Query("searchKey") @NotNull String searchKey,
            @NotNull Continuation<? super List<? extends Food>> continuation);

    @GET("search-food-v2")
    Object searchZeroBiteFood(@Query("searchKey") @NotNull String searchKey, @Query("zeroBites") boolean zeroBites,
            @NotNull Continuation<? super List<? extends Food>> continuation);

    /**
     * POST on the search path with a FoodV2Request body resolves to a single Food, not a list.
     */
    @POST("search-food-v2")
    Object searchFoodV2(@Body @NotNull FoodV2Request body, @NotNull Continuation<? super Food> continuation);

    @GET("search-food-v2")
    Object autocompleteFood(@Query("searchKey") @NotNull String searchKey, @Query("autocomplete") int autocomplete,
            @NotNull Continuation<? super List<String>> continuation);

    @GET("zero-bite-foods-v2")
    Object getZeroBiteFoods(@NotNull Continuation<? super List<? extends Food>> continuation);

    @GET("food-locally")
    @NotNull
    Single<Food> getLocalFood(@Query("id") @NotNull String id);

    /**
     * getBrandFoods uses the same path and sends a brand id under this same category key, plus
     * parentid.
     */
    @GET("internalfood")
    @NotNull
    Single<List<Restaurant>> getRestaurants(@Query("category") @NotNull String restaurantType);

    @GET("internalfood")
    @NotNull
    Observable<List<BrandFood>> getBrandFoods(@Query("category") @NotNull String brandId,
            @Query("parentid") @NotNull String categoryId);

    @POST("food")
    @NotNull
    Observable<Food> createFood(@Body @NotNull Food food);

    /**
     * GET matches by deviceId and groupId query values; matchContacts posts a ContactRequest body
     * to the same path instead.
     */
    @GET("contact-list-match")
    @NotNull
    Observable<ContactResponse> matchContactsByDevice(@Query("deviceId") @NotNull String deviceId,
            @Query("groupId") @NotNull String groupId);

    @POST("contact-list-match")
    @NotNull
    Observable<ContactResponse> matchContacts(@Body @NotNull ContactRequest body);

    /**
     * With Retrofit's RxJava adapter and this Response wrapper, a non-2xx reply still arrives as a
     * value, with body() null and the error in errorBody(), instead of failing the Single.
     */
    @POST("recipe")
    @NotNull
    Single<Response<Recipe>> createRecipe(@Body @NotNull RecipeRequest body);

    @GET("recipe")
    @NotNull
    Single<Recipe> getRecipe(@Query("id") String id);

    /**
     * Same path as SpoonacularApi.getSpoonacularRecipeDetails, here without includeFood and as an
     * Observable.
     */
    @GET("spoonacular-recipe")
    @NotNull
    Observable<SpoonacularRecipe> getSpoonacularRecipe(@Query("id") String id);

    /**
     * discussion-my-group serves four calls: this and getMyGroups page with GET, searchMyGroups
     * adds userId and searchKey, and getGroupJoinedStatus POSTs a UserIdInfo body.
     */
    @GET("discussion-my-group")
    Object fetchMyGroups(@Query("page") int page, @Query("size") int size,
            @NotNull Continuation<? super List<Group>> continuation);

    /**
     * The reply is read as a map of string keys to booleans, as leaveGroup, joinGroup and
     * replyGroupApply also do.
     */
    @FormUrlEncoded
    @POST("discussion-close-comment")
    @NotNull
    Observable<HashMap<String, Boolean>> closeComment(@Field("id") String id);

    /**
     * type=1 is fixed in the path; getFollowing is identical except for type=2.
     */
    @GET("user-follow?type=1")
    @NotNull
    Observable<List<CommunityUser>> getFollowers(@Query("userId") @NotNull String userId,
            @Query("searchKey") @NotNull String searchKey, @Query("page") int page, @Query("size") int size);

    @POST("discussion-my-group")
    @NotNull
    Observable<List<GroupJoinedStatus>> getGroupJoinedStatus(@Body @NotNull UserIdInfo userIdInfo);

    /**
     * goal and type go in the form body here, while removeFavorite sends the same two as query
     * values with DELETE.
     */
    @FormUrlEncoded
    @POST("favorite")
    @NotNull
    Single<PostResponse> addFavorite(@Field("goal") String goal, @Field("type") @NotNull String type);

    @FormUrlEncoded
    @POST("discussion-leave-group")
    @NotNull
    Observable<HashMap<String, Boolean>> leaveGroup(@Field("groupId") String groupId);

    /**
     * Retrofit drops a null searchKey, categoryId or categoryName from the query, so any of these
     * filters can be left unset.
     */
    @GET("discussion-group-search")
    Object searchGroups(@Query("searchKey") String searchKey, @Query("categoryId") String categoryId,
            @Query("categoryName") String categoryName, @Query("page") int page, @Query("size") int size,
            @NotNull Continuation<? super List<Group>> continuation);

    @GET("user-discussion")
    @NotNull
    Single<List<Post>> getUserPosts(@Query("userId") String userId, @Query("page") int page, @Query("size") int size);

    /**
     * markGroupPostRead POSTs to the same path with groupId and discussionId in the query and no
     * body.
     */
    @GET("discussion-unread")
    Object getGroupUnreadPostCount(@Query("groupId") @NotNull String groupId,
            @NotNull Continuation<? super GroupUnreadPostCount> continuation);

    /**
     * page=1 and size=20 are fixed in the path, so only the key varies and callers cannot ask for
     * later pages.
     */
    @GET("discussion-tag?page=1&size=20")
    @NotNull
    Observable<List<Tag>> searchTags(@Query("key") @NotNull String key);

    @DELETE("discussion")
    @NotNull
    Observable<PostResponse> deletePost(@Query("id") String id);

    @DELETE("recipe-collection")
    @NotNull
    Observable<PostResponse> removeRecipeFromCollection(@Query("recipe_id") @NotNull String recipeId);

    /**
     * sharePost also POSTs to discussion, with a ShareRequest body and a Post reply; the body type
     * is what separates the two.
     */
    @POST("discussion")
    @NotNull
    Single<Comment> postComment(@Body @NotNull Comment comment);

    /**
     * One of several GETs on discussion told apart by query keys: category here, parentId for
     * getComments, groupId for getGroupPosts, id for getPost, tag for getPostsByTag, and similar,
     * mine and favorite for getFilteredPosts.
     */
    @GET("discussion")
    @NotNull
    Observable<List<Post>> getPostsByCategory(@Query("category") @NotNull String category, @Query("page") int page,
            @Query("size") int size);

    @GET("discussion")
    @NotNull
    Observable<List<Comment>> getComments(@Query("parentId") @NotNull String parentId, @Query("page") int page,
            @Query("size") int size);

    @GET("discussion-group-category")
    @NotNull
    Observable<List<Category>> getGroupCategories();

    @GET("discussion")
    @NotNull
    Observable<List<Post>> getGroupPosts(@Query("groupId") String groupId, @Query("page") int page, @Query("size") int size);

    /**
     * category=creators is fixed in the path, so this reads the same meal-plan path as
     * getMealPlans but decodes creators rather than plans.
     */
    @GET("meal-plan?category=creators")
    @NotNull
    Single<List<MealPlanCreator>> getMealPlanCreators(@Query("page") int page);

    /**
     * The enum value is turned into query text by Retrofit's string conversion; a null category is
     * omitted.
     */
    @GET("meal-plan")
    @NotNull
    Single<List<MealPlan>> getMealPlans(@Query("category") MealPlanCategory category, @Query("page") int page);

    /**
     * updateMealPlan PUTs the same MealPlanRequest and reads the same response type, so only the
     * verb separates create from update.
     */
    @POST("meal-plan")
    @NotNull
    Single<CreateMealPlanResponse> createMealPlan(@Body @NotNull MealPlanRequest body);

    /**
     * Retrofit sends each list element as its own parameter: tags ["a","b"] becomes two tags[]
     * parameters, and an empty list adds none.
     */
    @GET("meal-plan-search")
    @NotNull
    Single<List<MealPlan>> searchMealPlans(@Query("text") @NotNull String text,
            @Query("tags[]") @NotNull List<String> tags, @Query("plans[]") @NotNull List<String> plans,
            @Query("page") int page);

    @POST("discussion")
    @NotNull
    Observable<Post> sharePost(@Body @NotNull ShareRequest shareRequest);

    /**
     * Completable: only completion or an error reaches the caller, and no body is decoded.
     */
    @DELETE("meal-plan")
    @NotNull
    Completable deleteMealPlan(@Query("id") @NotNull String id);

    @GET("meal-plan-discussion")
    @NotNull
    Single<List<Post>> getMealPlanPosts(@Query("meal_plan_id") @NotNull String mealPlanId, @Query("page") int page,
            @Query("size") int size);

    /**
     * Suspend twin of getUserGroups, with the same path and query values, resumed with the list
     * instead of emitting it.
     */
    @GET("discussion-group-list")
    Object fetchUserGroups(@Query("userId") @NotNull String userId, @Query("page") int page, @Query("size") int size,
            @NotNull Continuation<? super List<Group>> continuation);

    @PUT("meal-plan")
    @NotNull
    Single<CreateMealPlanResponse> updateMealPlan(@Body @NotNull MealPlanRequest body);

    /**
     * fetchRecommendedGroups is the suspend form of this GET; getOnboardingRecommendedGroups uses
     * a separate path.
     */
    @GET("discussion-recommend-group")
    @NotNull
    Observable<List<Group>> getRecommendedGroups();

    @GET("discussion-group-list")
    @NotNull
    Observable<List<Group>> getUserGroups(@Query("userId") @NotNull String userId, @Query("page") int page,
            @Query("size") int size);

    @FormUrlEncoded
    @POST("user-report")
    @NotNull
    Observable<BasicResponse> reportUser(@Field("userId") String userId, @Field("reason") String reason);

    @FormUrlEncoded
    @POST("discussion-love")
    @NotNull
    Observable<PostResponse> lovePost(@Field("discussion_id") String discussionId);

    @DELETE("recipe")
    @NotNull
    Observable<PostResponse> deleteRecipe(@Query("id") @NotNull String id);

    /**
     * getTopPosts reads the same path with no groupId.
     */
    @GET("discussion-top")
    @NotNull
    Observable<List<Post>> getGroupPinnedPosts(@Query("groupId") String groupId);

    /**
     * result is sent as a form number, as in replyGroupInvite; the values it may take are not
     * checked here.
     */
    @FormUrlEncoded
    @POST("discussion-group-apply")
    @NotNull
    Observable<HashMap<String, Boolean>> replyGroupApply(@Field("notificationId") String notificationId,
            @Field("result") int result);

    /**
     * SyncRequest out, SyncResponse back; syncInit instead reads one table by name a page at a
     * time with GET and the same response type.
     */
    @POST("sync")
    Object sync(@Body @NotNull SyncRequest request, @NotNull Continuation<? super SyncResponse> continuation);

    /**
     * DELETE with the id in the query; blockUser POSTs the same key as a form field.
     */
    @DELETE("discussion-block")
    @NotNull
    Observable<PostResponse> unblockUser(@Query("blocked_user_id") String blockedUserId);

    @GET("discussion-my-group")
    Object searchMyGroups(@Query("userId") @NotNull String userId, @Query("searchKey") @NotNull String searchKey,
            @Query("page") int page, @Query("size") int size, @NotNull Continuation<? super List<Group>> continuation);

    @GET("sync-init")
    Object syncInit(@Query("table") @NotNull String table, @Query("page") int page,
            @NotNull Continuation<? super SyncResponse> continuation);

    /**
     * pinPost and unpinPost post the same id field to discussion-top and differ only in the fixed
     * result query, 1 here and 0 there.
     */
    @FormUrlEncoded
    @POST("discussion-top?result=1")
    @NotNull
    Observable<BasicResponse> pinPost(@Field("id") String id);

    /**
     * parentId may be null, and Retrofit then omits parent_id, sending only the prefix.
     */
    @GET("discussion-mention")
    @NotNull
    Observable<List<MentionUser>> getMentionUsers(@Query("prefix") @NotNull String prefix,
            @Query("parent_id") String parentId);

    @GET("search-food-by-natural-language")
    @NotNull
    Observable<List<Food>> searchFoodByNaturalLanguage(@Query("query") @NotNull String query);

    /**
     * Both ids are optional form fields; a null one is left out of the form.
     */
    @FormUrlEncoded
    @POST("abuse")
    @NotNull
    Observable<PostResponse> reportAbuse(@Field("abusiveuserid") String abusiveUserId,
            @Field("abusivediscussionid") String abusiveDiscussionId);

    /** A user's report of wrong data in a food or recipe: its id, its type and the report's text. */
    @FormUrlEncoded
    @POST("flag-data")
    @NotNull
    Observable<PostResponse> flagData(@Field("id") String id, @Field("type") String type, @Field("report") String report);

    /**
     * discussion-group takes GET by id in getGroup, POST in createGroup and PUT in updateGroup
     * with a GroupBrief body, and DELETE here.
     */
    @DELETE("discussion-group")
    @NotNull
    Observable<BasicResponse> deleteGroup(@Query("id") String id);

    @FormUrlEncoded
    @POST("discussion-invite-group")
    @NotNull
    Observable<BasicResponse> inviteToGroup(@Field("userId") String userId, @Field("groupId") String groupId);

    @FormUrlEncoded
    @POST("discussion-join-group")
    @NotNull
    Observable<HashMap<String, Boolean>> joinGroup(@Field("groupId") String groupId);

    /**
     * followUser posts followeeId as a form field; unfollowUser sends the same key in the query of
     * a DELETE.
     */
    @FormUrlEncoded
    @POST("user-follow")
    @NotNull
    Observable<BasicResponse> followUser(@Field("followeeId") String followeeId);

    @POST("meal-plan-discussion")
    @NotNull
    Single<Post> postMealPlanDiscussion(@Body @NotNull PostMealPlanRequest body);

    @GET("discussion")
    @NotNull
    Observable<Post> getPost(@Query("id") String id);

    /**
     * meal-plan-user: followMealPlan POSTs, this PUTs an UpdateMealPlanDateBody, and
     * unfollowMealPlan DELETEs by meal_plan_id; the two writes share MealPlanUserResponse.
     */
    @PUT("meal-plan-user")
    @NotNull
    Single<MealPlanUserResponse> updateMealPlanUser(@Body @NotNull UpdateMealPlanDateBody body);

    @DELETE("user-follow")
    @NotNull
    Observable<BasicResponse> unfollowUser(@Query("followeeId") String followeeId);

    /** Stops followerId following the user; the second value is the reason given. */
    @DELETE("user-follower")
    @NotNull
    Observable<BasicResponse> removeFollower(@Query("followerId") String followerId, @Query("reason") String reason);

    /**
     * groupId and searchKey are nullable, so either can drop out of the query, while page and size
     * are always sent.
     */
    @GET("discussion-group-member")
    @NotNull
    Observable<List<CommunityUser>> getGroupMembers(@Query("groupId") String groupId, @Query("searchKey") String searchKey,
            @Query("page") int page, @Query("size") int size);

    @FormUrlEncoded
    @POST("discussion-block")
    @NotNull
    Observable<PostResponse> blockUser(@Field("blocked_user_id") String blockedUserId);

    @GET("discussion")
    @NotNull
    Observable<List<Post>> getPostsByTag(@Query("tag") @NotNull String tag, @Query("page") int page,
            @Query("size") int size);

    @FormUrlEncoded
    @POST("discussion-top?result=0")
    @NotNull
    Observable<BasicResponse> unpinPost(@Field("id") String id);

    @FormUrlEncoded
    @POST("discussion-invite-reply")
    @NotNull
    Observable<BasicResponse> replyGroupInvite(@Field("notificationId") String notificationId, @Field("result") int result);

    @POST("discussion-group")
    @NotNull
    Observable<Group> createGroup(@Body @NotNull GroupBrief groupBrief);

    @GET("user-follow?type=2")
    @NotNull
    Observable<List<CommunityUser>> getFollowing(@Query("userId") @NotNull String userId,
            @Query("searchKey") @NotNull String searchKey, @Query("page") int page, @Query("size") int size);

    @GET("discussion-metadata")
    @NotNull
    Single<NotificationMetadata> getNotificationMetadata(@Query("id") @NotNull String id);

    @POST("discussion-unread")
    Object markGroupPostRead(@Query("groupId") @NotNull String groupId,
            @Query("discussionId") @NotNull String discussionId, @NotNull Continuation<? super BasicResponse> continuation);

    @GET("discussion-my-group")
    @NotNull
    Observable<List<Group>> getMyGroups(@Query("page") int page, @Query("size") int size);

    @GET("discussion-recommend-group")
    Object fetchRecommendedGroups(@NotNull Continuation<? super List<Group>> continuation);

    @GET("discussion-group-apply")
    @NotNull
    Observable<List<GroupApply>> getGroupApplies(@Query("groupId") String groupId, @Query("page") int page,
            @Query("size") int size);

    @GET("meal-plan-grocery")
    @NotNull
    Single<List<GroceryAisle>> getMealPlanGroceries(@Query("meal_plan_id") @NotNull String mealPlanId);

    @GET("discussion-group")
    @NotNull
    Observable<Group> getGroup(@Query("id") String id);

    @DELETE("meal-plan-user")
    @NotNull
    Single<Unit> unfollowMealPlan(@Query("meal_plan_id") @NotNull String mealPlanId);

    @FormUrlEncoded
    @POST("user-accept-invitation")
    @NotNull
    Observable<BasicResponse> acceptInvitation(@Field("inviterId") String inviterId);

    @DELETE("discussion-love")
    @NotNull
    Observable<PostResponse> unlovePost(@Query("discussion_id") String discussionId);

    @DELETE("favorite")
    @NotNull
    Single<PostResponse> removeFavorite(@Query("goal") String goal, @Query("type") @NotNull String type);

    @GET("meal-plan")
    @NotNull
    Single<MealPlan> getMealPlan(@Query("id") @NotNull String id);

    /**
     * Paged by page only; unlike the discussion lists there is no size parameter.
     */
    @GET("meal-plan-public")
    @NotNull
    Single<List<MealPlan>> getPublicMealPlans(@Query("user_id") @NotNull String userId, @Query("page") int page);

    @GET("discussion-top")
    @NotNull
    Observable<List<Post>> getTopPosts();

    /**
     * rate is sent as a form number and its range is not enforced here; the reply is a string map.
     */
    @FormUrlEncoded
    @POST("raterecipe")
    @NotNull
    Single<HashMap<String, String>> rateRecipe(@Field("recipe_id") @NotNull String recipeId, @Field("rate") int rate);

    @GET("discussion-group-category")
    Object fetchGroupCategories(@NotNull Continuation<? super List<? extends Category>> continuation);

    /**
     * All three filters are declared non-null strings sent every time; only page and size are
     * numeric.
     */
    @GET("discussion")
    @NotNull
    Observable<List<Post>> getFilteredPosts(@Query("similar") @NotNull String similar, @Query("mine") @NotNull String mine,
            @Query("favorite") @NotNull String favorite, @Query("page") int page, @Query("size") int size);

    @POST("meal-plan-user")
    @NotNull
    Single<MealPlanUserResponse> followMealPlan(@Body @NotNull FollowMealPlanRequest body);

    @GET("discussion-recommend-group-for-onboarding")
    @NotNull
    Observable<List<Group>> getOnboardingRecommendedGroups();

    @PUT("discussion-group")
    @NotNull
    Observable<Group> updateGroup(@Body @NotNull GroupBrief groupBrief);

    /** Whether the user loves each of the given posts, by id (CommunityPostRepository.getLoveStatus). */
    @GET("discussion-love")
    @NotNull
    Observable<java.util.Map<String, Boolean>> getLoveUrl(@Query("discussion_id") String discussionId);

    /** The first users who loved a post, size at most. */
    @GET("discussion-love-users")
    @NotNull
    Single<List<CommunityUser>> getPostReactions(@Query("discussion_id") String discussionId, @Query("size") String size);

    /** The first users who commented on a post, size at most. */
    @GET("discussion-comment-users")
    @NotNull
    Single<List<CommunityUser>> getPostFollowers(@Query("discussion_id") String discussionId, @Query("size") String size);

    /**
     * Form POST carrying only the post id; the reply is a PostResponse like lovePost and
     * blockUser.
     */
    @FormUrlEncoded
    @POST("discussion-view")
    @NotNull
    Observable<PostResponse> trackView(@Field("id") String id);
}
