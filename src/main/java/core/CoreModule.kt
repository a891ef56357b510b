package core

import app.analytics2.AnalyticsDispatcher
import app.analytics2.BrazeAnalyticsTracker
import app.analytics2.EventTracker
import org.koin.core.module.Module
import org.koin.dsl.module

/** App-wide definitions whose classes build now (the wiring of DispatchLambda case 6). */
object CoreModule {
    @JvmField
    val coreModule: Module = module {
        factory { BrazeAnalyticsTracker() }
        factory { AnalyticsDispatcher(arrayListOf<EventTracker>(get<BrazeAnalyticsTracker>())) }
    }
}
