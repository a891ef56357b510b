@file:OptIn(KoinInternalApi::class)

package app.init

import app.di2.appModule
import app.di2.RepositoryModule
import app.di2.ServiceModule
import app.di2.UseCaseModule
import app.di2.ViewModelModule
import billing.BillingModule
import com.evdanor.itb.business.repository.SyncScheduler
import com.evdanor.itb.business.ui.setting.ResourceErrorMapper
import com.evdanor.itrackbitesplus.ITBApplication
import com.selrovan.health.HealthModule
import core.CoreModule
import database.DatabaseModule
import java.util.concurrent.ConcurrentHashMap
import kotlin.time.DurationUnit
import kotlin.time.TimeSource
import messaging.MessagingModule
import network.NetworkModule
import org.koin.core.KoinApplication
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.logger.Level as LogLevel
import org.koin.dsl.module

/**
 * type chooses the work. 0 schedules sync, and any other value loads the container from a
 * KoinApplication. invoke always returns Unit.
 */
class StartupInitializer(private val app: ITBApplication, private val type: Int) :
    (Any?) -> Any {

    override fun invoke(param: Any?): Any {
        when (type) {
            0 -> {
                // The cast only checks that the argument is an Int or null, and the value is never
                // used. A non-Int argument throws ClassCastException.
                param as Int?
                SyncScheduler.scheduleSync(app)
            }
            else -> {
                // Any type other than 0 needs a KoinApplication argument, or this cast throws.
                val setup = param as KoinApplication
                val container = setup.koin
                if (container.logger.level.compareTo(LogLevel.INFO) <= 0) {
                    container.logger.log(LogLevel.INFO, "[init] declare Android Context")
                }
                // The error mapper module loads first and on its own, always with override
                // allowed. The main modules after it use Koin's default, which allows it too.
                container.loadModules(listOf(module { ResourceErrorMapper(app, 5).invoke(this) }), true)
                // Modules load in the order of this list.
                val moduleList = arrayOf(
                    appModule,
                    CoreModule.coreModule,
                    DatabaseModule.databaseModule,
                    HealthModule.healthModule,
                    RepositoryModule.repositoryModule,
                    NetworkModule.networkModule,
                    ViewModelModule.viewModelModule,
                    BillingModule.billingModule,
                    MessagingModule.messagingModule,
                    UseCaseModule.useCaseModule,
                    ServiceModule.serviceModule
                ).toList()
                // Loading is timed and reported only when info logging is enabled
                if (container.logger.level.compareTo(LogLevel.INFO) <= 0) {
                    val mark = TimeSource.Monotonic.markNow()
                    container.loadModules(moduleList)
                    val elapsed = mark.elapsedNow()
                    // The count is every definition in the registry, including the mapper
                    // module's. For example, 12345 microseconds is reported as "12.345 ms".
                    container.logger.display(
                        LogLevel.INFO,
                        "Started " + (container.instanceRegistry.instances as ConcurrentHashMap<*, *>).size +
                            " definitions in " + elapsed.toDouble(DurationUnit.MICROSECONDS) / 1000.0 + " ms"
                    )
                } else {
                    container.loadModules(moduleList)
                }
            }
        }
        return Unit
    }
}
