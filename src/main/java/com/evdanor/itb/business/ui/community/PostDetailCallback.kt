/*
 * Handles two callbacks of PostDetailFragment, with CallbackType choosing the branch and the casts
 * applied to arg2 and arg3. MENTION_SELECT records the page and comment id, then observes the post
 * loaded for the text. MENTION_DISMISS refreshes the send button and stores the topic ids, mention
 * ids and text in the view model.
 */
package com.evdanor.itb.business.ui.community

import com.evdanor.itb.business.repository.FunctionObserver

/**
 * Callbacks of PostDetailFragment that receive a text and two more values.
 */
class PostDetailCallback(
    private val fragment: PostDetailFragment,
    private val type: CallbackType
) : Function3<String, Any?, Any?, Unit> {

    override fun invoke(text: String, arg2: Any?, arg3: Any?) {
        when (type) {
            CallbackType.MENTION_SELECT -> invokeForMention(text, arg2 as Int, arg3 as String)
            CallbackType.MENTION_DISMISS -> invokeForDismiss(text, arg2 as String?, arg3 as String?)
        }
    }

    private fun invokeForMention(text: String, position: Int, commentId: String) {
        fragment.page = position
        fragment.commentId = commentId

        // The observer is bound to the view lifecycle, so it stops when the fragment's view is
        // destroyed.
        fragment.viewModel.repository.getPost(text)
            .observe(fragment.viewLifecycleOwner, FunctionObserver(PostDetailResultHandler(fragment, 9), 10))
    }

    private fun invokeForDismiss(text: String, mentionIds: String?, topicIds: String?) {
        val currentList = fragment.binding.commentBar.sendButton
        // Enabled while the trimmed text is not empty or the selected count is not zero
        currentList.isEnabled = text.trim { it <= ' ' }.isNotEmpty() || fragment.viewModel.attachments.selectedCount() != 0
        fragment.viewModel.setTopicIds(topicIds)
        fragment.viewModel.setMentionIds(mentionIds)
        fragment.viewModel.setCommentText(text)
    }

    enum class CallbackType {
        MENTION_SELECT,
        MENTION_DISMISS
    }
}
