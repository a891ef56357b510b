package com.evdanor.itb.business.service

import com.evdanor.itb.business.repository.InitSyncTracker
import com.evdanor.itb.business.repository.UserRepository
import org.koin.core.context.GlobalContext

// Lazily resolves one of the worker's dependencies from Koin; kind 0 is the user repository.
class RepositoryProvider(
    @JvmField val worker: SyncInitWorker,
    @JvmField val kind: Int,
) : () -> Any {
    /**
     * Every kind other than 0 resolves the tracker. Each call looks it up again, and the global
     * Koin context must already be started.
     */
    override fun invoke(): Any = when (kind) {
        0 -> GlobalContext.get().get<UserRepository>()
        else -> GlobalContext.get().get<InitSyncTracker>()
    }
}
