// The health-sync step of SyncScheduler.scheduleSync, waiting for SyncHealthWorker to build (it needs
// TrackerRepository through HealthConnectSyncRepository, api.FitbitApi and UserRepository). It moves back
// into scheduleSync then, with healthRequest added to beginWith(listOf(request, healthRequest)) and the
// import com.evdanor.itb.business.service.SyncHealthWorker. Not compiled (sources-out.txt).
        // This request has its own tag, so the cancel above does not remove it.
        val healthRequest = OneTimeWorkRequestBuilder<SyncHealthWorker>()
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .addTag("sync-health-service")
            .build()

