/*
 * Most requests go through run, which calls the callback's onStart, then either onSuccess or
 * onFailure, each followed by onFinish, on the main thread. Repository suspend calls are wrapped
 * with rxCompletable or rxSingle on the IO dispatcher, and every subscription joins the inherited
 * disposables. The report dialog is driven by three StateFlows: setReportDialogShown opens or
 * closes it, and submitReport moves reportResult through loading to success or error.
 */
package com.evdanor.itb.business.viewmodel;

import androidx.compose.runtime.internal.StabilityInferred;

import com.evdanor.itb.business.eventbus.RecipeEvents;
import com.evdanor.itb.business.repository.RecipeRepository;
import com.evdanor.itb.business.repository.UserRepository;
import com.evdanor.itb.common.base.BaseViewModel;
import com.evdanor.itb.common.db.entities.SpoonacularRecipe;
import com.evdanor.itb.common.db.entities.TrackerItem;
import com.evdanor.itb.common.db.entities.User;
import com.evdanor.itb.common.entities.RecipeFilter;
import com.evdanor.itb.common.entities.Report;
import com.evdanor.itb.common.entities.Reportable;
import com.evdanor.itb.common.entities.Resource;
import com.evdanor.itb.common.exception.ErrorHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import callback.ResultCallback;
import community.CommunityHost;
import community.FlagDataHandler;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.rx2.RxCompletableKt;
import kotlinx.coroutines.rx2.RxSingleKt;
import org.greenrobot.eventbus.EventBus;

/**
 * The recipe tab's filters, and the community recipe screen's work: loading, tracking, rating and
 * favouriting a Spoonacular recipe, and the report dialog's state (shown, the reported recipe, the
 * report's result).
 */
@StabilityInferred(parameters = 0)
public class RecipeViewModel extends BaseViewModel implements CommunityHost {

    private final RecipeRepository mRecipeRepository;
    private final UserRepository userRepo;
    private final FlagDataHandler flagBadDataHandler;

    public final MutableStateFlow<Optional<Reportable>> reportable = StateFlowKt.MutableStateFlow(Optional.empty());
    /**
     * Starts false, which means the dialog is hidden.
     */
    public final MutableStateFlow<Boolean> isReportDialogShown = StateFlowKt.MutableStateFlow(false);
    /**
     * null means no report has been sent since the dialog was last opened.
     */
    public final MutableStateFlow<Resource<Unit>> reportResult = StateFlowKt.MutableStateFlow(null);

    public RecipeViewModel(RecipeRepository mRecipeRepository, UserRepository userRepo,
            FlagDataHandler flagBadDataHandler) {
        this.mRecipeRepository = mRecipeRepository;
        this.userRepo = userRepo;
        this.flagBadDataHandler = flagBadDataHandler;
    }

    /** Each filter type with the values it offers, from the server. */
    public void fetchFilters(ResultCallback<List<RecipeFilter>> callback) {
        // Unlike run, this path never calls onFinish. Success carries an empty message and failure
        // carries code 0.
        callback.onStart();
        disposables.add(mRecipeRepository.getApi().getRecipeFilters()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(filters -> callback.onSuccess("", filters),
                        error -> callback.onFailure(0, error.getMessage())));
    }

    public User getCurrentUser() {
        return userRepo.getCachedUser();
    }

    public void setReportDialogShown(boolean shown) {
        isReportDialogShown.setValue(shown);
        if (shown) {
            // Opening the dialog clears the last report's outcome; closing it keeps the outcome.
            reportResult.setValue(null);
        }
    }

    public void submitReport(Report report) {
        // Observers see loading first, then either success with Unit or an error carrying
        // ErrorHandler's message.
        reportResult.setValue(Resource.loading(null));
        disposables.add(flagBadDataHandler.flag(report).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> reportResult.setValue(Resource.success(Unit.INSTANCE)),
                        e -> reportResult.setValue(Resource.error(ErrorHandler.handleException(e).errorMessage, null))));
    }

    /** The recipe as this user has it stored, else as the server has it. */
    public Observable<SpoonacularRecipe> observeRecipe(String id) {
        // Runs on the IO scheduler; the caller chooses where to observe.
        return mRecipeRepository.loadRecipe(id).subscribeOn(Schedulers.io()).toObservable();
    }

    public void loadRecipe(String id, ResultCallback<SpoonacularRecipe> callback) {
        run(mRecipeRepository.loadRecipe(id), callback);
    }

    /** Stores the tracker item and the recipe it tracks, for the diary and the next sync. */
    public void trackRecipe(TrackerItem item, SpoonacularRecipe recipe, ResultCallback<String> callback) {
        // The id is read when this Single is built, before tracking runs, and a null id gives "".
        // onSuccess receives that value once the item and the recipe are stored.
        run(RxCompletableKt.rxCompletable(Dispatchers.getIO(), (scope, cont) -> mRecipeRepository.trackRecipe(item, recipe, cont))
                .toSingleDefault(item.id == null ? "" : item.id), callback);
    }

    /** Sends the rating; the server answers the recipe's new "average_rating". */
    public void rateRecipe(String id, int rate, ResultCallback<HashMap<String, String>> callback) {
        Single<Map<String, String>> rating = RxSingleKt.rxSingle(Dispatchers.getIO(),
                (scope, cont) -> mRecipeRepository.getApi().rateSpoonacularRecipe(id, rate, cont));
        // The server's map is copied into a HashMap to fit the callback's type.
        run(rating.map(HashMap::new), callback);
    }

    public void saveRecipe(String userId, SpoonacularRecipe recipe) {
        // Fire-and-forget: both success and failure are ignored, and no callback is told.
        disposables.add(RxCompletableKt.rxCompletable(Dispatchers.getIO(),
                (scope, cont) -> mRecipeRepository.saveSpoonacular(userId, recipe, cont)).subscribe(() -> { }, e -> { }));
    }

    /**
     * Sends the recipe's isFavorite as the caller set it. A failed request turns the flag back.
     * Either way onDone runs after, and the other recipe screens hear the outcome.
     */
    public void favoriteRecipe(String userId, SpoonacularRecipe recipe, Function0<Unit> onDone) {
        // A null recipe returns at once, and onDone is not called.
        if (recipe == null) {
            return;
        }
        // Captured before the request, so the branch and the rollback both use the value as it was
        // at the call.
        boolean favorite = recipe.isFavorite;
        Completable request = RxCompletableKt.rxCompletable(Dispatchers.getIO(), (scope, cont) -> favorite
                ? mRecipeRepository.favoriteSpoonacularRecipe(recipe, userId, cont)
                : mRecipeRepository.favoriteRecipe(recipe, userId, cont));
        // A failure completes the stream after flipping isFavorite back. For example, if the
        // caller set it to true and the request fails, it ends up false and the events carry
        // false.
        disposables.add(request.onErrorComplete(e -> {
            recipe.isFavorite = !favorite;
            return true;
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(() -> {
            // Posted on the main thread after success or rollback and before onDone, so the other
            // screens see the final flag.
            EventBus.getDefault().post(new RecipeEvents.FavoriteEvent(recipe.id, recipe.isFavorite));
            EventBus.getDefault().post(new RecipeEvents.UpdateEvent(recipe));
            onDone.invoke();
        }));
    }

    /**
     * Subscribes on the IO scheduler. A failure is turned into ErrorHandler's error object before
     * it reaches onFailure.
     */
    private <T> void run(Single<T> request, ResultCallback<T> callback) {
        callback.onStart();
        disposables.add(request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    callback.onSuccess("", data);
                    callback.onFinish();
                }, e -> {
                    callback.onFailure(ErrorHandler.handleException(e));
                    callback.onFinish();
                }));
    }
}
