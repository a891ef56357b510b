package androidx.compose.material3.internal

import androidx.fragment.app.Fragment
import app.comment.media.PostActionHandler
import app.dialog.TipDialogManager
import com.evdanor.itb.business.R
import com.evdanor.itb.common.entities.Comment

/**
 * The post menu's report results: kind 8 a reported user ([target] is the user id), kind 9 a reported
 * post or comment ([target] is the post). Both tell the user the report went through; the reported
 * post leaves the feeds through the repository's BlockPostEvent.
 */
class j_2(
    private val presenter: PostActionHandler,
    private val fragment: Fragment,
    private val target: Any?,
    private val comment: Comment?,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        (presenter.notifier as TipDialogManager).showSuccess(fragment.getString(R.string.report_success))
    }
}
