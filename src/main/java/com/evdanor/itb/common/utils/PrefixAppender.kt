/*
 * Prefixes a path with the uploader's baseUrl, adding no separator between them.
 */
package com.evdanor.itb.common.utils

class PrefixAppender(
    @JvmField val uploader: S3PhotoUploader,
    @JvmField val kind: Int,
) :
    Function1<String, String> {
    override fun invoke(path: String): String {
        return uploader.baseUrl + path
    }

}
