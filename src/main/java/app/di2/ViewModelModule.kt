package app.di2

import com.selrovan.health.DispatchLambda
import org.koin.core.module.Module
import org.koin.dsl.module

/** Loaded by StartupInitializer: the screens' definitions whose classes build (DispatchLambda cases 22, account and profile, and 25, search and detail). */
object ViewModelModule {
    @JvmField
    val viewModelModule: Module = module {
        DispatchLambda(22).invoke(this)
        DispatchLambda(25).invoke(this)
    }
}
