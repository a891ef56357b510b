// UpgradeProCallbacks kinds that wait for HomeUpdateHandler (viewmodel/, out: see README); each moves back into
// UpgradeProCallbacks.kt when it builds. Not compiled (sources-out.txt).
// imports: com.evdanor.itb.business.viewmodel.HomeUpdateHandler

// accept(value):
            27 -> (target as HomeUpdateHandler).invoke(value)
