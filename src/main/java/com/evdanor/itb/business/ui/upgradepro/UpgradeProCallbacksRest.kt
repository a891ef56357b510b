// UpgradeProCallbacks kinds that wait for GroupDetailCallback and HomeUpdateHandler (viewmodel/, out: see README); each moves back into
// UpgradeProCallbacks.kt when it builds. Not compiled (sources-out.txt).
// imports: com.evdanor.itb.business.viewmodel.GroupDetailCallback, com.evdanor.itb.business.viewmodel.HomeUpdateHandler

// apply(value):
            19 -> (target as GroupDetailCallback).invoke(value)

// accept(value):
            18 -> (target as GroupDetailCallback).invoke(value)
            20 -> (target as GroupDetailCallback).invoke(value)
            27 -> (target as HomeUpdateHandler).invoke(value)
