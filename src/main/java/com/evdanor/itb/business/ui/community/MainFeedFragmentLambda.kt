/*
 * Supplies the main feed's deferred actions as one no-argument function selected by kind. Kind 0
 * builds a FeedActionHandler from the fragment, its presenter, its view model and two lazy values.
 * Every other kind tries a feed refresh, guarded by the compose check, and returns Unit.
 */
package com.evdanor.itb.business.ui.community

import app.analytics2.AnalyticsDispatcher
import android.widget.Toast
import com.evdanor.itb.business.R
import org.greenrobot.eventbus.EventBus

class MainFeedFragmentLambda(
    @JvmField val fragment: MainFeedFragment,
    @JvmField val kind: Int,
) : () -> Any {

    override fun invoke(): Any {
        val c = fragment
        when (kind) {
            0 -> {
                // Both lazy values are cast on use, so a lazy holding another type throws
                // ClassCastException here. The view model is passed twice.
                return FeedActionHandler(
                    c,
                    c.presenter,
                    c.viewModel,
                    c.viewModel,
                    c.featureFlagsLazy.value as AnalyticsDispatcher,
                    c.shareRepositoryLazy.value as EventBus
                )
            }
            1 -> {
                // The feed refreshes only when no post is being composed (isComposeEmpty); otherwise a long toast
                // shows and nothing reloads. Kind 1 passes false, other kinds true.
                if (c.viewModel.isComposeEmpty()) {
                    c.refreshFeed(false)
                } else {
                    Toast.makeText(
                        c.requireContext(),
                        R.string.cant_start_while_uploading,
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
            else -> {
                // Negative kinds land here as well, so kind -1 behaves exactly like kind 2.
                if (c.viewModel.isComposeEmpty()) {
                    c.refreshFeed(true)
                } else {
                    Toast.makeText(
                        c.requireContext(),
                        R.string.cant_start_while_uploading,
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
        // Kind 0 has already returned its handler, so only the refresh paths reach this Unit.
        return Unit
    }
}
