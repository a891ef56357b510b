/*
 * Keeps one promo code in app preferences and syncs it with the server. Submitting sends the code
 * to the API and, for a non-empty result, stores its sku, apply time and code, switches pricing to
 * the single layout and logs an event to two trackers. Clearing reads the stored code, asks the
 * API to delete it, then wipes the stored fields, restores the side-by-side layout and logs
 * removal. The saved promo is exposed as LiveData that reloads whenever the code key changes while
 * it is observed. Submit, cleanUp, loadPromoCode and the listener all share the same three
 * preference keys.
 */
package com.evdanor.itb.business.repository

import analytics.EventTracker
import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import com.braze.Braze
import com.braze.models.outgoing.BrazeProperties
import com.evdanor.itb.common.entities.PromoCode
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.job.PricingLayout
import com.evdanor.itb.common.utils.AppPrefs
import com.evdanor.itb.common.utils.PriceTestingConfig
import com.evdanor.itb.common.utils.loadSavedPromo
import data.BaseRepository
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleSource
import network.RequestManager
import org.joda.time.DateTime
import org.json.JSONException
import org.json.JSONObject

open class PromoCodeRepository constructor(
    private val requestManager: RequestManager,
    private val preferenceUtil: AppPrefs,
    private val context: Context
) : BaseRepository() {

    open fun clearPromo(forceCleanUp: kotlin.Boolean = false): Completable =
        Single.defer { loadPromoCode(this) }
            .doOnError {
                // On failure, clean up locally only when forced
                if (forceCleanUp) {
                    cleanUp()
                }
            }.doOnSuccess {
                cleanUp()
            }.ignoreElement()

    open fun submitPromo(code: kotlin.String): Observable<PromoCode> {
        // A blank code returns the empty promo with no network call, and leaves the preferences
        // and pricing layout untouched.
        if (code.isBlank()) {
            return Observable.just(PromoCode.empty)
        }
        return requestManager.getApi().applyPromo(code)
            .doOnNext {
                // This runs for every emitted item, including PromoCode.empty, because it comes
                // before the empty check.
                PriceTestingConfig.pricingLayout = PricingLayout.SINGLE
                if (it != PromoCode.empty) {
                    preferenceUtil.putString("key_promo_code_sku", it.sku)
                    preferenceUtil.putLong("key_promo_code_applied_at", DateTime.now().millis)
                    // The code is written after sku and time, so the saved-promo listener, which
                    // reacts only to this key, reloads with both already stored.
                    preferenceUtil.putString("key_promo_code", it.code)
                    val properties = JSONObject().apply {
                        // If put fails, the exception is swallowed and the event is still logged,
                        // just without the code property.
                        try {
                            put("Promo Code", it.code)
                        } catch (ignore: JSONException) {
                        }
                    }
                    EventTracker.getInstance().trackWithProperties("Upgrade: Promo Code Added", properties)
                    Braze.getInstance(context).logCustomEvent("Upgrade: Promo Code Added", BrazeProperties(properties))
                }
            }
    }

    open fun getSavedPromo(): LiveData<Resource<PromoCode>> =
        SavedPromoLiveData(preferenceUtil)

    inner class SavedPromoLiveData(
        private val sharedPrefs: AppPrefs
    ) : LiveData<Resource<PromoCode>>() {
        // Only the code key triggers a reload, so a change to the sku or time alone does not
        // notify observers.
        private var preferenceListener =
            SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
                if ("key_promo_code" == key) {
                    postValue(loadSavedPromo(preferenceUtil, context))
                }
            }

        override fun onActive() {
            super.onActive()
            // Publishing the current value on activation gives a new observer the saved promo
            // right away. The listener exists only while active, so changes made while inactive
            // are picked up here.
            setValue(loadSavedPromo(preferenceUtil, context))
            sharedPrefs.registerOnSharedPreferenceChangeListener(
                preferenceListener
            )
        }

        override fun onInactive() {
            super.onInactive()
            // Unregistering stops updates while no observer is active and releases the listener
            // from the preferences.
            sharedPrefs.unregisterOnSharedPreferenceChangeListener(preferenceListener)
        }
    }

    private fun cleanUp() {
        preferenceUtil.putString("key_promo_code_sku", null)
        preferenceUtil.putLong("key_promo_code_applied_at", 0L)
        // Writing "" instead of null keeps loadPromoCode's blank check meaningful. It also fires
        // the code-key listener, so active LiveData observers reload.
        preferenceUtil.putString("key_promo_code", "")
        PriceTestingConfig.pricingLayout = PricingLayout.SIDE_BY_SIDE
        EventTracker.getInstance().track("Promo Code Removed")
        Braze.getInstance(context).logCustomEvent("Promo Code Removed")
    }

    companion object {
        private fun loadPromoCode(repository: PromoCodeRepository): SingleSource<Unit> {
            val code = repository.preferenceUtil.getString("key_promo_code", "")!!
            // With no stored code, clearPromo fails without a network call, and cleanUp runs only
            // when forceCleanUp is true.
            return if (code.isBlank()) {
                Single.error<Unit>(IllegalArgumentException("Promo code is empty"))
            } else {
                repository.requestManager.getApi().deletePromo(code)
            }
        }
    }
}
