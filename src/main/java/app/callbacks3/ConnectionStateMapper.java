/*
 * RxJava flatMap step for linking and unlinking Fitbit, choosing its branch by the mode fixed at
 * construction. Mode 0 copies the tokens and user id of a token-exchange response into a
 * FitbitResponse and posts it through syncFitbit. Mode 1 writes the token, flags and sync dates
 * onto the repository's cached user and saves it. Other modes clear the token and flag.
 * SyncController chains modes 0 and 1 when linking, and passes 2 after logout.
 */
package app.callbacks3;

import api2.Loaders;


import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import com.evdanor.itb.business.repository.UserRepository;
import com.evdanor.itb.common.db.entities.User;
import com.evdanor.itb.common.db.enums.StepTrackingType;

import fitbit.FitbitResponse;
import fitbit.FitbitTokenResponse;

import io.reactivex.functions.Function;

import org.joda.time.DateTime;

// Mode 0 stores a new Fitbit token, mode 1 marks the user as connected, any other mode disconnects the user.
public final class ConnectionStateMapper implements Function<Object, ObservableSource<Object>> {

    public final SyncController controller;
    public final int mode;

    public ConnectionStateMapper(SyncController controller, int mode) {
        this.mode = mode;
        this.controller = controller;
    }

    @Override
    public final ObservableSource<Object> apply(Object response) {
        // Each branch casts its input to the response type it expects, so a mismatched mode and
        // input throws ClassCastException.
        switch (mode) {
            case 0: {
                FitbitTokenResponse fbTknResponse = (FitbitTokenResponse) response;
                FitbitResponse fitbitResponse = new FitbitResponse();
                fitbitResponse.accessToken = fbTknResponse.accessToken;
                fitbitResponse.refreshToken = fbTknResponse.refreshToken;
                fitbitResponse.userId = fbTknResponse.userId;

                return (Observable) Loaders.loader.getApi().syncFitbit(fitbitResponse);
            }
            case 1: {
                FitbitResponse fitbitResponse = (FitbitResponse) response;
                UserRepository repository = (UserRepository) controller.repository;
                // With no cached user the save is skipped and the response is emitted at once.
                User user = repository.getCachedUser();
                Observable out;
                if (user != null) {
                    user.fitbitToken = fitbitResponse.accessToken;
                    user.isConnectedFitbit = true;
                    user.stepTracking = StepTrackingType.FITBIT;
                    // Each date takes its own now() call, so the two values can differ slightly.
                    user.lastSyncedDate = DateTime.now();
                    user.lastSyncedDateWithFitbit = DateTime.now();
                    // The map drops the save's result and emits the Fitbit response, so the next
                    // stage receives the response and not the user.
                    out = repository.updateUser(user)
                            .toObservable().map(saved -> fitbitResponse);
                } else out = Observable.just(fitbitResponse);

                return out;
            }
            default: {
                FitbitResponse fitbitResponse = (FitbitResponse) response;
                UserRepository repository = (UserRepository) controller.repository;
                User user = repository.getCachedUser();
                Observable out;
                if (user != null) {
                    user.fitbitToken = "";
                    user.isConnectedFitbit = false;
                    // Step tracking switches to StepTrackingType.HEALTH_KIT only when that is
                    // connected; otherwise the old value stays.
                    if (user.isConnectedHealthKit) user.stepTracking = StepTrackingType.HEALTH_KIT;

                    out = repository.updateUser(user)
                            .toObservable().map(saved -> fitbitResponse);
                } else out = Observable.just(fitbitResponse);

                return out;
            }
        }
    }

}
