// CallbackDispatcher cases whose screens and view models are not in the build yet (verbatim); each
// moves back into CallbackDispatcher.kt when its classes build. Not compiled (sources-out.txt).
// invoke() reads `val tracker = AnalyticsTracker2` before its when (back in CallbackDispatcher.kt) for case 7.
// Imports these cases add: com.evdanor.itb.business.ui.community.LossPlanGroupCategoryFragment, com.evdanor.itb.business.viewmodel.ProgressViewModel, com.evdanor.itb.business.viewmodel.TrackFirstFoodServingViewModel, com.evdanor.itb.business.viewmodel.TrackWeightViewModel, com.evdanor.itb.business.viewmodel.WeightChangeData, com.selrovan.account.myprofile.ProfileFragment.

            // ---- LossPlanGroupCategoryFragment group action
            6 -> {
                val result = arg0 as ActionResult?
                val fragment = firstCapture as LossPlanGroupCategoryFragment
                val group = secondCapture as Group
                // A null result, or any value other than SUCCESS and FAILURE, does nothing.
                when (result) {
                    ActionResult.SUCCESS -> {
                        fragment.observeGroupPosts(group)
                    }

                    ActionResult.FAILURE -> {
                        AppUtils.startFragment(fragment, ProfileFragment())
                    }

                    else -> {}
                }
                return Unit
            }

            // ---- PostDetailFragment add / edit comment
            7 -> {
                val resource = arg0 as Resource<Comment>?
                val fragment = firstCapture as PostDetailFragment
                // A null resource is ignored in every state.
                if (resource == null) return Unit
                val comment = secondCapture as String?
                when (resource.status) {
                    Status.START -> {}
                    Status.LOADING -> {
                        // Media and the input text are cleared before the post lookup, so the
                        // composer is emptied even when the post is missing.
                        fragment.viewModel.addMedia(fragment.requireContext(), emptyList(), false)
                        fragment.binding.layoutComment.editComment.setText("")
                        val post = fragment.post ?: return Unit
                        val data = resource.data ?: return Unit
                        // A non-empty comment means an existing comment is being edited; null or
                        // empty means a new one is being added.
                        if (comment != null && comment.isNotEmpty()) {
                            // edit comment
                            post.comments?.let {
                                CoreUtils.replaceAll(it, data) { c, model ->
                                    c.id == model.id
                                }
                            }
                            fragment.eventBus.post(
                                CommunityEvents.CommentEvent(
                                    CommunityEvents.Status.UPDATE,
                                    data
                                )
                            )
                        } else {
                            // add comment
                            if (post.comments.isNullOrEmpty()) {
                                // New comments go first in the list. The count grows only on add,
                                // never on edit.
                                post.comments = ArrayList(listOf(data))
                            } else {
                                post.comments?.add(0, data)
                            }
                            post.commentAmount++
                            fragment.eventBus.post(
                                CommunityEvents.CommentEvent(
                                    CommunityEvents.Status.ADD,
                                    data
                                )
                            )
                            if (data.hasMedia()) {
                                fragment.binding.recyclerView.smoothScrollToPosition(1)
                            }
                            val props = JSONObject()
                            try {
                                props.put("Post ID", post.id)
                                // Group fields are added only when the post has a non-empty group
                                // id. A JSONException is swallowed, so the event is still tracked
                                // with whatever properties were set.
                                if (!post.group?.id.isNullOrEmpty()) {
                                    props.put("Group ID", post.group?.id)
                                    props.put("Group Name", post.group?.name)
                                }
                            } catch (ignored: JSONException) {
                            }
                            tracker.trackEventWithProps("Community: Comment Added", props)
                        }
                    }

                    Status.SUCCESS -> {
                        val data = resource.data ?: return Unit
                        val post = fragment.post
                        if (post != null) {
                            post.comments?.let {
                                // Entries are matched by id, so the server's copy replaces the one
                                // added while loading.
                                CoreUtils.replaceAll(it, data) { c, model ->
                                    c.id == model.id
                                }
                            }
                        }
                        fragment.dismissLoadingDialog()
                        // A duplicate gets a warning and no post update event; the comment update
                        // event is posted either way.
                        if (data.duplicate == 1) {
                            fragment.showWarning("Comment posted")
                        } else {
                            fragment.eventBus.post(
                                CommunityEvents.PostEvent(
                                    CommunityEvents.Status.UPDATE,
                                    fragment.post
                                )
                            )
                        }
                        fragment.eventBus.post(
                            CommunityEvents.CommentEvent(
                                CommunityEvents.Status.UPDATE,
                                data
                            )
                        )
                        // The stored commentId is set to an empty string along with hiding the
                        // edit cover and resetting the view model's edit state.
                        fragment.requireArguments().putString("commentId", "")
                        fragment.setEditCoverVisible(false)
                        fragment.binding.recyclerView.smoothScrollToPosition(1)
                        fragment.viewModel.resetEditState()
                    }

                    Status.ERROR -> {
                        val post = fragment.post ?: return Unit
                        val data = resource.data ?: return Unit
                        fragment.dismissLoadingDialog()
                        fragment.setEditCoverVisible(false)
                        val error = Snackbar.f(
                            fragment.binding.layoutComment.root,
                            fragment.getString(R.string.text_message_failed_to_upload)
                        )
                        error.setAction(fragment.getString(R.string.text_retry)) {
                            // Retry is handed the same failed comment data.
                            fragment.viewModel.retry(fragment.requireContext(), data)
                        }
                        error.view.backgroundTintList = ColorStateList.valueOf(
                            ContextCompat.getColor(
                                fragment.requireContext(),
                                R.color.error_background
                            )
                        )
                        error.show()
                        // Only an edited comment is replaced in the list. A new comment stays
                        // where it was inserted while loading, and the update event is posted in
                        // both cases.
                        if (comment != null && comment.isNotEmpty()) {
                            // edit comment
                            post.comments?.let {
                                CoreUtils.replaceAll(it, data) { c, model ->
                                    c.id == model.id
                                }
                            }
                        }
                        fragment.eventBus.post(
                            CommunityEvents.CommentEvent(
                                CommunityEvents.Status.UPDATE,
                                data
                            )
                        )
                    }
                }
                return Unit
            }

            // ---- ProgressViewModel: exchange the Fitbit authorization code
            26 -> {
                val code = arg0 as String
                val viewModel = firstCapture as ProgressViewModel
                val authorization = secondCapture as String?
                return Loaders.loader.api.exchangeFitbitToken(
                    authorization!!,
                    "authorization_code",
                    code,
                    "YOUR_FITBIT_CLIENT_ID",
                    "exampleapp://auth/fitbit"
                ).flatMap { token ->
                    Loaders.loader.api.saveFitbitToken(token)
                }.doOnNext { result ->
                    viewModel.onFitbitConnected(result)
                }.compose(RxSchedulers.applySchedulers())
            }

            // ---- TrackFirstFoodServingViewModel: save the first tracked foods
            27 -> {
                // Both lists pass through unchanged; no check is made here on their sizes or
                // contents.
                val trackerItems = arg0 as List<Any?>
                val viewModel = firstCapture as TrackFirstFoodServingViewModel
                val selectedFoods = secondCapture as List<Any?>
                return viewModel.foodRepository.patchUserMealTrackerItem(trackerItems, selectedFoods)
            }

            // ---- TrackWeightViewModel: start and latest progress loaded
            28 -> {
                // The array must hold at least two entries: index 0 is the start progress and
                // index 1 the latest one, otherwise indexing throws.
                val progresses = arg0 as Array<Progress>
                val viewModel = firstCapture as TrackWeightViewModel
                val user = secondCapture as User
                val startProgress = progresses[0]
                val progress = progresses[1]
                viewModel.startProgress = startProgress
                viewModel.progress = progress
                // Both weights are differences from the latest entry, kept in pounds, and the unit
                // travels along for display. With a user start weight of 200, a start progress of
                // 198 and a latest of 190, this gives -10 overall, -8 since the start entry, and
                // 190 current.
                viewModel.progressLiveData.value = WeightChangeData(
                    progress.weightLbs - user.startWeightLbs,
                    user.weightUnit,
                    progress.weightLbs - startProgress.weightLbs,
                    progress.weightLbs
                )
                return Unit
            }
