// FeedActionHandler's lines that name what the build does not hold, verbatim; in their place each fails with an error
// until it moves back: GroupDetailsFragment's edited post (its constructor, updated post and share are back) with its
// view model's getPostShareLink and PostEditObserver, which no file holds; PostEditObserver and the view model's getPostShareStatus, which no file holds, for the main feed;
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
            SOURCE_TYPE_POST_DETAIL -> {
                fragment as PostDetailFragment
                fragment.viewModel.updateComment(comment, fragment.source2)
                    .observe(fragment.viewLifecycleOwner,
                        FunctionObserver(PostDetailObserver(fragment, 8), 10)
                    )
            }
                fragment.viewModel.setSelectedTab(index)
