package com.selrovan.account.settingspanel

/** The build's generated constants, which no build step writes here: the version the e-mail row also names. */
object BuildConfig {
    const val VERSION_NAME = "9.12"
}
