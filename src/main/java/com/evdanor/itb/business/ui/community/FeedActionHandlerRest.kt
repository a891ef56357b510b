// FeedActionHandler's lines that name what the build does not hold, verbatim; in their place each fails with an error
// until it moves back: GroupDetailsFragment's branches (its constructor is back) with its view model's getPostShareLink,
// clearShare and setSharingPost and its adapter's private pinnedIndex/pendingPost; PostEditObserver, which no file holds;
// PostDetailObserver (out) with PostDetailViewModel.updateComment and PostDetailFragment.source2; PostDetailViewModel.setSelectedTab, which no
// file holds. Not compiled (sources-out.txt).
import com.evdanor.itb.business.repository.FunctionObserver

            SOURCE_TYPE_MAIN_FEED -> {
                fragment as MainFeedFragment
                fragment.viewModel.getPostShareStatus(post, "Community - Compose")
                    .observe(fragment.viewLifecycleOwner, PostEditObserver(fragment, 1))
            }
            SOURCE_TYPE_GROUP_DETAILS -> {
                fragment as GroupDetailsFragment
                fragment.viewModel.getPostShareLink(post, "Community - Compose")
                    .observe(fragment.viewLifecycleOwner, PostEditObserver(fragment, 0))
            }
            SOURCE_TYPE_GROUP_DETAILS -> {
                fragment as GroupDetailsFragment
                fragment.adapter.apply {
                    val normal = postAdapter
                    if (normal.data.isNotEmpty()) {
                        // pinnedIndex == -1 means nothing is pinned.
                        if (pinnedIndex != -1) {
                            // Insert a copy of the first post at the pinned position.
                            val newlyCreatedPost = postAdapter.data[0]
                            // The same object is inserted and then index 0 is removed, so it ends
                            // up at pinnedIndex - 1. Example: [N,A,B] with pinnedIndex 2 becomes
                            // [N,A,N,B], then [A,N,B].
                            postAdapter.data.add(pinnedIndex, newlyCreatedPost)
                            postAdapter.notifyItemInserted(pinnedIndex)
                            pinnedIndex = -1
                        }
                        // Remove the first post.
                        normal.data.removeAt(0)
                        normal.notifyItemRemoved(0)
                    }
                    pendingPost = null
                }
                fragment.viewModel.clearShare()
            }
            SOURCE_TYPE_POST_DETAIL -> {
                fragment as PostDetailFragment
                fragment.viewModel.updateComment(comment, fragment.source2)
                    .observe(fragment.viewLifecycleOwner,
                        FunctionObserver(PostDetailObserver(fragment, 8), 10)
                    )
            }
            SOURCE_TYPE_GROUP_DETAILS -> {
                if (comment == null) {
                    (fragment as GroupDetailsFragment).viewModel.setSharingPost(post)
                }
                super.sharePost(post, comment)
            }
                fragment.viewModel.setSelectedTab(index)
