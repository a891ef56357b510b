// DispatchFunction2's kind 1, the post screen's choice of a media source for a comment: it sets
// PostDetailFragment's private isTranscoding and calls onDismiss/onRefresh, which the built
// PostDetailFragment lacks (its media picker waits in PostDetailFragmentRest.kt). It moves back into
// DispatchFunction2.kt when they build. Not compiled (sources-out.txt).
// Imports this branch adds:
import com.evdanor.itb.business.ui.community.MediaSource2
import com.evdanor.itb.business.ui.community.PostDetailFragment

// invoke(p1, p2):
            1 -> {
                val dialog = p1 as DialogInterface
                val self = first as PostDetailFragment
                val source = second as MediaSource2
                dialog.dismiss()

                self.isTranscoding = true
                when (source) {
                    MediaSource2.CAMERA -> self.onDismiss()
                    MediaSource2.GALLERY -> self.onRefresh()
                    else -> throw NoWhenBranchMatchedException()
                }
            }
