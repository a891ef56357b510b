/*
 * One click listener shared by three unrelated lists, where the mode decides how owner and target
 * are cast. Mode 0 reports a comment and its position to a PostActionHandler, mode 1 collapses or
 * expands a pinned section with animations, and other modes pass a FilterGroup and position to the
 * filter adapter.
 */
package app.callbacks

import android.view.View
import com.evdanor.itb.business.adapter.community.PinnedWrapperAdapter
import com.evdanor.itb.business.adapter.mealplan.FilterGroupAdapter
import com.evdanor.itb.business.databinding.PinnedWrapperBinding
import com.evdanor.itb.business.ui.mealplan.models.FilterGroup
import com.evdanor.itb.common.adapter.BaseBindingViewHolder
import com.evdanor.itb.common.entities.Comment
import app.comment.media.PostActionHandler

// The types of owner and target depend on mode
class GenericItemClickListener(owner: Any?, target: Any?, position: Int, mode: Int) : View.OnClickListener {
    private val owner: Any?
    private val target: Any?
    private val position: Int
    private val mode: Int
    override fun onClick(v: View) {
        when (mode) {
            0 -> (owner as PostActionHandler?)?.onCommentUpdated(target as Comment, position)
            1 -> {
                val adapter = owner as PinnedWrapperAdapter
                val holder = target as BaseBindingViewHolder<*>
                // The flag flips before the animations start so the scale target reads the new
                // state: collapsing scales the list to 0, expanding back to 1, and the arrow turns
                // 180 degrees either way; pivot 0 makes the list shrink toward its top.
                adapter.collapsed = !adapter.collapsed
                (holder.binding as PinnedWrapperBinding?)!!.ivCollapse.animate().rotationBy(180f).setDuration(300L).start()
                (holder.binding as PinnedWrapperBinding?)!!.recyclerView.pivotY = 0f
                (holder.binding as PinnedWrapperBinding?)!!.recyclerView.animate()
                        .scaleY(if (!adapter.collapsed) 1f else 0f)
                        .setDuration(500L)
                        .start()
                adapter.notifyItemChanged(position)
            }
            else -> {
                val `object` = owner as FilterGroupAdapter
                // The selection callback is optional, so with none set the tap is ignored.
                `object`.onFilterSelected?.invoke(position, target as FilterGroup)
            }
        }
    }

    init {
        this.owner = owner
        this.target = target
        this.position = position
        this.mode = mode
    }
}
