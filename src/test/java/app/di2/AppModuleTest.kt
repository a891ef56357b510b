@file:OptIn(KoinInternalApi::class)

package app.di2

import android.app.Application
import androidx.fragment.app.Fragment
import api2.Loaders
import com.evdanor.itb.common.utils.AppPreferences
import com.evdanor.itb.common.utils.ChecklistPrefs
import core.CoreModule
import database.DatabaseModule
import notification.ApplicationHolder
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppModuleTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    // Each entry names its holder by number; the holder's branch of that number must build the
    // entry's type, or injecting it fails.
    @Test
    fun everyDefinitionBuildsItsType() {
        val app = RuntimeEnvironment.getApplication() as Application
        // The application sets this at its start; ApiClient reads it.
        ApplicationHolder.application = app
        // The application started its own container; this test builds one from these modules alone.
        stopKoin()
        val koin = startKoin {
            androidContext(app)
            // AppPreferences and ApiClient come from the core wiring, which is not in the build yet.
            modules(
                appModule, CoreModule.coreModule, DatabaseModule.databaseModule,
                module { single<AppPreferences> { ChecklistPrefs(get()) }; single { Loaders.loader } }
            )
        }.koin
        for (factory in appModule.mappings.values.toSet()) {
            val type = factory.beanDefinition.primaryType
            // A definition that takes the caller's fragment gets one; the others ignore it.
            val built: Any = koin.get(type, null) { parametersOf(Fragment()) }
            assertTrue("$type built ${built.javaClass}", type.isInstance(built))
        }
    }
}
