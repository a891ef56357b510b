/*
 * Background sync job that collects the records each DAO's getForSync returns for the current
 * user, together with the user's feature names, into one SyncRequest. It sends the request and
 * writes the server reply back to the local user record. doWork blocks on a CountDownLatch until a
 * callback runs, and the AtomicBoolean carries the outcome to the return value: success only after
 * onSuccess, retry after onFailure or interruption, and failure when there is no user.
 * startOneTimeSync and schedulePeriodicSync enqueue this worker through WorkManager; the one-time
 * request waits for a network and the periodic one does not.
 */
package com.evdanor.itb.common;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import b.d.c.b.y0;

import com.evdanor.itb.common.api.ApiClientProvider;
import com.evdanor.itb.common.db.DatabaseManager;
import com.evdanor.itb.common.db.SyncRecorder;
import com.evdanor.itb.common.db.enums.ActivityType;
import com.evdanor.itb.common.db.entities.User;
import com.evdanor.itb.common.entities.Feature;
import com.evdanor.itb.common.entities.SyncRequest;
import com.evdanor.itb.common.entities.SyncResponse;
import com.evdanor.itb.common.exception.ApiException;
import com.evdanor.itb.common.job.JobManager;
import com.evdanor.itb.common.listener.ApiCallback2;
import com.evdanor.itb.common.rx.ApiObserver;
import com.evdanor.itb.common.utils.CacheUtils;
import com.evdanor.itb.common.utils.PreferenceUtil;
import com.evdanor.itb.common.utils.SchedulerUtils;
import com.evdanor.itb.common.utils.SyncNotifier;
import com.google.common.base.Joiner;
import com.google.common.base.Splitter;
import com.google.common.base.Strings;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.joda.time.DateTime;

public class SyncWorker extends Worker {

    public SyncWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        SyncRequest syncRequest = new SyncRequest();

        String userId = PreferenceUtil.getInstance().getUserId();
        User currentUser = DatabaseManager.getInstance().userDao().findById(userId);

        // With no user id or no stored user there is nothing to sync; failure, unlike retry, tells
        // WorkManager not to run this request again.
        if (TextUtils.isEmpty(userId) || currentUser == null) {
            return Result.failure();
        }

        syncRequest.packet = new SyncRequest.Packet();
        syncRequest.packet.trackerItem = DatabaseManager.getInstance().trackerItemDao().getForSync(userId);
        syncRequest.packet.check = DatabaseManager.getInstance().checkDao().getForSync(userId);
        syncRequest.packet.progress = DatabaseManager.getInstance().progressDao().getForSync(userId);
        // Only activities of type CUSTOM are sent.
        syncRequest.packet.activity = DatabaseManager.getInstance().activityDao().getForSync(userId, ActivityType.CUSTOM);
        syncRequest.packet.food = DatabaseManager.getInstance().foodDao().getForSync(userId);
        syncRequest.packet.globalAction = DatabaseManager.getInstance().globalActionDao().getForSync(userId);
        syncRequest.packet.recipe = DatabaseManager.getInstance().recipeDao().getForSync(userId);

        // Guava's Splitter keeps empty pieces, so a null or empty features value becomes one empty
        // name, and "a,b" becomes "a" and "b".
        List<String> featureList = Splitter.on(",").splitToList(Strings.nullToEmpty(currentUser.features));
        // The lambda turns each name into a Feature and maps a null name to "".
        syncRequest.packet.features = y0.a(featureList, name -> new Feature(Strings.nullToEmpty(name)));

        // Sent in seconds: a lastSyncedDate of 90,500 ms gives 90, and a user who has never synced
        // sends 0.
        syncRequest.lastModified = currentUser.lastSyncedDate == null 
                ? 0 : currentUser.lastSyncedDate.getMillis() / 1000;

        // doWork waits on this subscription. Result.success() is returned only when the call
        // succeeds, otherwise Result.retry().
        final CountDownLatch latch = new CountDownLatch(1);
        final AtomicBoolean succeeded = new AtomicBoolean(false);
        // map runs only when the API emits a response, so a call that errors never reaches
        // recordRequest.
        ApiClientProvider.getInstance().getApi().sync(syncRequest)
                .map(response -> {
                    SyncRecorder.recordRequest(syncRequest);
                    return response;
                })
                .compose(SchedulerUtils.applySchedulers())
                .subscribe(new ApiObserver<>(new ApiCallback2<SyncResponse>() {
                    @Override
                    public void onSuccess(@NonNull String code, SyncResponse response) {
                        // Update user
                        if (response.userInfo == null) {
                            // No user info returned: update the local user
                            currentUser.lastSyncedDate = new DateTime(1000L * response.modified);

                            // The Fitbit flag is set only when a token exists; this branch never
                            // clears it.
                            if (!TextUtils.isEmpty(currentUser.fitbitToken)) {
                                currentUser.isConnectedFitbit = true;
                                currentUser.lastSyncedDateWithFitbit = DateTime.now();
                            }

                            // The feature string is rewritten only when the server sends a list;
                            // null entries become empty names in the comma-joined result.
                            if (response.features != null) {
                                List<String> featureList = y0.a(response.features, it -> {
                                    return it != null ? it.name : "";
                                });
                                currentUser.features = Joiner.on(",").join(featureList);
                            }

                            currentUser.checkAllowanceValue();
                            // The same updated object goes to UserManager and to userDao, so the
                            // in-memory user and the stored one match.
                            UserManager.getInstance().setUser(currentUser);
                            DatabaseManager.getInstance().userDao().save(currentUser);
                        } else {
                            // User info returned: store it
                            response.userInfo.lastSyncedDate = new DateTime(1000L * response.modified);
                            // Here the Fitbit flag follows the token, so an empty token turns it
                            // off.
                            response.userInfo.isConnectedFitbit = !TextUtils.isEmpty(response.userInfo.fitbitToken);
                            response.userInfo.lastSyncedDateWithFitbit = DateTime.now();

                            if (response.features != null) {
                                List<String> featureList = y0.a(response.features, it -> {
                                    return it != null ? it.name : "";
                                });
                                response.userInfo.features = Joiner.on(",").join(featureList);
                            }
                            response.userInfo.checkAllowanceValue();
                            UserManager.getInstance().setUser(response.userInfo);
                            DatabaseManager.getInstance().userDao().save(response.userInfo);

                            // Only this branch, where the stored user is replaced, calls
                            // SyncNotifier and refreshes CacheUtils.
                            SyncNotifier.notifyChanged();
                            CacheUtils.instance.updateUser(UserManager.getInstance());
                        }

                        // Both branches use the id of the user loaded at the start of doWork.
                        SyncRecorder.saveResponse(response, currentUser.id);
                        succeeded.set(true);
                        latch.countDown();
                    }

                    @Override
                    public void onFailure(@NonNull ApiException e) {
                        // Saves the user unchanged and still releases the latch, so doWork returns
                        // retry.
                        DatabaseManager.getInstance().userDao().save(currentUser);
                        latch.countDown();
                    }
                }));

        try {
            // Blocks the worker thread until one callback counts the latch down; there is no
            // timeout, so doWork waits for as long as neither callback runs.
            latch.await();
        } catch (InterruptedException e) {
            // Restores the interrupt flag that was cleared when the exception was caught, then
            // asks WorkManager to retry.
            Thread.currentThread().interrupt();
            return Result.retry();
        }

        return succeeded.get() ? Result.success() : Result.retry();
    }

    /**
     * Schedules a single request to start one-time data sync.
     */
    public static void startOneTimeSync() {
        JobManager.onSyncRequested();

        // Cancels pending or running one-time syncs first, so repeated calls leave only the newest
        // request queued.
        WorkManager.getInstance().cancelAllWorkByTag("SyncWorker.OneTime");

        // Requires a network connection, so the work waits until the device is online.
        OneTimeWorkRequest oneTimeWorkRequest = new OneTimeWorkRequest.Builder(SyncWorker.class)
                .setConstraints(new Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build())
                .addTag("SyncWorker.OneTime")
                .build();

        WorkManager.getInstance().enqueue(oneTimeWorkRequest);
    }

    /**
     * Schedules a periodic sync request.
     */
    public static void schedulePeriodicSync() {
        // 15 minutes is the shortest period WorkManager accepts. With no network constraint the
        // run also starts offline, and a failed API call then returns retry.
        PeriodicWorkRequest request = new PeriodicWorkRequest
                .Builder(SyncWorker.class, 15, TimeUnit.MINUTES)
                .setConstraints(new Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.NOT_REQUIRED)
                        .build())
                .addTag("SyncWorker.Periodic")
                .build();
        // KEEP leaves an already scheduled "SyncWorker.Periodic" unchanged, so calling this on
        // every start does not reset its timer.
        WorkManager.getInstance()
                .enqueueUniquePeriodicWork("SyncWorker.Periodic",
                        ExistingPeriodicWorkPolicy.KEEP, request);
    }

}
