package com.evdanor.itb.business.ui.community

/** Where a comment's attached media came from, handed to the add-media sheet (NONE while nothing is attached). */
enum class AttachedMediaState {
    NONE,
    FROM_CAMERA,
    FROM_GALLERY
}
