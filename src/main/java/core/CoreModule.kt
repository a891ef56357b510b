package core

import app.analytics2.AnalyticsDispatcher
import app.analytics2.AnalyticsTracker
import app.analytics2.BrazeAnalyticsTracker
import app.analytics2.EventTracker
import api2.ApiClient
import api2.Loaders
import com.evdanor.itb.common.utils.AppPreferences
import com.evdanor.itb.common.utils.ChecklistPrefsHolder
import com.evdanor.itb.common.utils.analytics.Analytics2
import com.braze.Braze
import com.evdanor.itb.common.billing.BillingManager
import com.evdanor.itb.common.billing.GooglePlayBilling
import org.koin.dsl.bind
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

/** App-wide definitions whose classes build now (the wiring of DispatchLambda case 6). */
object CoreModule {
    @JvmField
    val coreModule: Module = module {
        // The Braze client that BrazeAnalyticsTracker reads from Koin.
        single { Braze.getInstance(androidContext()) }
        // The two trackers DispatchLambda registers as EventTracker (Braze; Amplitude), both in the dispatcher.
        factory { BrazeAnalyticsTracker() } bind EventTracker::class
        factory { AnalyticsTracker() } bind EventTracker::class
        factory { AnalyticsDispatcher(arrayListOf(get<BrazeAnalyticsTracker>(), get<AnalyticsTracker>())) } bind Analytics2::class
        // The app's one preferences store and API client, which the repositories take.
        single<AppPreferences> { ChecklistPrefsHolder.defaultInstance }
        single<ApiClient> { Loaders.loader }
        // The JSON codec the post and comment workers and the composers take; nothing else registers one.
        single { com.google.gson.Gson() }
        // A new Play Billing client for each resolution, by its class or as BillingManager.
        factory { GooglePlayBilling(androidContext()) } bind BillingManager::class
    }
}
