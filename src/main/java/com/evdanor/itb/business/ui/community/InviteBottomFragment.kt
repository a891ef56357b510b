/*
 * Presents a bottom sheet whose container switches between two child lists, contacts and
 * following, both created for the same group id. A tab selection goes through selectTab, which
 * hides both children and then shows the chosen one or creates it. The inflated root view is kept
 * in a field and reused across view recreation. The sheet's behavior is captured in onStart, so
 * that a ClosePanelEvent posted on EventBus can hide the sheet; registration happens in onCreate
 * and ends in onDestroy.
 */
package com.evdanor.itb.business.ui.community

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.evdanor.itb.business.R
import com.evdanor.itb.business.eventbus.CommunityEvents
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayout
import de.DeviceUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class InviteBottomFragment : BottomSheetDialogFragment() {
    private var rootView: View? = null
    private var groupId: String? = null

    private var behavior: BottomSheetBehavior<*>? = null

    /**
     * -1 means no tab is shown yet, so the first selectTab(0) is not skipped by the equality
     * check.
     */
    private var selectedTab = -1
    private var tabLayout: TabLayout? = null
    private var cancelView: TextView? = null

    /**
     * Each child is added under its tag, and after a restore the same tags are used to find it
     * again, so the index in this array matches the tab position.
     */
    private val tabTags = arrayOf(
            "FRAGMENT_CONTRACT",
            "FRAGMENT_FOLLOWING"
    )

    private var contactFragment: ContactFragment? = null
    private var followingFragment: FollowingFragment? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // After a restore the child manager may already hold the children; picking them up by tag
        // makes selectTab reuse them instead of adding duplicates.
        if (savedInstanceState != null) {
            contactFragment = childFragmentManager.findFragmentByTag(tabTags[0]) as ContactFragment?
            followingFragment = childFragmentManager.findFragmentByTag(tabTags[1]) as FollowingFragment?
        }

        // The cached view is returned again when the view is recreated; it is first detached from
        // its old parent, since a view can have only one parent.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.dialog_fragment_invite, container, false)
            arguments?.run {
                groupId = getString("groupId")
            }

            tabLayout = rootView?.findViewById(R.id.tl_tabs_parent)
            cancelView = rootView?.findViewById(R.id.tv_invite_cancel)

            val view = rootView?.findViewById<FrameLayout>(R.id.fl_invite_container)
            val layoutParams = view?.layoutParams as? LinearLayout.LayoutParams
            layoutParams?.run {
                // The container takes 60% of the screen height; for a screen 2000 px tall this
                // gives 1200 px.
                height = (0.6 * DeviceUtils.getScreenHeight(requireContext())).toInt()
            }
            view?.layoutParams = layoutParams

            tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.let { selectTab(it.position) }
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {}
                override fun onTabUnselected(tab: TabLayout.Tab?) {}
            })
            cancelView?.setOnClickListener { dialog?.dismiss() }

        } else {
            val parent = rootView?.parent
            if (parent != null) {
                (parent as ViewGroup).removeView(rootView)
            }
        }
        // Posted so that it runs once the view has been attached inside the sheet, making the
        // parent's background transparent.
        rootView?.post { rootView?.parent?.run { (this as? View)?.setBackgroundColor(Color.TRANSPARENT) } }
        return rootView
    }

    private fun selectTab(tab: Int) {
        // Selecting the tab that is already shown does nothing, so no transaction is built.
        if (selectedTab == tab) return

        val transaction = childFragmentManager.beginTransaction()
        contactFragment?.run { transaction.hide(this) }
        followingFragment?.run { transaction.hide(this) }
        when (tab) {
            0 ->
                if (contactFragment == null || transaction.show(contactFragment!!) == null) {
                    contactFragment = ContactFragment.create(groupId)
                    transaction.add(R.id.fl_invite_container, contactFragment!!, tabTags[0])
                }

            1 ->
                if (followingFragment == null || transaction.show(followingFragment!!) == null) {
                    followingFragment = FollowingFragment.create(groupId)
                    transaction.add(R.id.fl_invite_container, followingFragment!!, tabTags[1])
                }
        }
        selectedTab = tab
        // This commit still goes through when state has already been saved; the change is then not
        // kept if state is restored.
        transaction.commitAllowingStateLoss()
    }

    override fun onDestroy() {
        super.onDestroy()
        rootView?.parent?.run { (this as ViewGroup).removeView(rootView) }
        EventBus.getDefault().unregister(this)
    }

    override fun onStart() {
        super.onStart()
        dialog?.run { window?.run { setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) } }
        (dialog as BottomSheetDialog?)?.delegate?.run {
            // The sheet frame only exists once the dialog is shown, so the behavior is looked up
            // here, and before then a close event has no effect. skipCollapsed makes a swipe down
            // from expanded go straight to hidden.
            findViewById<FrameLayout>(R.id.design_bottom_sheet)?.run {
                behavior = BottomSheetBehavior.from<View>(this)
                behavior?.skipCollapsed = true
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClosePanelEvent(event: CommunityEvents.ClosePanelEvent?) {
        // Hiding through the behavior animates the sheet away instead of calling dismiss directly.
        behavior?.state = BottomSheetBehavior.STATE_HIDDEN
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rootView?.parent?.run { (this as? View)?.setBackgroundColor(Color.TRANSPARENT) }
        // initial select tab
        selectTab(0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister in onDestroy, so close events are received for the fragment's
        // whole lifetime.
        EventBus.getDefault().register(this)
    }

    companion object {
        /**
         * The group id is read in onCreateView and passed on to whichever child is created.
         */
        fun newInstance(groupId: String?): InviteBottomFragment = InviteBottomFragment().apply {
            arguments = Bundle().apply { putString("groupId", groupId) }
        }
    }
}
