/*
 * Shows the checklist completion screen and decides where the user goes once a result arrives
 * under REQUEST_KEY. initView reads the source argument, which picks the analytics event and,
 * later, whether a finished checklist replaces this screen with JoinFirstGroupFragment or starts
 * JoinGroupSuccessFragment. A stored flag picks the back icon and is set to true right after being
 * read, so only an earlier false value shows the arrow. When tasks are not all done, or the
 * tracker check answers false, the user is sent to the first missing profile step, photo before
 * username. mUser is shared by every decision and must be assigned before any result arrives.
 */
package com.evdanor.itb.business.ui.checklist

import app.analytics2.AnalyticsDispatcher
import app.analytics2.AnalyticsTracker2 as AnalyticsTracker
import analytics.ChecklistEvent
import analytics.SettingsChecklistEvent
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.setFragmentResultListener
import app.codeless.AppUtils.replaceFragment
import app.codeless.AppUtils.startFragment
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.CompleteTaskBinding
import com.evdanor.itb.business.mvp.BaseBindingFragment
import com.evdanor.itb.business.ui.community.ResourceObserver
import com.evdanor.itb.business.viewmodel.CheckListViewModel
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.utils.ChecklistPrefsHolder
import com.evdanor.itb.common.utils.subscribeThrottledClicks
import com.qmuiteam.qmui.arch.QMUIFragment
import livedata.filterNotNull
import org.json.JSONException
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

@Suppress("unused")
class CompleteTaskFragment :
    BaseBindingFragment<CompleteTaskBinding>() {

    val viewModel: CheckListViewModel by viewModel()

    private val pageTracker: AnalyticsDispatcher by inject()

    /**
     * Defaults to "Checklist"; only the exact value "Settings" selects the settings event and the
     * JoinFirstGroupFragment route.
     */
    var source = "Checklist"
    /**
     * Read by every decision method; accessing it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mUser: User

    override fun getLayoutId(): Int {
        return R.layout.fragment_complete_task
    }

    override fun onFetchTransitionConfig() = QMUIFragment.SLIDE_TRANSITION_CONFIG

    override fun initView() {
        arguments?.let { source = it.getString("source", "Checklist") }

        val isSlideAnimation = ChecklistPrefsHolder.defaultInstance.preferences.getBoolean("checklist_pop_animation", true)
        if (source == "Settings") {
            pageTracker.dispatch(SettingsChecklistEvent)
        } else {
            pageTracker.dispatch(ChecklistEvent)
        }
        binding.ibCompleteBack.setImageResource(if (isSlideAnimation) R.drawable.ic_close else R.drawable.vec_arrow_back)
        subscribeThrottledClicks(binding.ibCompleteBack) {
            l0()
        }

        // Read again straight from the arguments, so a missing argument sends an empty Source
        // rather than the "Checklist" default held in source.
        val sourceFrom = arguments?.getString("source")
        val properties = JSONObject()
        try {
            properties.put("Source", sourceFrom ?: "")
        } catch (ignored: JSONException) {
            // The event is still sent without the source property
        }
        AnalyticsTracker.trackEventWithProps("Page View: Checklist", properties)

        viewModel.userFlow.filterNotNull().observe(this, ResourceObserver(this, 8))

        val editor = ChecklistPrefsHolder.defaultInstance.editor
        editor.putBoolean("checklist_pop_animation", true)
        editor.apply()

        // Worked case: with isAllTaskCompleted true and isTrackerItemEmpty answering true, a
        // Settings source replaces this screen with JoinFirstGroupFragment; if the tracker check
        // answers false, showProfileCompletionStep runs instead.
        setFragmentResultListener(REQUEST_KEY) { requestKey, _ ->
            when (requestKey) {
                REQUEST_KEY -> {
                    // Check if all steps are complete
                    checkAllTasksCompleted { isAllTaskCompleted ->
                        // User completed: the check answers true for unfinished tasks too.
                        if (mUser.isAllTaskCompleted && isAllTaskCompleted) {
                            if (source == "Settings") {
                                replaceFragment(JoinFirstGroupFragment())
                            } else {
                                startFragment(JoinGroupSuccessFragment())
                            }
                        } else {
                            showProfileCompletionStep()
                        }
                    }
                }
            }
        }
    }

    /**
     * Only consults the view model when the user has finished all tasks; the answer is delivered
     * through callback, not returned, so callers must act inside it.
     */
    fun checkAllTasksCompleted(callback: (Boolean) -> Unit) {
        if (mUser.isAllTaskCompleted) {
            viewModel.isTrackerItemEmpty(mUser.id) { callback(it) }
        } else {
            callback(true)
        }
    }

    /**
     * Opens at most one screen, photo first; when both photo and username are set it does nothing.
     */
    fun showProfileCompletionStep() {
        if (mUser.profilePhotoUrl.isNullOrEmpty()) {
            startFragment(CompleteProfileInfoPhotoFragment().apply {
                arguments = Bundle()
            })
        } else if (mUser.username.isNullOrEmpty()) {
            startFragment(CompleteProfileInfoUserNameFragment().apply {
                arguments = Bundle()
            })
        }
    }

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onFragmentResult(requestCode, resultCode, data)
        // The complete-profile intro (request 100) hands on to the first missing profile step.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            showProfileCompletionStep()
        }
    }

    // False only when all tasks are done but the username or photo is still missing
    fun isProfileComplete(): Boolean {
        if (mUser.isAllTaskCompleted) {
            if (mUser.username.isNullOrEmpty() || mUser.profilePhotoUrl.isNullOrEmpty()) {
                return false
            }
        }
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        ChecklistPrefsHolder.defaultInstance.reset()
    }

    companion object {
        /**
         * The only key the result listener is registered for, so the when branch in initView
         * always matches.
         */
        private const val REQUEST_KEY = "200"
    }
}
