// PostActionHandler's members whose screens, view-model calls or dialogs are not in the build yet (the
// user lookup by tag, the comment status dialog, favourite), verbatim; in
// their place each fails with an error until it moves back.
// Their imports: app.lookup.UserLookupCallback, app.tracker.FunctionObserver,
// app.analytics2.AnalyticsEvent. Not compiled (sources-out.txt).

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




