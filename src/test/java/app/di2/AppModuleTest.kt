@file:OptIn(KoinInternalApi::class)

package app.di2

import androidx.fragment.app.Fragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppModuleTest {

    // Each entry names its holder by number; the holder's branch of that number must build the
    // entry's type, from what the application's container holds, or injecting it fails.
    @Test
    fun everyDefinitionBuildsItsType() {
        RuntimeEnvironment.getApplication()
        val koin = GlobalContext.get()
        for (factory in appModule.mappings.values.toSet()) {
            val type = factory.beanDefinition.primaryType
            // A definition that takes the caller's fragment gets one; the others ignore it.
            val built: Any = koin.get(type, null) { parametersOf(Fragment()) }
            assertTrue("$type built ${built.javaClass}", type.isInstance(built))
        }
    }
}
