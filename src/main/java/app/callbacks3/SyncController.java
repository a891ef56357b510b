package app.callbacks3;

import api2.Loaders;

import io.reactivex.Observable;

import com.evdanor.itb.common.utils.RxSchedulers;

import domain.UserSource;

public final class SyncController {

    public final UserSource repository;

    public SyncController(UserSource repo) {
        this.repository = repo;
    }

    /**
     * Revokes the Fitbit token, then applies the disconnect mapping (mode 2) to the response, and
     * passes the chain through FlowableUtils.applySchedulers.
     */
    public final Observable loadConnections() {
        Observable oauth = Loaders.loader.getApi().fitbitLogout()
                .flatMap(new ConnectionStateMapper(this, 2));
        return oauth.compose(RxSchedulers.async());
    }

    /**
     * Exchanges the auth code of the Fitbit redirect for tokens, hands them to the server (mode 0)
     * and stores them on the user (mode 1).
     */
    public final Observable linkFitbit(String basicAuth, String code) {
        Observable link = Loaders.loader.getApi().exchangeFitbitToken(basicAuth, "authorization_code", code,
                        "YOUR_FITBIT_CLIENT_ID", "itrackbites://auth/fitbit")
                .flatMap(new ConnectionStateMapper(this, 0))
                .flatMap(new ConnectionStateMapper(this, 1));
        return link.compose(RxSchedulers.async());
    }

}
