package app.di2

import com.selrovan.health.DispatchLambda
import org.koin.core.module.Module
import org.koin.dsl.module

/** Loaded by StartupInitializer: the account and profile screens' definitions (DispatchLambda case 22) whose classes build. */
object ViewModelModule {
    @JvmField
    val viewModelModule: Module = module { DispatchLambda(22).invoke(this) }
}
