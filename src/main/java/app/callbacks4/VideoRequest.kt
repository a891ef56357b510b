/*
 * Holds the local URI path, remote name and media type of a video; toString labels these fields
 * Request.
 */
package app.callbacks4

import com.evdanor.itb.common.utils.CommunityMediaType

data class VideoRequest(
    val localUriPath: String,
    val remoteName: String,
    val videoType: CommunityMediaType,
) {
    override fun toString(): String =
        "Request(localUriPath=$localUriPath, remoteName=$remoteName, videoType=$videoType)"
}
