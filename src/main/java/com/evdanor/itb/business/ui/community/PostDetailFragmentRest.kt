// PostDetailFragment's lines that stay out, verbatim in file order: the adapter's profile lambdas (another form of its
// constructor: the first commit's PostDetailAdapter takes PostDetailActionThunk 0 and 1 in their places), the composer
// avatar (binding.includedBottom.ivAvatar: the first commit's LayoutBottomCommentBinding holds no avatar view, and
// ImageLoader no loadUserAvatar; navigationManager.navigateToUserAvatar stands nowhere), the notification metadata's
// comment page and comment id (NotificationMetadata holds no comment id, its page is the comment page; the server stand-in answers no
// discussion-metadata), and takePhotoLiveData, which no file holds. Not compiled (sources-out.txt).

import app.reactive.fromPublisher
import app.rx.asFlowable
import app.rx.asObservable
import app.rx.toLiveData

import io.reactivex.BackpressureStrategy

            { post -> navigationManager.navigateToProfile(post.user) }, { comment ->
                navigationManager.navigateToProfile(
                    if (comment.isReply) comment.commentReply.user else comment.user
                )
            },

        binding.includedBottom.ivAvatar.setOnClickListener {
            viewModel.currentUser?.let {
                navigationManager.navigateToUserAvatar(it.avatar)
            }
        }

        // LATEST keeps only the newest user when the observer lags. This observer updates the
        // composer avatar, and the one below updates both adapters.
        fromPublisher(
            viewModel.userRepository.userSubject.asObservable().asFlowable(BackpressureStrategy.LATEST)
        ).observe(viewLifecycleOwner) {
            config.loadUserAvatar(it, binding.includedBottom.ivAvatar)
        }

            if (withMetadata) {
                viewModel.getNotificationMetadata(postId)
                    .toLiveData()
                    .observe(viewLifecycleOwner) { metadata ->
                        fetchPost(postId, metadata.commentPage, metadata.commentId)
                    }
            } else {
                // Without metadata, the first comment page is loaded and no comment is
                // highlighted.
                fetchPost(postId, 1, "")
            }

        // An empty observer keeps takePhotoLiveData active while resumed. onPause removes it.
        viewModel.mediaDelegate.takePhotoLiveData?.observe(viewLifecycleOwner) { }

        viewModel.mediaDelegate.takePhotoLiveData?.removeObservers(viewLifecycleOwner)

