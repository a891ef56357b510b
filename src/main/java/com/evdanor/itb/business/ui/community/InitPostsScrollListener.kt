package com.evdanor.itb.business.ui.community

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * GroupDetailsFragment's list scrolling: the join bar's button, which scrolls back to the group's
 * header, shows once the header has scrolled away.
 */
class InitPostsScrollListener(
    private val fragment: GroupDetailsFragment
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val binding = fragment.binding ?: return
        binding.mbJoin.visibility = if (recyclerView.canScrollVertically(-1)) View.VISIBLE else View.GONE
    }
}
