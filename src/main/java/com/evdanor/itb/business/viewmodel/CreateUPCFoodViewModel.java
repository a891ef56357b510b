/*
 * Saves a scanned food as the user's own. addFood chains an image upload, the current-user lookup,
 * a local save and a server update, one after another, into a single Observable. All three
 * collaborators come in through the constructor, and only the user repository is exposed.
 */
package com.evdanor.itb.business.viewmodel;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.ViewModel;

import app.callbacks4.ImageWithPathRequest;
import app.callbacks4.UploadImageUseCase;
import com.evdanor.itb.business.repository.FoodRepository;
import com.evdanor.itb.business.repository.UserRepository;
import com.evdanor.itb.common.db.entities.Food;
import com.evdanor.itb.common.db.enums.FoodSource;
import com.evdanor.itb.common.db.enums.FoodType;
import com.evdanor.itb.common.utils.CommunityMediaType;

import java.util.Collections;
import java.util.UUID;

import io.reactivex.Observable;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.rx2.RxCompletableKt;
import kotlinx.coroutines.rx2.RxSingleKt;
import result.Success;

@StabilityInferred(parameters = 0)
public final class CreateUPCFoodViewModel extends ViewModel {
    private final FoodRepository foodRepository;
    private final UploadImageUseCase uploadImageUseCase;
    private final UserRepository userRepository;

    public CreateUPCFoodViewModel(FoodRepository foodRepository, UploadImageUseCase uploadImageUseCase,
                                  UserRepository userRepository) {
        this.foodRepository = foodRepository;
        this.uploadImageUseCase = uploadImageUseCase;
        this.userRepository = userRepository;
    }

    public UserRepository getUserRepository() {
        return userRepository;
    }

    /**
     * The scanned food of the UPC form: its photo (when a path is given) is uploaded and becomes the
     * food's logo; the food is stored as the user's custom food, unsynced, then sent to the server,
     * as the create-food screen stores a UPC food. Emits the food the server answers.
     */
    public Observable<Food> addFood(String path, Context context, Food food) {
        // Each upload gets a fresh random UUID plus ".jpg" as its name, so two uploads get
        // different file names.
        return uploadImageUseCase.invoke(new ImageWithPathRequest(path, UUID.randomUUID() + ".jpg", CommunityMediaType.FOOD))
                .<Food>flatMap(uploaded -> userRepository.getCurrentUser().toObservable().<Food>flatMap(user -> {
                    // The upload result is expected to be a Success. Anything else makes the cast
                    // throw, and RxJava passes that to the subscriber's onError.
                    String logo = String.valueOf(((Success<?>) uploaded).getValue());
                    // An empty logo leaves the food's existing logo as it is.
                    if (!logo.isEmpty()) {
                        food.logo = logo;
                    }
                    // Only a food without an id gets a new random one, so an id supplied by the
                    // caller is kept.
                    if (food.id.isEmpty()) {
                        food.id = UUID.randomUUID().toString();
                    }
                    food.foodType = FoodType.CUSTOM;
                    food.sourceType = FoodSource.CUSTOM;
                    food.userId = user.id;
                    food.isSynced = false;
                    // andThen starts updateFood only after saveFoods completes. A failed save ends
                    // the stream with its error, and the update is never sent. Both calls run on
                    // the IO dispatcher.
                    return RxCompletableKt.rxCompletable(Dispatchers.getIO(),
                                    (scope, cont) -> foodRepository.saveFoods(Collections.singletonList(food), cont))
                            .andThen(RxSingleKt.<Food>rxSingle(Dispatchers.getIO(), (scope, cont) -> foodRepository.updateFood(food, cont)))
                            .toObservable();
                }));
    }

}
