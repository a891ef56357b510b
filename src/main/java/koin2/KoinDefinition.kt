/*
 * Holds a Koin module together with an instance factory, covariant in T.
 */
package koin2

import org.koin.core.instance.InstanceFactory
import org.koin.core.module.Module as KoinModule

data class KoinDefinition<out T>(
    val module: KoinModule,
    val factory: InstanceFactory<out T>,
)
