package com.evdanor.itb.business.ui.setting

import app.callbacks3.UpgradeCallback

/** The upgrade screen as its presenter sees it. */
interface SubscribeView : UpgradeCallback {
    fun onUpgradeSuccess()
}
