/*
 * Shows the user's milestone badges in a three-column grid and returns the one they tap as a
 * fragment result. initView sets up the toolbar, refresh layout and adapter, then loadMilestones
 * sets the view model's date range and observes its entries. Each emission is filtered, sorted and
 * reduced to one entry per milestone type before it reaches MilestonesAdapter. A tap puts that
 * item's milestoneType into an Intent under "milestoneType", sets RESULT_OK and calls l0().
 */
package com.evdanor.itb.business.ui.community

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.GridLayoutManager
import com.evdanor.itb.business.R
import com.evdanor.itb.business.bean.ProgressCompat
import com.evdanor.itb.business.databinding.ShareCommunityMilestoneItemBinding
import com.evdanor.itb.business.databinding.ShareCommunityMilestonesBinding
import com.evdanor.itb.business.mvp.BaseBindingFragment
import com.evdanor.itb.business.viewmodel.ProgressViewModel
import com.evdanor.itb.common.adapter.BaseBindingViewHolder
import com.evdanor.itb.common.adapter.BaseVLayoutAdapter
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.entities.MilestoneType
import com.evdanor.itb.widget.milestone.badge
import org.joda.time.DateTime
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.HashSet

class ShareCommunityMilestonesFragment : BaseBindingFragment<ShareCommunityMilestonesBinding>() {

    companion object

    private val progressViewModel: ProgressViewModel by viewModel<ProgressViewModel>()
    private lateinit var mAdapter: MilestonesAdapter

    override fun getLayoutId(): Int = R.layout.fragment_share_community_milestones

    override fun initView() {
        // ADJUST_NOTHING stops the window from resizing or panning when the soft keyboard opens.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)

        binding.toolbarCommunitySubpage.toolbar.title = "Milestones"
        binding.layoutSearchNoData.tvNoData.setText(R.string.community_no_milestones_found)

        binding.toolbarCommunitySubpage.toolbar.setNavigationOnClickListener { l0() }

        binding.layoutRefresh.setColorSchemeResources(R.color.home_background)
        // Swipe-to-refresh is turned off, so the colour scheme only matters if the layout is
        // enabled elsewhere.
        binding.layoutRefresh.isEnabled = false
        mAdapter = MilestonesAdapter(requireContext(), progressViewModel.user)
        mAdapter.setOnItemClickListener { position ->
            val intent = Intent()
            intent.putExtra(
                "milestoneType",
                mAdapter.getData()[position].milestoneType
            )
            setFragmentResult(Activity.RESULT_OK, intent)
            l0()
        }
        binding.rvMilestones.adapter = mAdapter
        binding.rvMilestones.layoutManager = GridLayoutManager(requireContext(), 3)

        loadMilestones()
    }

    private fun loadMilestones() {
        // DateTime(0L) is the Unix epoch, and the end bound is the last millisecond of today, so
        // the range covers all entries up to now.
        progressViewModel.setDateRange(4, DateTime(0L), DateTime.now().millisOfDay().withMaximumValue())
        // The observer is tied to this fragment's lifecycle, so updates stop once the fragment is
        // destroyed.
        progressViewModel.entriesView.asLiveData().observe(this) { milestoneProgress ->
            if (milestoneProgress.isNullOrEmpty()) {
                // On a null or empty emission, the adapter keeps whatever list it last received,
                // and only the no-data view is shown.
                binding.layoutSearchNoData.tvNoData.visibility = View.VISIBLE
            } else {
                // Skip entries without a milestone type, sorted by milestone type
                val progressData =
                    milestoneProgress.filter { it != null && it.milestoneType != MilestoneType.WEIGHT_NONE }
                    .sortedBy { it.milestoneType }
                    .toMutableList()
                // The no-data view also appears when every entry was WEIGHT_NONE or null.
                binding.layoutSearchNoData.tvNoData.visibility =
                    if (progressData.isEmpty()) View.VISIBLE else View.GONE
                // Remove duplicates and update data list afterwards
                val found = HashSet<MilestoneType>()
                // The loop walks backwards so removeAt never shifts indices still to be visited.
                // Because sortedBy is stable, the last entry of each type survives: sorted types
                // [A, A, B] keep B and the second A.
                for (i in progressData.size - 1 downTo 0) {
                    if (found.contains(progressData[i].milestoneType)) {
                        // Remove duplicated values
                        progressData.removeAt(i)
                    } else {
                        found.add(progressData[i].milestoneType)
                    }
                }
                // toList hands the adapter a copy, so later changes to progressData do not touch
                // its list.
                mAdapter.setData(progressData.toList())
                mAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Each ProgressCompat becomes one grid cell whose image is the badge resource for its
     * milestone type.
     */
    class MilestonesAdapter(private var mContext: Context, private val user: User?) :
        BaseVLayoutAdapter<ShareCommunityMilestoneItemBinding, ProgressCompat>() {
        override fun getLayoutId(): Int = R.layout.item_share_community_milestone

        override fun bindItem(
            holder: BaseBindingViewHolder<ShareCommunityMilestoneItemBinding>,
            position: Int
        ) {
            val milestone = data[position]
            holder.binding.ivMilestone.setImageResource(
                milestone.milestoneType.badge()
            )
        }
    }
}
