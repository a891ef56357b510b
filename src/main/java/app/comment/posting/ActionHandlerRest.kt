// ActionHandler cases whose screens and view models are not in the build yet (verbatim); each moves
// back into ActionHandler.kt when its classes build. Not compiled (sources-out.txt).
// Imports these cases add: android.os.Bundle, android.view.LayoutInflater, android.view.View, androidx.fragment.app.FragmentManager, androidx.work.WorkInfo, app.analytics2.AnalyticsTracker2, app.calendar.WeekDaysData, app.callbacks4.UserRequest, app.comment.media.CommentDataMapper, app.dialogs.AlertDialogBuilder, app.navigation.canPopBackStack, app.navigation.startFragment, app.engine.u6_2, com.appsflyer.AppsFlyerLib, com.braze.d2_2, com.braze.models.outgoing.f_2, com.evdanor.itb.business.R, com.evdanor.itb.business.bean.CommunityData, com.evdanor.itb.business.databinding.SuggestedGroupsLoadingBinding, com.evdanor.itb.business.repository.SyncScheduler, com.evdanor.itb.business.repository.UserRepository, com.evdanor.itb.business.ui.PhoneVerificationInputFragment, com.evdanor.itb.business.ui.community.SelectCategoryFragment, com.evdanor.itb.business.ui.onboarding.LandingFragment, com.evdanor.itb.business.ui.onboarding.OnboardUpgradeFragment, com.evdanor.itb.business.ui.onboarding.OnboardingSuggestedGroupsFragment, com.evdanor.itb.business.ui.onboarding.PersonalDetailFragment, com.evdanor.itb.business.ui.onboarding.PersonalDetailSelectionListener, com.evdanor.itb.business.ui.search.BitesFilterBottomSheet, com.evdanor.itb.business.ui.search.BitesRange, com.evdanor.itb.business.viewmodel.FilteredFeedViewModel, com.evdanor.itb.common.db.entities.SyncData, com.evdanor.itb.common.db.entities.User, com.evdanor.itb.common.entities.Comment, com.evdanor.itb.common.entities.Resource, com.evdanor.itb.common.entities.Status, com.evdanor.itb.common.entities.UploadAbleMedia, com.google.android.gms.internal.play_billing.k0_2, com.kizitonwose.calendar.view.internal.monthcalendar.MonthCalendarAdapter, com.kizitonwose.calendar.view.internal.weekcalendar.WeekCalendarAdapter, com.kizitonwose.calendar.view.internal.yearcalendar.YearCalendarAdapter, org.json.JSONException, org.json.JSONObject, java.util.Optional.

            1 -> {
                val month = input as Int
                val adapter = target as MonthCalendarAdapter
                return com.bumptech.glide.d.j(adapter.d_2, month, adapter.e, adapter.c).g
            }

            2 -> {
                // Offset 0 is the adjusted start week; offset 3 is three weeks after it. The
                // desired start and end dates are passed alongside.
                val weekOffset = input as Int
                val adapter = target as WeekCalendarAdapter
                val startDateAdjusted = adapter.e.a
                val desiredStartDate = adapter.c
                val desiredEndDate = adapter.d
                val addWeeks = startDateAdjusted.plusWeeks(weekOffset.toLong())
                val date = WeekDaysData(addWeeks, desiredStartDate, desiredEndDate)
                return date.week
            }

            3 -> {
                val year = input as Int
                val adapter = target as YearCalendarAdapter
                return k0_2.k(adapter.d_2, year, adapter.e, adapter.c_2)
            }

            5 -> {
                val charSequence = input as CharSequence
                val fragment = target as PhoneVerificationInputFragment

                fragment.binding.run {
                    // Any edit clears the previous error display; Next stays enabled only while
                    // the field is non-empty.
                    btnNext.isEnabled = charSequence.isNotEmpty()
                    edtPhone.setBackgroundResource(R.drawable.bg_underline)
                    tvError.visibility = View.GONE
                    tvErrorMessage.setText("")
                }
            }

            // START and LOADING are ignored. On SUCCESS the data is asserted non-null, so a
            // success with null data throws here.
            15 -> {
                val optionalResource = input as Resource<Optional<User>>
                val fragment = target as LandingFragment

                when (optionalResource.status) {
                    Status.START,
                    Status.LOADING -> {
                    }

                    Status.SUCCESS -> {
                        val optionalUser = optionalResource.data!!
                        fragment.binding.root.postDelayed(
                            androidx.browser.trusted.c(18, fragment, optionalUser),
                            fragment.slideDelayMillis
                        )
                        // Sync is queued only when the user has not exited, the tutorial was seen
                        // and a user is present. The delayed slide callback is posted either way.
                        if (!fragment.userExit && fragment.viewModel.preferences.hasSeenTutorial() && optionalUser.isPresent) {
                            // A null last-synced date means this user has never synced, so every
                            // initial table is queued instead of a regular scheduled sync.
                            if (optionalUser.get().lastSyncedDate == null) {
                                val initSyncTables =
                                    fragment.requireActivity().applicationContext
                                // First sync: queue every initial sync table
                                SyncData.InitSyncTables.entries.forEach(
                                    u6_2(initSyncTables, 1)
                                )
                            } else {
                                val initSyncTables =
                                    fragment.requireActivity().applicationContext
                                SyncScheduler.scheduleSync(
                                    initSyncTables
                                )
                            }
                        }
                    }

                    // On ERROR the landing pages still show, using whatever user the repository
                    // already holds, or an empty Optional.
                    Status.ERROR -> {
                        val user = (fragment.viewModel.userRepository as UserRepository).user
                        if (user == null) {
                            fragment.showLandingPages(Optional.empty())
                        } else {
                            fragment.showLandingPages(Optional.of(user))
                        }
                    }
                }
            }

            16 -> {
                val it = input as Resource<*>?
                val fragment = target as OnboardingSuggestedGroupsFragment
                if (it != null) {
                    when (it.status) {
                        Status.SUCCESS -> {
                            fragment.showErrorState(true)
                            fragment.mAdapter.run {
                                items = it.data as List<Nothing>?
                                notifyDataSetChanged()
                            }
                        }

                        // Old loading views are removed first so repeated START events do not
                        // stack placeholders. The layout is inflated without a parent and then
                        // added by hand.
                        Status.START -> {
                            fragment.binding.loadingContainer.removeAllViews()
                            val loadingBinding = SuggestedGroupsLoadingBinding.inflate(
                                LayoutInflater.from(fragment.mContext),
                                null,
                                false
                            )
                            fragment.binding.loadingContainer.addView(loadingBinding.root)
                            fragment.binding.groupsContainer.postDelayed(
                                androidx.browser.trusted.c(19, fragment, loadingBinding),
                                300
                            )
                        }

                        Status.ERROR -> {
                            fragment.showErrorState(false)
                            fragment.showErrorTip(it.message)
                        }

                        else -> {}
                    }
                }
            }

            else -> {
                val groupPosts = input as CommunityData
                val model = target as FilteredFeedViewModel
                model.communityData.add(groupPosts)
                val empty = groupPosts.normalPosts.isEmpty()
                val communityData = model.communityData
                // hasMore is true only when this page had normal posts and the accumulated total
                // exceeds 5. Pages of 3 then 3 give 6, so it is true; a single page of 5 gives
                // false; an empty page always gives false.
                model.hasMore = !empty && communityData.normalPosts.size > 5
                // The same accumulated object is returned, not a copy.
                return communityData
            }
