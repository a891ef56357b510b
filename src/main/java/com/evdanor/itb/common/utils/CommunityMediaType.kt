package com.evdanor.itb.common.utils

/**
 * What an uploaded file is; S3PhotoUploader.buildRemotePath gives each its folder.
 */
enum class CommunityMediaType {
    FOOD,
    RECIPE,
    PROFILE_PHOTO,
    COMMUNITY_PHOTO,
    COMMUNITY_VIDEO,
}
