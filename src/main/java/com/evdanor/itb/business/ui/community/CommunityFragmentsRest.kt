// CommunityFragments' members whose screens are not in the build yet (the factories of GroupDetailsFragment
// and the media sheet), verbatim; each moves back into
// CommunityFragments.kt as its classes build. Not compiled (sources-out.txt).
        fun newGroupDetailsFragment(group: Group?, source: String?): GroupDetailsFragment {
            val fragment = GroupDetailsFragment()
            fragment.arguments = Bundle().apply {
                putParcelable("group", group)
                putString("source", source)
            }
            return fragment
        }

        fun newCreateGroupDetailsFragment(
            group: Group?,
            fromInvite: Boolean
        ): GroupDetailsFragment {
            val fragment = GroupDetailsFragment()
            fragment.arguments = Bundle().apply {
                putParcelable("group", group)
                // A fixed source and fromCreateArg set to true mark the create-group flow. The
                // group key is the same as in newGroupDetailsFragment.
                putString("source", "Create Group")
                putBoolean("fromInviteArg", fromInvite)
                putBoolean("fromCreateArg", true)
            }
            return fragment
        }

        fun newGroupDetailsFragmentById(groupId: String?, source: String?): GroupDetailsFragment {
            val fragment = GroupDetailsFragment()
            fragment.arguments = Bundle().apply {
                // Passes only an id, with no group object, unlike newGroupDetailsFragment.
                putString("groupId", groupId)
                putString("source", source)
            }
            return fragment
        }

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


