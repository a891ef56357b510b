/*
 * Handles a dialog action and swipe-to-refresh for the main feed. In mode 0 the dialog action only
 * stores a preference flag. Any other mode loads the current user once on an IO thread and hands
 * the result to MainFeedUserCallback on the main thread. Refresh resets paging and reloads the
 * feed.
 */
package com.evdanor.itb.business.ui.community

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.evdanor.itb.business.repository.FunctionObserver
import com.evdanor.itb.business.repository.UserRepository
import com.evdanor.itb.business.viewmodel.SwitchingFunctionAdapter
import com.evdanor.itb.business.viewmodel.UserSettingsAction
import com.evdanor.itb.common.utils.RxSchedulers
import extensions.toFlowable
import extensions.toLiveData

class MainFeedRefreshHandler(
    val fragment: MainFeedFragment,
    val mode: Int
) : o.m_2, SwipeRefreshLayout.OnRefreshListener {

    /**
     * The dialog and action arguments are ignored; only mode picks the branch.
     */
    override fun c(dialog: o.n_2, action: o.d) {
        when (mode) {
            // Remembers that the profile progress dialog has been shown
            0 -> {
                val viewModel = fragment.viewModel
                viewModel.preferences.put("hasEverPromptProfileProgressDialogSince6.5", true)
            }
            // Loads the user's settings and passes the result to the fragment
            else -> {
                val viewModel = fragment.userSettingsViewModel
                // firstOrError keeps only the first user emitted and ends the stream, so each call
                // loads settings once; an empty stream ends in an error.
                val single = (viewModel.userRepository as UserRepository).currentUser.toFlowable()
                    .flatMapSingle(SwitchingFunctionAdapter(UserSettingsAction(viewModel, 1), 18))
                    .firstOrError()
                    .compose(RxSchedulers.singleIoToMain())
                val data = single.toLiveData(viewModel.disposables)
                // Observing on viewLifecycleOwner stops delivery once the fragment's view is
                // destroyed.
                data.observe(fragment.viewLifecycleOwner, FunctionObserver(MainFeedUserCallback(fragment, 0), 8))
            }
        }
    }

    override fun onRefresh() {
        fragment.isRefreshing = true
        val viewModel = fragment.viewModel
        // The page is reset to 1 and old items are cleared before loadFeedData runs, so the reload
        // starts from the first page instead of appending.
        viewModel.page = 1
        viewModel.feedItems.clearAll()
        viewModel.isRefresh = true
        viewModel.loadFeedData()
    }
}
