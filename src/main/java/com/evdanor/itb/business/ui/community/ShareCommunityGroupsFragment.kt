/*
 * Shows the user's community groups so another user, whose id comes in the fragment arguments, can
 * be invited to any of them. initViews wires the views and calls observeGroups; loaded groups land
 * in onGroupsResourceChanged, which keeps the full list and runs filterGroups, which in turn hands
 * the matching subset to showGroups for sorting and display. Debounced search text, subscribed in
 * onResume, re-runs the same filter. Tapping a row's status goes through InviteClickListener to
 * the view model, and a successful invite marks that group as checked and redraws its row.
 */
package com.evdanor.itb.business.ui.community

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.ShareCommunityGroupItemBinding
import com.evdanor.itb.business.databinding.ShareCommunityGroupsBinding
import com.evdanor.itb.business.mvp.BaseBindingFragment
import com.evdanor.itb.business.viewmodel.GroupViewModel
import com.evdanor.itb.common.adapter.BaseBindingViewHolder
import com.evdanor.itb.common.adapter.BaseVLayoutAdapter
import com.evdanor.itb.common.entities.Group
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.entities.Status
import com.evdanor.itb.common.ext.addTo
import com.evdanor.itb.common.utils.CountFormatter
import com.evdanor.itb.common.utils.analytics.GroupAnalytics
import com.evdanor.itb.widget.IndexBar
import com.evdanor.itb.widget.decoration.SuspensionDecoration
import com.jakewharton.rxbinding2.view.RxView.focusChanges
import com.jakewharton.rxbinding2.widget.RxTextView.textChanges
import imageloader.ImageLoader
import io.reactivex.android.schedulers.AndroidSchedulers
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.util.ArrayList
import java.util.Comparator
import java.util.Locale
import java.util.concurrent.TimeUnit

class ShareCommunityGroupsFragment : BaseBindingFragment<ShareCommunityGroupsBinding>() {
    companion object {
        /**
         * The id is stored under the "invitedUserId" key that initViews reads back; a null id is
         * stored and read back as null.
         */
        fun newInstance(invitedUserId: String?) = ShareCommunityGroupsFragment().apply {
            arguments = Bundle().apply { putString("invitedUserId", invitedUserId) }
        }
    }

    /**
     * Unfiltered list from the last successful load; an error keeps the previous value, and
     * filterGroups always starts from this list rather than the adapter's filtered data.
     */
    private var groups: List<Group>? = null
    private var invitedUserId: String? = null
    private val groupViewModel: GroupViewModel by sharedViewModel()
    private val imageLoader: ImageLoader by inject()

    private lateinit var mAdapter: MyGroupsAdapter

    private lateinit var mDecoration: SuspensionDecoration
    private lateinit var mLayoutManager: LinearLayoutManager

    private var layoutChangeListener: View.OnLayoutChangeListener? = null
    /**
     * One observer instance is kept so every observeGroups call, including pull-to-refresh, routes
     * into the same handler.
     */
    private val groupsObserver = Observer<Resource<List<Group>>> { onGroupsResourceChanged(it) }

    override fun getLayoutId() = R.layout.fragment_share_community_groups

    override fun initViews() {
        baseActivity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)

        arguments?.let {
            invitedUserId = it.getString("invitedUserId")
        }

        mBinding.includedTop.etSearch.hint = "Search groups..."
        mBinding.layoutSearchNoGroup.tvNoGroup.setText(R.string.text_not_found_group)
        mBinding.includedTop.toolbar.setNavigationOnClickListener(::onBackClicked)
        // The navigation icon is removed, so going back is reached through ibSearch once the
        // search field has text.
        mBinding.includedTop.toolbar.navigationIcon = null

        mBinding.layoutRefresh.setColorSchemeResources(R.color.home_background)
        // The spinner stays on until the first SUCCESS or ERROR reaches onGroupsResourceChanged.
        mBinding.layoutRefresh.isRefreshing = true
        mBinding.layoutRefresh.setOnRefreshListener { observeGroups() }

        mAdapter = MyGroupsAdapter(mContext, imageLoader).apply { setOnInviteClickListener(InviteClickListener(this@ShareCommunityGroupsFragment)) }
        mBinding.rvGroups.adapter = mAdapter
        (mBinding.rvGroups.itemAnimator as SimpleItemAnimator?)?.supportsChangeAnimations = false
        mLayoutManager = LinearLayoutManager(mContext)
        mBinding.rvGroups.layoutManager = mLayoutManager

        mDecoration = SuspensionDecoration(mContext, false)
        mBinding.rvGroups.addItemDecoration(mDecoration)
        mBinding.rvGroups.addItemDecoration(DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL))

        mBinding.indexBar.setmOnIndexPressedListener(object : IndexBar.onIndexPressedListener {

            override fun onIndexPressed(index: Int, text: String) {
                mBinding.tvIndexKey.visibility = View.VISIBLE
                mBinding.tvIndexKey.text = text
                // getPositionByTag gives -1 when no group carries that letter, and the list then
                // jumps to the top; offset 0 puts the target row flush with the top edge.
                val position = mBinding.indexBar.getPositionByTag(text)
                if (position != -1) {
                    mLayoutManager.scrollToPositionWithOffset(
                        position,
                        0
                    )
                } else {
                    mLayoutManager.scrollToPositionWithOffset(0, 0)
                }
            }

            override fun onMotionEventEnd() {
                mBinding.tvIndexKey.visibility = View.GONE
            }
        })
        mBinding.includedTop.ibSearchCancel.setOnClickListener(::onClearSearchClicked)
        mBinding.includedTop.ibSearch.setOnClickListener(::onSearchClicked)


        // Only created here; onResume attaches it after a delay and onStop removes it.
        layoutChangeListener = View.OnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom -> onScrollChanged(v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) }

        observeGroups()
    }

    /**
     * Only the bottom edges matter: oldBottom of 0 is the first layout and is ignored, and bottom
     * > oldBottom already implies they differ. Example: 1200 to 1800 hides the keyboard, 1800 to
     * 1200 does nothing.
     */
    private fun onScrollChanged(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // The root grew taller, so the soft keyboard was closed
        if (oldBottom != 0 && bottom != oldBottom && bottom > oldBottom) {
            this.hideSearchKeyboard()
        }
    }

    private fun onBackClicked(view: View) {
        navigateBack()
    }

    private fun onClearSearchClicked(view: View) {
        mBinding.includedTop.etSearch.setText("")
    }

    /**
     * The button shows a back icon while text is present (see onSearchTextChanged), so it leaves
     * the screen then and does nothing when the field is empty.
     */
    private fun onSearchClicked(view: View) {
        if (mBinding.includedTop.etSearch.length() > 0) {
            navigateBack()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // dispose, unlike the clear in onResume, makes the container refuse later additions, so it
        // is left until the fragment is destroyed.
        if (isAdded && !mDisposables.isDisposed) {
            mDisposables.dispose()
        }
    }

    override fun onResume() {
        super.onResume()
        // Clearing first drops the previous resume's subscriptions so pausing and resuming never
        // stacks duplicate search or focus handlers.
        mDisposables.clear()

        // skipInitialValue stops a filter run on subscribe; the 300 ms debounce means typing "abc"
        // quickly filters once, on the main thread where views may be touched.
        mDisposables.add(
            textChanges(mBinding.includedTop.etSearch)
                .skipInitialValue()
                .debounce(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe { onSearchTextChanged(it) }
        )
        val disposable = focusChanges(mBinding.includedTop.etSearch).subscribe {
            onKeyboardVisibilityChanged(it)
        }
        disposable.addTo(mDisposables)
        // If contentView is null nothing is posted and no layout listener is attached for this
        // resume.
        contentView?.postDelayed({ addLayoutChangeListener() }, 1000)
    }

    override fun onStop() {
        super.onStop()
        // Balances the add scheduled in onResume; removing a listener that was never added does
        // nothing.
        mBinding.root.removeOnLayoutChangeListener(layoutChangeListener)
        hideKeyboard()
    }

    private fun observeGroups() {
        // Each call starts a fresh request and observation tied to the fragment's own lifecycle.
        groupViewModel.fetchGroupsForInvite(invitedUserId).observe(this, groupsObserver)
    }

    private fun addLayoutChangeListener() {
        if (!isDetached) mBinding.root.addOnLayoutChangeListener(layoutChangeListener)
    }

    /**
     * isCheck is set on the passed object even when it is not found in the adapter; indexOf
     * matches by equals, and the slot is replaced only when the data is an ArrayList.
     */
    private fun markGroupInvited(group: Group) {
        val index = mAdapter.data.indexOf(group)
        group.isCheck = true
        if (index != -1) {
            val list = mAdapter.data as? ArrayList
            list?.set(index, group)

            mAdapter.notifyItemChanged(index)
        }
    }

    /**
     * A null resource and any other status, such as START, are ignored; on ERROR the old groups
     * are filtered and shown again.
     */
    private fun onGroupsResourceChanged(resource: Resource<List<Group>>?) {
        when (resource?.status) {
            Status.SUCCESS -> {
                groups = resource.data
                mBinding.layoutRefresh.isRefreshing = false
                filterGroups()
            }
            Status.ERROR -> {
                mBinding.layoutRefresh.isRefreshing = false
                showError(resource.message)
                filterGroups()
            }
            else -> {}
        }
    }

    /**
     * Callers pass this fragment as fragment, so markGroupInvited acts on the same screen that
     * issued the invite.
     */
    private fun onInviteResult(resource: Resource<*>?, fragment: ShareCommunityGroupsFragment, group: Group) {
        when (resource?.status) {
            Status.START -> showLoading("Loading...")
            Status.SUCCESS -> {
                hideLoading()
                showMessage("Invite sent!")

                fragment.markGroupInvited(group)

                GroupAnalytics.trackGroupInvite(group)
            }
            Status.ERROR -> {
                hideLoading()
                showError(resource.message)
            }
            else -> {}
        }
    }

    /**
     * A null focus value is treated like losing focus.
     */
    internal fun onKeyboardVisibilityChanged(isShow: Boolean?) {
        if (isShow != true) {
            hideKeyboard()
        }
    }

    internal fun onSearchTextChanged(text: CharSequence?) {
        val isEmpty = text.isNullOrEmpty()
        mBinding.includedTop.ibSearchCancel.visibility = if (isEmpty) View.GONE else View.VISIBLE
        // The icon swap pairs with onSearchClicked, which only navigates back when text exists.
        mBinding.includedTop.ibSearch.setImageResource(if (isEmpty) R.drawable.ic_search_black else R.drawable.ic_back_black)
        filterGroups()
    }

    /**
     * On an empty result the adapter keeps its old rows; INVISIBLE keeps the list's space in the
     * layout.
     */
    private fun showGroups(groups: List<Group>?) {
        if (groups.isNullOrEmpty()) {
            mBinding.rvGroups.visibility = View.INVISIBLE
            mBinding.indexBar.visibility = View.GONE
            mBinding.layoutSearchNoGroup.tvNoGroup.visibility = View.VISIBLE
        } else {
            mBinding.rvGroups.visibility = View.VISIBLE
            mBinding.indexBar.visibility = View.VISIBLE
            mBinding.layoutSearchNoGroup.tvNoGroup.visibility = View.GONE
            // The adapter, suspension decoration and index bar all get the same sorted list, so
            // header positions and index jumps line up with adapter positions.
            val sortedGroups = groups.sortedWith(SortKeyComparator(String.CASE_INSENSITIVE_ORDER))
            mAdapter.setData(sortedGroups)
            mAdapter.notifyDataSetChanged()

            mDecoration.setDataFromGroup(sortedGroups)
            mBinding.indexBar.setSourceDataFromGroup(sortedGroups).requestLayout()
        }
    }

    private fun filterGroups() {
        // With nothing loaded the method returns without touching any view.
        if (groups.isNullOrEmpty()) return

        // Matching is a case-insensitive substring test: "run" matches "Trail Running"; a group
        // with a null name only passes when the query is empty.
        val query = mBinding.includedTop.etSearch.text.toString().lowercase(Locale.getDefault())

        val filteredGroups = ArrayList<Group>()
        groups?.forEach {
            val conditions = query.isEmpty() ||
                it.name?.lowercase(Locale.getDefault())?.contains(query) == true

            if (conditions) filteredGroups.add(it)
        }

        showGroups(filteredGroups)
    }

    /**
     * Orders groups by sortKey using whatever string comparator is supplied; showGroups passes the
     * case-insensitive one.
     */
    class SortKeyComparator(private val comparator: Comparator<in String>) : Comparator<Group> {
        override fun compare(o1: Group, o2: Group): Int {
            return comparator.compare(o1.sortKey, o2.sortKey)
        }
    }

    class MyGroupsAdapter(
        private val context: Context,
        private val imageLoader: ImageLoader
    ) : BaseVLayoutAdapter<ShareCommunityGroupItemBinding, Group>() {
        interface OnInviteClickListener {
            fun onInviteClicked(group: Group)
        }

        private var inviteListener: OnInviteClickListener? = null

        fun setOnInviteClickListener(listener: OnInviteClickListener?) {
            inviteListener = listener
        }

        private fun handleInviteClick(group: Group, view: View) {
            inviteListener?.onInviteClicked(group)
        }

        override fun getLayoutId(): Int {
            return R.layout.item_share_community_group
        }

        override fun bindItem(
            holder: BaseBindingViewHolder<ShareCommunityGroupItemBinding>,
            position: Int
        ) {
            val group = data[position]
            imageLoader.loadImage(
                context,
                group.logo,
                holder.binding.ivGroupLogo
            )

            holder.binding.tvGroupName.text = group.name
            holder.binding.tvMemberCount.text = CountFormatter.formatCount(group.memberAmount)
            // isJoined is checked first, so a joined group reads "Joined" even if isCheck is also
            // set.
            holder.binding.tvStatus.text =
                if (group.isJoined) "Joined" else if (group.isCheck) "Invited" else "Invite"
            // The selected state, the check drawable and the missing click listener all share the
            // same joined-or-invited condition.
            holder.binding.tvStatus.isSelected = group.isJoined || group.isCheck

            val checkedDrawable = ContextCompat.getDrawable(context, R.drawable.ic_filter_checked)
            checkedDrawable?.setBounds(
                0,
                0,
                checkedDrawable.intrinsicWidth,
                checkedDrawable.intrinsicHeight
            )
            holder.binding.tvStatus.setCompoundDrawables(
                if (group.isJoined || group.isCheck) checkedDrawable else null,
                null,
                null,
                null
            )

            // Setting null on joined or invited rows clears a listener left over from a recycled
            // holder, so such rows cannot be invited twice.
            holder.binding.tvStatus.setOnClickListener(
                if (group.isJoined || group.isCheck) null else View.OnClickListener {
                    handleInviteClick(group, it)
                }
            )
        }
    }

    /**
     * Each click starts a new invite request observed with the view lifecycle, so results stop
     * arriving once the view is destroyed.
     */
    class InviteClickListener(
        private val fragment: ShareCommunityGroupsFragment
    ) : MyGroupsAdapter.OnInviteClickListener {
        override fun onInviteClicked(group: Group) {
            fragment.groupViewModel.inviteToGroup(
                fragment.invitedUserId,
                group.id
            )
                .observe(fragment.viewLifecycleOwner,
                    Observer { resource ->
                        fragment.onInviteResult(resource, fragment, group)
                    }
                )
        }
    }
}
