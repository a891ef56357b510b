// PostMessageClickListener's see-more tap, verbatim: it opens the post detail screen (J35), which is not in
// the build yet; in its place it fails with an error until it moves back. Its imports: app.codeless.AppUtils,
// com.evdanor.itb.business.ui.community.PostDetailFragment. Not compiled (sources-out.txt).

    override fun onSeeMoreClicked() {
        listener?.let {
            // The detail screen opens only when both the handler and its fragment are non-null.
            it.fragment?.let { fragment ->
                AppUtils.startFragment(fragment, PostDetailFragment.newInstance(post, it.source, false))
            }
        }
    }
