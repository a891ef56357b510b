/*
 * Runnable that, depending on kind, either attaches the post-detail fragment's layout-change
 * listener or opens the comment input once. Both branches do nothing if the fragment is not
 * visible when it runs.
 */
package com.evdanor.itb.business.ui.community

import permission.PostPermissionChecker

class PostDetailRunnable(private val fragment: PostDetailFragment, private val kind: Int) :
    Runnable {
    override fun run() {
        this.kind.let {
            when (it) {
                // Attach the layout listener once the fragment is shown
                0 -> {
                    if (fragment.isVisible) {
                        fragment.binding.root.addOnLayoutChangeListener(fragment.layoutChangeListener)
                    }
                }
                // Open the comment input once if the screen was opened with "commentNow"
                else -> {
                    if (fragment.isVisible && fragment.requireArguments().getBoolean("commentNow")) {
                        // Removing the flag before acting means a later run will not open the
                        // input again, even if the checks below fail.
                        fragment.requireArguments().remove("commentNow")
                        val user = fragment.viewModel.currentUser
                        // With no current user the flag is still consumed and nothing else
                        // happens.
                        if (user != null) {
                            if (PostPermissionChecker.checkUserCanPost(
                                    fragment,
                                    user,
                                    "Community - Post",
                                    true
                                )
                            ) {
                                // Reached only when the permission check passes.
                                fragment.focusCommentInput()
                            }
                        }
                    }
                }
            }
        }
    }
}
