// HomeSettingListener's branches whose screens are not in the build yet (verbatim); each moves back into
// HomeSettingListener.kt when its classes build. Not compiled (sources-out.txt).
// HomeSettingClickListener.onClick, any mode other than 0 and 1 (HomeSettingFragment.getPendingPurchases, which no file holds):
            else -> {
                // Every mode other than 0 and 1 fetches pending purchases.
                fragment.getPendingPurchases()
            }
