package app.di2

import org.koin.core.module.Module
import org.koin.dsl.module

/** Loaded by StartupInitializer; holds no definitions until its classes build. */
object UseCaseModule {
    @JvmField
    val useCaseModule: Module = module { }
}
