// PostMenuListener's Follow branch (its follow result goes through androidx.compose.material3.re_2, which
// no file holds yet), verbatim; in its place it fails with an error until it moves back. Its import:
// androidx.compose.material3.re_2. Its onActivityResult (the milestone share permission) calls
// MilestoneDialogHelper.onSharePermissionResult, which no file holds. Not compiled (sources-out.txt).
      "Follow" -> {
        // The target is the comment author when a comment is set, and the post author otherwise. A
        // missing user or id does nothing.
        val user = (if (param == null) post.user else param.user) ?: return
        val userId = user.id ?: return

        // Passed on so the follow result can tell a comment author from a post author.
        val isTargetComment = (param != null)
        (presenter.communityViewModel as CommunityHandler).followUser(userId).observe(
            fragment.viewLifecycleOwner,
            DefaultResourceObserver(
                presenter.notifier,
                re_2(3, presenter, fragment, userId, isTargetComment))
        )
      }

  override fun onActivityResult(result: Boolean) {
    MilestoneDialogHelper.onSharePermissionResult(this.fragment,
        this.owner as Function0<*>, this.post as MilestoneType, this.comment as String, result)
  }
