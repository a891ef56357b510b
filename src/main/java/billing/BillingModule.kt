package billing

import org.koin.core.module.Module
import org.koin.dsl.module

/** Loaded by StartupInitializer; holds no definitions until its classes build. */
object BillingModule {
    @JvmField
    val billingModule: Module = module { }
}
