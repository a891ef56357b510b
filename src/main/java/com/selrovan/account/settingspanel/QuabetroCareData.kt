/*
 * A plain value holder with generated equality and copy; only uri may be null.
 */
package com.selrovan.account.settingspanel

import android.net.Uri

data class QuabetroCareData(
    val title: String,
    val show: Boolean,
    val userId: String,
    val email: String,
    val uri: Uri?
)
