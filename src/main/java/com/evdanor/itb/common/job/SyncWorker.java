/*
 * Runs a background sync that gathers a user's pending local changes into one request, sends it to
 * the API and hands the reply to SyncCallback. doWork reads the current user id from preferences
 * and stops early while the per-user new-devices flag is set. It fails when there is no id or no
 * stored user. The request is sent asynchronously, so doWork returns success once the call is
 * subscribed, whatever its outcome. Static helpers schedule one-time and periodic runs through
 * WorkManager and save a sync request alongside its response.
 */
package com.evdanor.itb.common.job;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.evdanor.itb.common.db.SyncDbHelper;
import com.evdanor.itb.common.db.UserDatabase;
import com.evdanor.itb.common.db.entities.User;
import com.evdanor.itb.common.db.enums.ActivityType;
import com.evdanor.itb.common.entities.Feature;
import com.evdanor.itb.common.entities.SyncRequest;
import com.evdanor.itb.common.entities.SyncResponse;
import com.evdanor.itb.common.utils.Preferences;
import com.evdanor.itb.common.utils.RxSchedulers;
import com.evdanor.itb.common.utils.analytics.AnalyticsTracker;
import com.google.common.base.Splitter;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.koin.java.KoinJavaComponent;

import api.ApiProvider;
import kotlin.Lazy;
import observer.ObserverAdapter;

public class SyncWorker extends Worker {

	/**
	 * Koin resolves each dependency on its first getValue, not when WorkManager builds the worker.
	 */
	private final Lazy<AnalyticsTracker> analyticsLazy =
		KoinJavaComponent.inject(AnalyticsTracker.class);
	private final Lazy<UserDatabase> userDatabaseLazy =
		KoinJavaComponent.inject(UserDatabase.class);
	private final Lazy<Preferences> preferencesLazy =
		KoinJavaComponent.inject(Preferences.class);
	private final Lazy<ApiProvider> apiProviderLazy =
		KoinJavaComponent.inject(ApiProvider.class);

	public SyncWorker(@NonNull Context context, @NonNull WorkerParameters params) {
		super(context, params);
	}

	/**
	 * Package-level accessors let SyncCallback reach this worker's private injected dependencies.
	 */
	static Lazy<AnalyticsTracker> getAnalyticsLazy(SyncWorker worker) {
		return worker.analyticsLazy;
	}

	static Lazy<UserDatabase> getUserDatabaseLazy(SyncWorker worker) {
		return worker.userDatabaseLazy;
	}

	@NonNull
	@Override
	public Result doWork() {
		final User user;
		final String userId = preferencesLazy.getValue().getUserId();

		// Skip syncing while the new devices flag is set
		if (preferencesLazy.getValue().getBoolean(userId + "new_devices", true)) {
			// The flag defaults to true, so sync is also skipped when it was never stored, and the
			// run still counts as finished.
			return Result.success();
		}

		// Create a sync request
		SyncRequest syncRequest = new SyncRequest();

		// The lookup runs even for an empty id, and the check below fails the work for an empty id
		// or a missing user alike.
		user = userDatabaseLazy.getValue().userDao().getUser(userId);

		if (!TextUtils.isEmpty(userId) && user != null) {
			// sync packet
			syncRequest.packet = new SyncRequest.Packet();

			// sync tracker items
			syncRequest.packet.trackerItem = userDatabaseLazy.getValue().trackerItemDao().getItemsForSync(userId);

			// sync check items
			syncRequest.packet.check = userDatabaseLazy.getValue().checkDao().getChecksForSync(userId);

			// sync progress
			syncRequest.packet.progress = userDatabaseLazy.getValue().progressDao().getProgressForSync(userId);

			// sync custom exercise
			syncRequest.packet.activity = userDatabaseLazy.getValue().activityDao().getActivitiesForSync(userId, ActivityType.CUSTOM);

			// sync custom food
			syncRequest.packet.food = userDatabaseLazy.getValue().foodDao().getFoodsForSync(userId);

			// sync global actions
			syncRequest.packet.globalAction = userDatabaseLazy.getValue().globalActionDao().getActionsForSync(userId);

			// sync recipes
			syncRequest.packet.recipe = userDatabaseLazy.getValue().recipeDao().getRecipesForSync(userId);

			// features
			List<String> features = Splitter.on(",").splitToList(Strings.nullToEmpty(user.features));
			// A null or empty features string still splits into one empty element, while "a,b"
			// gives two; Lists.transform returns a lazy view that maps each element when it is
			// read.
			syncRequest.packet.features = Lists.transform(features, FeatureFromStringMapper.INSTANCE);

			// last modified date
			syncRequest.lastModified = user.lastSyncedDate != null ?
				user.lastSyncedDate.getMillis() / 1000 : 0;
			// lastModified above is whole seconds, e.g. 1,700,000,123,456 ms gives 1,700,000,123,
			// or 0 when the user has never synced; the reply is mapped together with the request
			// before the callback sees it.
			apiProviderLazy.getValue().getService().sync(syncRequest)
				.map(new SyncResponseMapper(syncRequest))
				.compose(RxSchedulers.applySchedulers())
				.subscribe(new ObserverAdapter<>(new SyncCallback(this, user)));
		} else {
			// Reached when the user id is empty or no stored user exists for it.
			return Result.failure();
		}
		// The outcome of the asynchronous call does not change this result.
		return Result.success();
	}

	/**
	 * Saves the request and returns the response unchanged, rethrowing any Throwable from saving
	 * as it is, without wrapping it.
	 */
	public static SyncResponse processSync(@NonNull SyncRequest request, @NonNull SyncResponse response) {
		try {
			return saveRequest(request, response);
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	private static Feature createFeature(String name) {
		// A null name becomes an empty string, so toFeature never passes null to Feature.
		return new Feature(Strings.nullToEmpty(name));
	}

	@NonNull
	public static Feature toFeature(@Nullable String name) {
		return createFeature(name);
	}

	@NonNull
	private static SyncResponse saveRequest(@NonNull SyncRequest request,
		@NonNull SyncResponse response) throws Exception {
		SyncDbHelper.saveSyncRequest(request);
		return response;
	}

	/**
	 * Cancelling by tag before enqueueing means an earlier queued one-time run is replaced rather
	 * than stacked; SyncPreparer.prepare runs first.
	 */
	public static void enqueueOneTime() {
		SyncPreparer.prepare();
		WorkManager.getInstance().cancelAllWorkByTag("SyncWorker.OneTime");
		OneTimeWorkRequest syncWorkRequest = new OneTimeWorkRequest.Builder(SyncWorker.class)
			.setConstraints(new Constraints.Builder()
				.setRequiredNetworkType(NetworkType.NOT_REQUIRED)
				.build())
			.addTag("SyncWorker.OneTime")
			.build();
		WorkManager.getInstance().enqueue(syncWorkRequest);
	}

	/**
	 * KEEP leaves an existing periodic sync with this unique name untouched, so repeated calls do
	 * not restart the 15-minute schedule.
	 */
	public static void schedulePeriodic() {
		PeriodicWorkRequest periodicSyncWorkRequest =
			new PeriodicWorkRequest.Builder(SyncWorker.class, 15, TimeUnit.MINUTES)
				.setConstraints(new Constraints.Builder()
					.setRequiredNetworkType(NetworkType.NOT_REQUIRED)
					.build())
				.addTag("SyncWorker.Periodic")
				.build();
		WorkManager.getInstance().enqueueUniquePeriodicWork("SyncWorker.Periodic",
			ExistingPeriodicWorkPolicy.KEEP, periodicSyncWorkRequest);
	}

	// Rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// At the call site T is inferred as RuntimeException, so the compiler accepts the throw
		// while the unchecked cast lets the original exception through; the declared return value
		// is never produced.
		throw (T) thrown;
	}
}
