package app.callbacks3;

import api2.Loaders;

import bf.q_2;

import com.evdanor.itb.common.utils.RxSchedulers;
import com.quabetro.spoonacular.detail.DetailCallbacks2;

import rxutils.FlowableUtils;

import userdata.UserDataSource;

public final class SyncController implements ClientConfigurator {

    public final UserDataSource repository;
    public final DetailCallbacks2 cache;

    public SyncController(UserDataSource repo) {
        this.repository = repo;
        this.cache = new DetailCallbacks2(24);
    }

    /**
     * Revokes the Fitbit token, then applies the disconnect mapping (mode 2) to the response, and
     * passes the chain through FlowableUtils.applySchedulers.
     */
    public final q_2 loadConnections() {
        q_2 oauth = Loaders.loader.getApi().fitbitLogout()
                .flatMap(new ConnectionStateMapper(this, 2));
        Object scheduler = RxSchedulers.ioScheduler;
        return FlowableUtils.applySchedulers(oauth);
    }

}
