// CommunityFragments' members whose screens are not in the build yet (the factory of the media sheet), verbatim; each moves back into
// CommunityFragments.kt as its classes build. Not compiled (sources-out.txt).
        fun newAddMediaBottomSheet(
            source: String,
            attachedMediaStateState: AttachedMediaState,
            displayBeforeAfter: Boolean = false,
            allowVideoSelection: Boolean = true
        ): AddMediaBottomSheet {
            return AddMediaBottomSheet().apply {
                // bundleOf throws IllegalArgumentException for a value type a Bundle can't hold,
                // so AttachedMediaState must stay storable.
                arguments = bundleOf(
                    "source" to source,
                    "attachedMedia_state" to attachedMediaStateState,
                    "keyDisplayBeforeAfter" to displayBeforeAfter,
                    "keyAllowVideoSelection" to allowVideoSelection
                )
            }
        }


