// MainFeedObserver's kind 1 (a tapped post opens its detail screen, PostDetailFragment, which is not in
// the build yet), verbatim. It moves back into MainFeedObserver.kt when its classes build. Its import:
// navigation.startFragment. Not compiled (sources-out.txt).
            1 -> with(MainFeedFragment.Companion) {
                // The cast is non-null, so a null value throws here instead of opening an empty
                // detail screen.
                val post = obj as Post
                fragment.startFragment(
                    PostDetailFragment.createPostDetailFragment(
                        post = post,
                        from = "Community - Feed",
                        isComment = false
                    )
                )
            }

