package com.evdanor.itb.business.ui.progress

/** What the progress tab reports to its view model. */
sealed class ProgressFragmentEvents {
    /** The log-or-track button: the quick-log choices. */
    object OnLogOrTrackClicked : ProgressFragmentEvents()

    /** A photo entry point of the tab: where it was clicked and which gallery it opens. */
    data class OnGalleryClicked(val source: String, val type: String) : ProgressFragmentEvents()
}
