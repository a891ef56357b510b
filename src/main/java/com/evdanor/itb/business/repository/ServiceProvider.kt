/*
 * Supplies, on each invoke, a HealthConnectRepository for kind 0 or a TrackerRepository for any
 * other kind, looked up when called rather than at construction; module is stored but not read
 * here.
 */
package com.evdanor.itb.business.repository

import com.selrovan.health.HealthConnectRepository
import kotlin.jvm.functions.Function0
import org.koin.core.context.GlobalContext

class ServiceProvider(
    @JvmField val module: com.evdanor.itb.business.repository.HealthConnectSyncRepository,
    @JvmField val kind: Int
) : Function0<Any> {
    // resolves the dependency from the global Koin container
    override fun invoke(): Any = when (kind) {
        0 -> GlobalContext.get().get<HealthConnectRepository>()
        else -> GlobalContext.get().get<TrackerRepository>()
    }
}
