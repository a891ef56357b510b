package com.evdanor.itb.business.ui.community

/**
 * Callbacks of [PostDetailFragment]: adding picked media and removing a deleted comment.
 */
internal class PostDetailResultHandler private constructor(
    private val kind: Int,
    private val fragment: PostDetailFragment,
    private val position: Int,
) : (Any?) -> Unit {
    /**
     * The two constructors differ only in parameter order. With position first, the handler adds
     * picked media; with the fragment first, it removes a comment.
     */
    constructor(position: Int, fragment: PostDetailFragment) : this(0, fragment, position)
    constructor(fragment: PostDetailFragment, position: Int) : this(1, fragment, position)

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val mediaItems = value as List<*>
                if (mediaItems.isNotEmpty()) {
                    // For picked media, position holds the picker's request code.
                    if (position == 723) {
                        // For request code 723, the transcoding state chooses the gallery import.
                        // Any other request code passes true as the last flag.
                        if (fragment.isTranscoding) {
                            fragment.viewModel.addMediaFromGallery(fragment.requireContext(), mediaItems, false)
                        } else {
                            fragment.viewModel.addMedia(fragment.requireContext(), mediaItems, false)
                        }
                    } else {
                        fragment.viewModel.addMedia(fragment.requireContext(), mediaItems, true)
                    }
                }
            }
            else -> {
                val commentAdapter = fragment.adapter.commentAdapter
                // The position must still match the deleted comment, and an out-of-range index
                // throws.
                commentAdapter.items.removeAt(position)
                commentAdapter.notifyItemRemoved(position)
            }
        }
    }
}
