/*
 * Runs as a WorkManager worker that pairs the first price variant fetched from the API with the
 * local user found by the saved access token. It sets that user's smart-search flag from the
 * variant, saves the user, and sends the resulting flag to analytics. Errors go to the error
 * reporter.
 */
package com.evdanor.itb.common.job

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.profile.ApiCallback2 as ApiCallback
import app.db.dao.UserDao
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.entities.PriceVariant
import com.evdanor.itb.common.exception.ApiException
import com.evdanor.itb.common.utils.AppPreferences as AppPrefs
import com.evdanor.itb.common.utils.RxSchedulers
import com.evdanor.itb.common.utils.analytics.AnalyticsEvents as AnalyticsEvent
import app.analytics2.AnalyticsDispatcher as AnalyticsManager
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import api2.ApiClient
import kotlinx.coroutines.rx2.ApiSingleObserver as ApiObserver
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import reporting.ErrorReporter

class SmartSearchWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams), KoinComponent {

    private val userDao: UserDao by inject()
    private val prefs: AppPrefs by inject()
    private val analytics: AnalyticsManager by inject()

    override fun doWork(): Result {
        // Get the UserID and fetch the smart search price variant.
        Observable.zip(
            get<ApiClient>()
                .api
                .priceVariant
                .map { response -> response[0] }
                .compose(RxSchedulers.applySchedulers()),
            Observable.create<String> {
                // The token is read only when the stream is subscribed, so the user lookup uses
                // the preference value current at that moment.
                it.onNext(prefs.accessToken)
                it.onComplete()
            }.flatMapSingle { userDao.getUserSingle(it) },
            BiFunction<PriceVariant, User, User> { priceVariant, user ->
                // Smart Search was true if the user was bucketed into the "smart" group.
                if (priceVariant.status == 0 && priceVariant.group != null) {
                    // The flag changes only when the status is 0 and a group exists, otherwise the
                    // stored value stays. For example, group "smart" gives true and any other
                    // group name gives false.
                    user.isSmartSearch = priceVariant.group?.name == "smart"
                }
                user
            }
        )
            .map {
                // Update our Smart Search status.
                userDao.insertOrUpdate(it)
                // The flag emitted here may be the unchanged stored value, and it becomes the
                // Boolean passed to onSuccess.
                it.isSmartSearch
            }
            .subscribe(ApiObserver(object : ApiCallback<Boolean>() {
                override fun onSuccess(message: String, smartSearch: Boolean) {
                    analytics.track(AnalyticsEvent.SmartSearchStatus(smartSearch))
                }

                override fun onFailure(e: ApiException) {
                    // Failures are reported here only.
                    ErrorReporter(0).report(e)
                }
            }))
        return Result.success()
    }
}
