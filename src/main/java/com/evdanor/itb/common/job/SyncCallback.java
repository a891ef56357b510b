/*
 * Handles the reply to a sync API call for one user by updating a stored user record and then
 * saving the sync response. On success it takes one of two paths. If the server sent no user info,
 * it updates the local user it was built with. Otherwise it updates the server's user copy, saves
 * that copy instead, and tracks two analytics events. Either way the response is then saved under
 * the local user's id. On failure the local user is saved as it is.
 */
package com.evdanor.itb.common.job;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evdanor.itb.common.db.SyncDbHelper;
import com.evdanor.itb.common.db.entities.User;
import com.evdanor.itb.common.entities.Feature;
import com.evdanor.itb.common.entities.SyncResponse;
import com.evdanor.itb.common.exception.ApiException;
import com.evdanor.itb.common.utils.analytics.AnalyticsEvent;
import com.google.common.base.Joiner;
import com.google.common.collect.Lists;

import java.util.List;

import org.joda.time.DateTime;

import callback.ApiCallback;

class SyncCallback extends ApiCallback<SyncResponse> {

	final SyncWorker worker;
	final User user;

	/**
	 * Keeps the worker only to reach its injected database and analytics tracker through
	 * SyncWorker's static accessors.
	 */
	SyncCallback(SyncWorker worker, User user) {
		this.worker = worker;
		this.user = user;
	}

	@NonNull
	public static String getFeatureName(@Nullable Feature feature) {
		return nameOrEmpty(feature);
	}

	@NonNull
	public static String getFeatureLabel(@Nullable Feature feature) {
		return labelOrEmpty(feature);
	}

	@NonNull
	private static String nameOrEmpty(@Nullable Feature feature) {
		return feature != null ? feature.name : "";
	}

	@NonNull
	private static String labelOrEmpty(@Nullable Feature feature) {
		return feature != null ? feature.name : "";
	}

	@Override
	public void onSuccess(@NonNull String code, SyncResponse response) {
		if (response.userInfo == null) {
			// modified is taken as seconds, and multiplying by 1000L keeps the product a long,
			// e.g. 1,700,000,000 becomes 1,700,000,000,000 milliseconds.
			user.lastSyncedDate = new DateTime(response.modified * 1000L);
			// In this branch the Fitbit flag is only set when a token exists and is never cleared.
			if (!TextUtils.isEmpty(user.fitbitToken)) {
				user.isConnectedFitbit = true;
				user.lastSyncedDateWithFitbit = DateTime.now();
			}
			if (response.features != null) {
				// Joins the mapped names with commas, e.g. two features become "a,b"; when
				// features is null the stored string is kept.
				List<String> features = Lists.transform(response.features, FeatureNameMapper.INSTANCE);
				user.features = Joiner.on(",")
					.join(features);
			}
			user.checkAllowanceValue();
			SyncWorker.getUserDatabaseLazy(worker).getValue().userDao().save(user);
		} else {
			response.userInfo.lastSyncedDate = new DateTime(response.modified * 1000L);

			// Unlike the other branch, this sets the flag false for an empty token and stamps the
			// Fitbit sync time in every case.
			response.userInfo.isConnectedFitbit = !TextUtils.isEmpty(response.userInfo.fitbitToken);
			response.userInfo.lastSyncedDateWithFitbit = DateTime.now();

			if (response.features != null) {
				List<String> features = Lists.transform(response.features, FeatureSerializer.INSTANCE);
				response.userInfo.features = Joiner.on(",")
					.join(features);
			}
			response.userInfo.checkAllowanceValue();
			SyncWorker.getUserDatabaseLazy(worker).getValue().userDao().save(response.userInfo);

			SyncWorker.getAnalyticsLazy(worker).getValue().track(new AnalyticsEvent.SyncEvent(response.userInfo));
			SyncWorker.getAnalyticsLazy(worker).getValue().track(new AnalyticsEvent.ProfileSyncEvent(response.userInfo));
		}
		// Runs after either branch and keys the saved response by the local user's id, not by the
		// id in userInfo.
		SyncDbHelper.saveSyncResponse(response, user.getId());
	}

	@Override
	public void onFailure(@NonNull ApiException e) {
		SyncWorker.getUserDatabaseLazy(worker).getValue().userDao().save(user);
	}
}
