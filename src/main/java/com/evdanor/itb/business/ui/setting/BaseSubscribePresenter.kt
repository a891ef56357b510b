package com.evdanor.itb.business.ui.setting

import app.callbacks3.UpgradeCallback
import com.evdanor.itb.business.repository.UserRepository
import com.braze.Braze
import com.braze.models.outgoing.BrazeProperties
import com.evdanor.itb.common.billing.PurchaseProduct
import com.evdanor.itb.common.entities.PromoCode
import com.evdanor.itb.common.utils.analytics.EventTracker
import io.reactivex.disposables.CompositeDisposable
import org.json.JSONException
import org.json.JSONObject
import org.koin.java.KoinJavaComponent

/**
 * A settings presenter whose view is a [SubscribeView] kind of screen rather than the settings
 * screen; it tracks the subscribe taps and the finished subscriptions.
 */
open class BaseSubscribePresenter<V : UpgradeCallback> :
    SettingsPresenter(KoinJavaComponent.get<UserRepository>(UserRepository::class.java)) {
    var subscribeView: V? = null

    override fun attach(view: UpgradeCallback) {
        @Suppress("UNCHECKED_CAST")
        subscribeView = view as V
        disposables = CompositeDisposable()
    }

    /** The tap on subscribe with the product picked, sent to Braze and the event tracker. */
    fun onSubscribe(eventName: String, source: String?, product: PurchaseProduct, promoCode: PromoCode?) {
        val json = JSONObject()
        try {
            json.put("Product ID", product.sku)
            json.put("Source", source)
            json.put("Price", product.price)
            json.put("Promo Code", promoCode?.code)
        } catch (e: JSONException) {
        }
        Braze.getInstance(KoinJavaComponent.get<android.content.Context>(android.content.Context::class.java))
            .logCustomEvent(eventName, BrazeProperties(json))
        EventTracker.trackEvent(eventName, json)
    }

    /** A purchase the server verified. */
    fun onSubscriptionCompleted(sku: String) {
        val json = JSONObject()
        try {
            json.put("Product ID", sku)
        } catch (e: JSONException) {
        }
        EventTracker.trackEvent("Upgrade: Success", json)
    }
}
