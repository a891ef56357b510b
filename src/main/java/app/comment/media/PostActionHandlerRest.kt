// PostActionHandler's members whose screens, view-model calls or dialogs are not in the build yet (the
// user lookup by tag, gallery, favourite, composer), verbatim; in
// their place each fails with an error until it moves back.
// Their imports: app.lookup.UserLookupCallback, app.navigation.startFragment, app.tracker.FunctionObserver,
// com.evdanor.itb.business.ui.community.{GalleryFragment,
// ShareFragment}, app.analytics2.AnalyticsEvent. Not compiled (sources-out.txt).

    fun observeHashTagFeed(atTag: String) {
        analytics.dispatch(AnalyticsEvent.UserTagClicked)
        // The lookup result is observed only while the fragment's view lives, so a late result
        // after the view is destroyed is dropped.
        fragment?.let { fragment ->
            (communityViewModel as CommunityHandler)
                .findUserByTag(atTag)
                .observe(
                    fragment.viewLifecycleOwner,
                    FunctionObserver(UserLookupCallback(4, this, fragment), 1)
                )
        }
    }

    fun openGallery(position: Int, media: List<CommentListItem>) {
        fragment?.startFragment(GalleryFragment.newGalleryFragment(
            position, media = media.map {
                // Each item is mapped to its path in list order, so position still points at the
                // same item inside the gallery.
                when (it) {
                    is CommentImage -> it.path
                    is CommentVideo -> it.path
                }
            }
        ))
    }

    fun showErrorDialog(@StringRes titleRes: Int, @StringRes messageRes: Int) {
        // Bail out before building a dialog for a detached fragment, whose context would be
        // missing.
        if (fragment?.isAdded != true) return
        fragment?.context?.let {
            AlertDialogBuilder(it).apply {
                title(titleRes)
                content(messageRes)
                positiveText(R.string.community_comment_denied_ok)
            }.show()
        }
    }

    fun toggleFavorite(post: Post) {
        // A post without an id is still sent, as an empty string.
        val postId = post.id.orEmpty()
        val isFavorite = post.isFavorite
        // The current favorite state picks the request: a favorited post is unfavorited, otherwise
        // favorited.
        val action = if (isFavorite) {
            (postViewModel as PostHandler).unfavoritePost(postId)
        } else {
            (postViewModel as PostHandler).favoritePost(postId)
        }
        // The request is already issued; without a live fragment only the result observer is
        // skipped.
        fragment?.let { fragment ->
            fragment.viewLifecycleOwner?.let { owner ->
                action.observe(owner, FunctionObserver(FavoriteToggleCallback(this, post), 1))
            }
        }
    }



    open fun sharePost(post: Post, comment: Comment?) {
        if (comment == null) {
            // Sharing the post itself needs no arguments; sharing a comment opens post detail
            // prefilled with the comment.
            fragment?.startFragment(ShareFragment())
        } else {
            fragment?.startFragment(
                PostDetailFragment.newPostDetailFragment(
                    userId = "",
                    post = post,
                    isSharePost = true,
                    commentId = comment.id.orEmpty(),
                    message = comment.message.orEmpty(),
                    hideComposer = false,
                    source = source
                ).apply {
                    // If the fragment has no arguments bundle, the comment's media is not
                    // attached.
                    arguments?.putStringArrayList(
                        "mediaPhotos",
                        ArrayList(comment.photos)
                    )
                    arguments?.putParcelableArrayList(
                        "mediaVideos",
                        ArrayList(comment.videos)
                    )
                })
        }
    }
