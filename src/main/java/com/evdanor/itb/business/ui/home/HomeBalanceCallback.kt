/*
 * Handles API results for the home tracker, with the mode chosen at construction deciding what to
 * do. Mode 0 stores a Balance on the fragment and refreshes the header and week calendar. Mode 1
 * inspects a Subscription. Every other mode passes a SparseBooleanArray to the week calendar. A
 * failure in mode 1, or a subscription that needs restoring, schedules a delayed retry tied to the
 * fragment's disposables.
 */
package com.evdanor.itb.business.ui.home

import android.util.SparseBooleanArray
import app.profile.ApiCallback2
import com.evdanor.itb.business.ui.community.BackClickListener
import com.evdanor.itb.business.ui.community.CommunityResourceFunction
import com.evdanor.itb.common.db.entities.Subscription
import com.evdanor.itb.common.entities.Balance
import com.evdanor.itb.common.exception.ApiException
import com.evdanor.itb.common.utils.DateUtils
import app.extensions.disposeWith
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

/**
 * The mode also fixes the expected payload type: 0 expects Balance, 1 Subscription, anything else
 * SparseBooleanArray, and a mismatched payload throws ClassCastException at the cast.
 */
class HomeBalanceCallback(
    private val fragment: HomeTrackerScrollFragment,
    private val mode: Int
) : ApiCallback2<Any?>() {

    fun retry() {
        // Emits one dummy value after 10 seconds on the main thread; the first listener receives
        // that value and the second receives any error.
        val disposable = Observable.just("")
            .delay(10L, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                BackClickListener(HomeTrackerCallback(fragment, 17), 1),
                BackClickListener(CommunityResourceFunction(2), 2)
            )
        // Adding it to fragment.disposables means disposing that container also cancels a retry
        // still waiting on its delay.
        disposable.disposeWith(fragment.disposables)
    }

    override fun onFailure(e: ApiException) {
        when (mode) {
            // Only mode 1 retries on failure; all other modes fall back to the base callback's
            // handling.
            1 -> retry()
            else -> super.onFailure(e)
        }
    }

    override fun onSuccess(message: String, data: Any?) {
        when (mode) {
            0 -> {
                val balance = data as Balance
                // The balance is stored before the adapter checks, so it is kept even when the
                // tracker adapter or header is not ready yet.
                fragment.balance = balance
                val adapter = fragment.trackerAdapter
                if (adapter != null) {
                    val user = fragment.user
                    val trackerDate = fragment.trackerDate
                    val headerAdapter = adapter.headerAdapter
                    if (headerAdapter != null) {
                        headerAdapter.user = user
                        headerAdapter.dateTime = trackerDate
                        headerAdapter.balance = balance
                        val weekCalendar = headerAdapter.weekCalendar
                        if (weekCalendar != null) {
                            // When decimals are off, both tolerance bands are rounded up to whole
                            // units; a null user means no rounding.
                            val roundUp = user != null && !user.isUseDecimals
                            var onTarget = false
                            // On target: at most 15% over and more than 10% under the daily allowance
                            if (balance.dailyAllowance != 0.0 &&
                                balance.dailyConsumed <
                                balance.dailyAllowance +
                                (if (roundUp) Math.ceil(0.15 * balance.dailyAllowance)
                                else 0.15 * balance.dailyAllowance) &&
                                balance.dailyConsumed > balance.dailyAllowance -
                                (if (roundUp) Math.ceil(0.1 * balance.dailyAllowance)
                                else 0.1 * balance.dailyAllowance)
                            ) {
                                // Example: with allowance 30 and rounding, the bounds are 27 (30 −
                                // ceil 3) and 35 (30 + ceil 4.5), so 28 to 34 is on target but 27
                                // or 35 is not. Without rounding, the upper bound is 34.5. A zero
                                // allowance is never on target.
                                onTarget = true
                            }
                            // Marks the tracker date's day in the week calendar, then redraws the
                            // header's balance views from the same user and balance.
                            weekCalendar.putSingleBalanceData(DateUtils.toLocalDate(trackerDate), onTarget)
                            headerAdapter.updateBalanceViews(user, balance)
                        }
                    }
                }
            }
            1 -> {
                val subscription = data as Subscription
                // A subscription without needRestore ends here with no further action.
                if (subscription.needRestore) {
                    retry()
                }
            }
            else -> {
                val checkedMap = data as SparseBooleanArray
                // A null adapter, header or calendar makes the update a silent no-op.
                val adapter = fragment.trackerAdapter
                if (adapter != null) {
                    val headerAdapter = adapter.headerAdapter
                    if (headerAdapter != null) {
                        val weekCalendar = headerAdapter.weekCalendar
                        weekCalendar?.putListBalanceData(checkedMap)
                    }
                }
            }
        }
    }
}
