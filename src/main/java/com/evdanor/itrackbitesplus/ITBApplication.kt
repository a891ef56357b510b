package com.evdanor.itrackbitesplus

import android.content.Context
import androidx.work.Configuration
import app.init.AttributionListener
import app.init.DeepLinkHandler
import app.init.StartupInitializer
import app.logging.tree.BreadcrumbTree
import app.logging.tree.TimeStampTree
import com.appsflyer.AppsFlyerLib
import com.braze.Braze
import com.braze.BrazeActivityLifecycleCallbackListener
import com.evdanor.itb.common.BaseApplication
import com.selrovan.health.DispatchLambda
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.plugins.RxJavaPlugins
import notification.BrazeNotificationFactory
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import timber.log.Timber

/**
 * The program's Application: plants the logging trees and the Rx error handler, starts Koin with
 * the app's modules, AppsFlyer attribution and deep links, Braze's notification factory and
 * activity callbacks, and triggers a sync whenever an activity comes to the foreground.
 */
class ITBApplication : BaseApplication(), Configuration.Provider {
    /** Emitter of the deep link handler's observable, set once it is subscribed. */
    var syncSubject: ObservableEmitter<Any>? = null

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().build()

    override fun onCreate() {
        super.onCreate()
        appContext = applicationContext
        // Info logs become breadcrumbs; errors are reported.
        Timber.plant(BreadcrumbTree(0), BreadcrumbTree(1), TimeStampTree)
        // Errors no Rx subscriber can take: expected I/O and API failures are dropped, others logged.
        RxJavaPlugins.setErrorHandler { DispatchLambda(5).invoke(it) }
        startKoin { StartupInitializer(this@ITBApplication, 1).invoke(this) }

        val deepLinkHandler = DeepLinkHandler(this)
        Observable.create(deepLinkHandler).subscribe()
        AppsFlyerLib.getInstance().apply {
            init(APPSFLYER_DEV_KEY, AttributionListener(), this@ITBApplication)
            subscribeForDeepLink(deepLinkHandler)
            start(this@ITBApplication)
        }

        Braze.customBrazeNotificationFactory = BrazeNotificationFactory()
        registerActivityLifecycleCallbacks(BrazeActivityLifecycleCallbackListener())
        stable = true
    }

    /** Runs only in emulated processes (such as Robolectric's, after each test): ends what onCreate started. */
    override fun onTerminate() {
        stopKoin()
        super.onTerminate()
    }

    override fun onForeground(count: Int) {
        StartupInitializer(this, 0).invoke(count)
    }

    companion object {
        private const val APPSFLYER_DEV_KEY = "itb-dev-key"

        lateinit var appContext: Context

        /** True once onCreate has set the program up. */
        @JvmField
        var stable = false
    }
}
