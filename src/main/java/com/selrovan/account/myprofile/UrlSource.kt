/*
 * Profile photo source backed by a URL string, which getPath returns unchanged.
 */
package com.selrovan.account.myprofile

internal data class UrlSource(val url: String) : ProfilePhotoSource {
    override fun getPath(): String = url
}
