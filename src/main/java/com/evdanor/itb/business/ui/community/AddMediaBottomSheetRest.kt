// AddMediaBottomSheet's before-and-after button, verbatim: another version's new-post flow (MeijiTracker,
// trackScreenAction, CommunityViewModel.isPremium, BeforeAfterSelectorDialog, CommunityListFragment.onSelectedMedia,
// MediaType, CommunityActionListener.onAddMedia and StartNewPostFragmentDirections' action to a
// BeforeAndAfterPostFragment, which no file holds). No caller in the build shows the button (displayBeforeAfter is
// false), and its click fails with an error in its place. Not compiled (sources-out.txt).

        binding.btnBeforeAndAfter.setOnClickListener {
            // The picker opens only when trackClick returns true.
            if (MeijiTracker.trackClick("showBeforeAndAfterPicker")) {
                val isPremium = viewModel.isPremium.value
                trackFlowAction(
                    if (isPremium) "generic.premium_NA_flow_gallery_select"
                    else "generic.gallery_select_with_cta"
                )
                trackScreenAction("generic.premium_NA")
                val dialog = BeforeAfterSelectorDialog.newInstance(attachedMediaStateState)
                dialog.setOnAttachMediaListener(object : BeforeAfterSelectorDialog.SaveListener {

                    override fun onSave(result: List<Media>) {
                        // The listener is copied to a local so the null check and the call see the
                        // same value.
                        val actionListener = attachMediaListener
                        if (actionListener != null) {
                            dismiss()
                            actionListener.onAddMedia(result, null)
                        } else {
                            // The grandparent is looked up before dismiss(), while this sheet is
                            // still attached.
                            val fragment =
                                parentFragment?.parentFragment as? CommunityListFragment
                            dismiss()
                            if (fragment != null) {
                                fragment.onSelectedMedia(MediaType.BEFORE_AND_AFTER, result)
                            } else {
                                // With neither a listener nor a CommunityListFragment grandparent,
                                // this navigates to the before-and-after post screen. It passes
                                // the media, the source and no topic id.
                                findNavController().navigate(
                                    StartNewPostFragmentDirections
                                        .actionCreatePostFragmentToBeforeAndAfterPostFragment(
                                            result.toTypedArray()
                                        )
                                        .setSource(source)
                                        .setTopicId(null)
                                )
                            }
                        }
                    }
                })
                // The dialog is shown on the parent's fragment manager rather than this sheet's
                // child manager, so dismissing this sheet does not remove it.
                dialog.show(parentFragmentManager, BeforeAfterSelectorDialog.TAG)
            }
        }
