// ActionHandler cases whose screens and view models are not in the build yet (verbatim); each moves
// back into ActionHandler.kt when its classes build. Not compiled (sources-out.txt).
// Imports these cases add: android.os.Bundle, android.view.LayoutInflater, com.evdanor.itb.business.databinding.SuggestedGroupsLoadingBinding, com.evdanor.itb.business.ui.onboarding.OnboardingSuggestedGroupsFragment, com.evdanor.itb.common.entities.Resource, com.evdanor.itb.common.entities.Status, android.view.View, androidx.fragment.app.FragmentManager, androidx.work.WorkInfo, app.analytics2.AnalyticsTracker2, app.calendar.WeekDaysData, app.callbacks4.UserRequest, app.comment.media.CommentDataMapper, app.dialogs.AlertDialogBuilder, app.navigation.canPopBackStack, app.navigation.startFragment, com.appsflyer.AppsFlyerLib, com.braze.d2_2, com.braze.models.outgoing.f_2, com.evdanor.itb.business.R, com.evdanor.itb.business.bean.CommunityData, com.evdanor.itb.business.ui.PhoneVerificationInputFragment, com.evdanor.itb.business.ui.community.SelectCategoryFragment, com.evdanor.itb.business.ui.onboarding.OnboardUpgradeFragment, com.evdanor.itb.business.ui.onboarding.PersonalDetailFragment, com.evdanor.itb.business.ui.onboarding.PersonalDetailSelectionListener, com.evdanor.itb.business.ui.search.BitesFilterBottomSheet, com.evdanor.itb.business.ui.search.BitesRange, com.evdanor.itb.business.viewmodel.FilteredFeedViewModel, com.evdanor.itb.common.entities.Comment, com.evdanor.itb.common.entities.UploadAbleMedia, com.google.android.gms.internal.play_billing.k0_2, com.kizitonwose.calendar.view.internal.monthcalendar.MonthCalendarAdapter, com.kizitonwose.calendar.view.internal.weekcalendar.WeekCalendarAdapter, com.kizitonwose.calendar.view.internal.yearcalendar.YearCalendarAdapter, org.json.JSONException, org.json.JSONObject.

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

            // 16's START branch (its other branches stand in ActionHandler): the loading placeholder's layout
            // include_suggested_groups_loading and its binding's inflate are not in the build.
            16 -> {
                val it = input as Resource<*>?
                val fragment = target as OnboardingSuggestedGroupsFragment
                if (it != null) {
                    when (it.status) {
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
