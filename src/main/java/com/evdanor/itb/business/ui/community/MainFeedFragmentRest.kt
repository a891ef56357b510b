// MainFeedFragment's lines that open a screen not in the build yet (the filtered feed), verbatim; in their
// place they fail with an error until they move back. Not compiled (sources-out.txt).

            CommunityEvents.Type.HASH_TAG -> {
                startFragment(CommunityFragments.newFilteredFeedFragment(postTagArg = event.tag))
            }

            CommunityEvents.Type.CATEGORY -> {
                startFragment(CommunityFragments.newFilteredFeedFragment(postCategoryArg = event.category))
            }
