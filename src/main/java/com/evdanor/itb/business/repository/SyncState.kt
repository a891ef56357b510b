package com.evdanor.itb.business.repository

/**
 * State of the initial sync, held by InitSyncTracker.syncState.
 */
enum class SyncState {
    RUNNING,
    COMPLETED,
    ERROR
}
