// DialogCancelListener's kind 2: PostDetailFragment's transcoder, which waits in PostDetailFragmentRest.kt (its
// app.media.VideoTranscoder stands nowhere). It moves back into DialogCancelListener.kt as that builds.
// Not compiled (sources-out.txt).
// onCancel(dialog), when (kind):
            2 -> (fragment as PostDetailFragment).transcoder.value.cancelPending()
