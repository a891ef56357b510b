package com.evdanor.itb.business.viewmodel

/** The composer's add-media sheet: open, a collapsed row of icons, the gallery icon alone, or hidden. */
enum class BottomSheetState {
    BOTTOM_EXPANDED,
    BOTTOM_COLLAPSED,
    BOTTOM_GALLERY_ONLY,
    BOTTOM_HIDDEN
}
