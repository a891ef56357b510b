/*
 * Holds the local path, remote name and media type for an image; toString labels these fields
 * RequestWithPath.
 */
package app.callbacks4

import com.evdanor.itb.common.utils.CommunityMediaType

data class ImageWithPathRequest(
    val localImagePath: String?,
    val remoteName: String,
    val imageType: CommunityMediaType,
) {
    override fun toString(): String =
        "RequestWithPath(localImagePath=$localImagePath, remoteName=$remoteName, imageType=$imageType)"
}
