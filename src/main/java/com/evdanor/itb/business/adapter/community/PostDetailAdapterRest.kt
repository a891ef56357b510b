// PostDetailAdapter.CommentAdapter's lines for the scroll callback of a comment's media strip (it waits for a
// billing-package callback, which no file holds; the strip itself is back) and its like button (item_comment has no
// like view), verbatim, and its mentions line (CommentMessageTextView has no setMentions; its text marks @tags itself);
// in their place a comment row's strip reports no snap and a row shows no like. Not compiled (sources-out.txt).

import app.callbacks.GenericItemClickListener
import com.evdanor.itb.common.utils.SnapOnScrollListener
import com.evdanor.itb.common.utils.ScrollNotifyMode
            comment.media?.mentions?.let { binding.tvMessage.setMentions(it) }
            // in the media strip's first bind, after the snap helper is attached:
                rvMedia.addOnScrollListener(
                    SnapOnScrollListener(
                        helper,
                        ScrollNotifyMode.NOTIFY_ON_SCROLL_STATE_IDLE,
                        com.android.billingclient.api.a_2(source, 1)
                    )
                )

            binding.tvLike.setOnClickListener(GenericItemClickListener(callback, comment, position, 0))
