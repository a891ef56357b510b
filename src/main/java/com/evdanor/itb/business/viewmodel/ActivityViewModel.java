/*
 * Feeds activity search results into resultsData, one source at a time. An empty query reads the
 * user's activities from the repository. Any other query runs a Room query on the Activity table
 * that matches the name, skips rows whose source type is TRASH, and sorts favourites first, then
 * by name. Each result stream becomes LiveData with LATEST backpressure and is added as the
 * mediator's only source. onCleared disposes both the repository's disposables and this model's
 * own.
 */
package com.evdanor.itb.business.viewmodel;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import com.bugsnag.android.internal.dag.d;
import com.evdanor.itb.business.repository.ActivityRepository;
import com.evdanor.itb.business.ui.upgradepro.ActivityListObserver;
import com.evdanor.itb.common.db.convert.DbConverters;
import com.evdanor.itb.common.db.enums.FoodSource;
import com.evdanor.itb.common.utils.RxSchedulers;

import app.db.dao.ActivityDao_Impl;
import app.db.dao.ActivityQuery;

import io.reactivex.disposables.CompositeDisposable;

import app.extensions.RxExtensionsKt;

import app.util5.AppUtils;

import logging.Logger2;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Observable;

public class ActivityViewModel extends ViewModel {

    public ActivityRepository repository;
    public final MediatorLiveData resultsData;
    public MediatorLiveData searchSource;
    public final CompositeDisposable disposables;

    public ActivityViewModel(@NonNull ActivityRepository repository) {
        this.resultsData = new MediatorLiveData<>();
        this.disposables = new CompositeDisposable();
        this.repository = repository;
    }

    public final void searchActivities(String query, String userId) {
        // Drops the previous search's source so that its stale results no longer reach
        // resultsData.
        if (searchSource != null) {
            resultsData.removeSource(searchSource);
        }

        if (TextUtils.isEmpty(query)) {
            Observable rxObservable = this.repository.queryUserActivities(userId);
            // value is not used
            Object schedulers = RxSchedulers.service;
            this.searchSource = AppUtils.filterNullLiveData(RxExtensionsKt.observableToLoadingLiveData(rxObservable, BackpressureStrategy.LATEST));
            this.resultsData.addSource(searchSource, new ActivityListObserver(this, userId, 1));
        } else {
            // Wraps the text for a substring match: "run" becomes "%run%" and also matches
            // "Running", because SQLite's LIKE ignores ASCII case.
            String payload = "%" + query + "%";
            FoodSource serverData = FoodSource.TRASH;
            ActivityDao_Impl activityDao = (ActivityDao_Impl) this.repository.activityDao;
            // Room binds arguments by 1-based position: 1 is the pattern, 2 the user id, and 3 the
            // excluded source type.
            RoomSQLiteQuery query2 = RoomSQLiteQuery.acquire("SELECT * from Activity where Activity.name LIKE ? AND Activity.userId = ? AND Activity.sourceType != ? ORDER BY Activity.isFavorite DESC, Activity.name ASC", 3);
            if (payload == null) {
                query2.bindNull(1);
            } else {
                query2.bindString(1, payload);
            }

            if (userId == null) {
                query2.bindNull(2);
            } else {
                query2.bindString(2, userId);
            }

            query2.bindLong(3, (long)DbConverters.getFoodSourceValue(serverData));
            String[] tables = new String[]{"Activity"};
            ActivityQuery activityQuery = new ActivityQuery(activityDao, query2, 1);
            // The observable re-runs the query whenever the Activity table changes, so the results
            // follow later edits.
            Observable rxObservable = RxRoom.createObservable(activityDao.database, false, tables, activityQuery);
            // value is not used
            Object schedulers = RxSchedulers.service;
            this.searchSource = AppUtils.filterNullLiveData(RxExtensionsKt.observableToLoadingLiveData(rxObservable, BackpressureStrategy.LATEST));
            MediatorLiveData target = this.resultsData;
            // Type 0 posts each emitted list to resultsData unchanged.
            target.addSource(searchSource, new ListOrChecksObserver(target, 0));
        }

    }

    @Override
    public final void onCleared() {
        super.onCleared();
        Logger2.log("ActivityViewModel:%s", "onCleared");
        // Disposes the CompositeDisposable returned by the repository's getB() and drops the
        // repository reference.
        d dagNode = this.repository;
        if (dagNode != null) {
            ((CompositeDisposable) dagNode.getB()).dispose();
            this.repository = null;
        }
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
    }

}
