package koin2

import factory.InstanceFactory
import module.KoinModule

/**
 * Links a factory to the module that declares it; T is covariant.
 */
data class KoinDefinition<out T>(
    val module: KoinModule,
    val factory: InstanceFactory<T>,
)
