package com.evdanor.itb.business.ui.community

/** Where the composer's media comes from: the camera or the gallery (stored with putSerializable). */
enum class MediaSource2 {
    CAMERA, GALLERY
}
