package com.evdanor.itb.business.ui.setting

import app.profile.ApiCallback

/** The debug centre's log export: the mail app already holds the file when this is told, so nothing is left to do. */
internal class DebugCenterCallback : ApiCallback<Boolean>() {
    override fun onSuccess(message: String?, data: Boolean) {}
}
