// PostDetailFragment's lines that need pieces no file holds yet (the comment bar's media strip and the video
// transcoder's worker and listener, the mention and hashtag suggestion lists, the composer avatar's user stream,
// notification metadata, navigationManager), verbatim in file order; in their place the
// screen goes without them. Not compiled (sources-out.txt).

import com.evdanor.itb.business.adapter.community.CommentMediaAdapter

import com.evdanor.itb.common.utils.NullableArgument

import com.evdanor.itb.widget.socialedittext.HashTagEntity
import com.evdanor.itb.widget.socialedittext.MentionEntity


import app.reactive.fromPublisher
import app.rx.asFlowable
import app.rx.asObservable
import app.rx.toLiveData

import io.reactivex.BackpressureStrategy

    private val mediaPhotos: List<*>? by NullableArgument("mediaPhotos", 0)
    private val mediaVideos: List<*>? by NullableArgument("mediaVideos", 0)
    private lateinit var commentMediaAdapter: CommentMediaAdapter
    private lateinit var commentMediaManager: VirtualLayoutManager

    /**
     * A non-empty list swaps the comment list for the suggestions. The recycler is made invisible
     * rather than gone, so it keeps its layout space.
     */
    fun updateMentions(mentions: List<MentionEntity>?) {
        binding.atTagLv.mentions = mentions ?: emptyList()
        if (mentions.isNullOrEmpty()) {
            binding.atTagLv.hide()
            binding.recyclerView.show()
            binding.includedBottom.etComment.verifySpans()
        } else {
            binding.atTagLv.show()
            binding.recyclerView.invisible()
            binding.includedBottom.etComment.verifySpans()
        }
    }

    fun updateHashTags(hashTags: List<HashTagEntity>?) {
        binding.hashTagLv.tags = hashTags ?: emptyList()
        if (hashTags.isNullOrEmpty()) {
            binding.hashTagLv.hide()
            binding.recyclerView.show()
            binding.includedBottom.etComment.verifySpans()
        } else {
            binding.hashTagLv.show()
            binding.recyclerView.invisible()
            binding.includedBottom.etComment.verifySpans()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // shutdownNow tries to stop a running transcode and drops queued ones. Clearing the
        // listener leaves the transcoder with no callback into this destroyed fragment.
        transcoder.worker.executor.shutdownNow()
        transcoder.listener = null
    }


        // The media strip is set up only when its RecyclerView has no adapter yet.
        if (binding.includedBottom.rvMedia.adapter == null) {
            commentMediaManager = VirtualLayoutManager(requireContext(), VirtualLayoutManager.HORIZONTAL)
            commentMediaAdapter = CommentMediaAdapter(Comment.empty(), commentMediaManager, mediaController)
            binding.includedBottom.rvMedia.layoutManager = commentMediaManager
            binding.includedBottom.rvMedia.adapter = commentMediaAdapter
            binding.includedBottom.rvMedia.addItemDecoration(HorizontalSpaceDecoration(context, false, 6))
        }

        // Any content change re-enables Send.
        binding.includedBottom.etComment.setOnContentChanged {
            binding.includedBottom.btnSend.isEnabled = true
        }

            { post -> navigationManager.navigateToProfile(post.user) }, { comment ->
                navigationManager.navigateToProfile(
                    if (comment.isReply) comment.commentReply.user else comment.user
                )
            },

        binding.atTagLv.setOnTagClick { mention ->
            navigationManager.navigateToProfile(mention)
        }
        binding.hashTagLv.setOnTagClick { hashTag ->
            navigationManager.navigateToFoodDiaryOrHashTagExplore(hashTag)
        }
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

        viewModel.mediaDelegate.mediaLiveData.observe(viewLifecycleOwner) {
            commentMediaAdapter.notifyDataSetChanged()
        }

        fromPublisher(
            viewModel.userRepository.userSubject.asObservable().asFlowable(BackpressureStrategy.LATEST)
        ).observe(viewLifecycleOwner) {
            adapter.normalPostAdapter.user = it
            adapter.commentAdapter.apply {
                currentUser = it
                notifyDataSetChanged()
            }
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

        viewModel.mentionHelper.mentionsLiveData.observe(viewLifecycleOwner) {
            updateMentions(it)
        }
        viewModel.mentionHelper.hashTagsLiveData.observe(viewLifecycleOwner) {
            updateHashTags(it)
        }

        val _mediaPhotos = mediaPhotos
        val _mediaVideos = mediaVideos

        // Media from the arguments is applied only when both lists are present.
        if (_mediaPhotos != null && _mediaVideos != null) {
            viewModel.setMedia(_mediaPhotos, _mediaVideos)
        }
    }


        // An empty observer keeps takePhotoLiveData active while resumed. onPause removes it.
        viewModel.mediaDelegate.takePhotoLiveData?.observe(viewLifecycleOwner) { }

        viewModel.mediaDelegate.takePhotoLiveData?.removeObservers(viewLifecycleOwner)

            viewModel.setMedia(emptyList(), emptyList())
