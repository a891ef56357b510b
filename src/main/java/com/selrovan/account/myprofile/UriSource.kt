/*
 * Supplies a profile photo whose path is the Uri's string form.
 */
package com.selrovan.account.myprofile

import android.net.Uri

data class UriSource(val uri: Uri) : ProfilePhotoSource {

    override fun getPath(): String = uri.toString()
}
