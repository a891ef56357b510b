// CommunityStateCollector's types 0 and 1, verbatim: the group header of GroupDetailsFragment (the other group screen,
// out; with com.evdanor.itb.common.utils.toDefaultZone and views.visible, which no file holds) and the food chart of
// another form of ProgressFoodFragment (its binding's dateRangeView, foodChart, contentLayout, emptyLayout, which the
// built screen's binding lacks: it fills its chart itself). In their place each fails with an error until it moves
// back. Not compiled (sources-out.txt).
import com.evdanor.itb.common.utils.toDefaultZone
import views.visible

            // A null or deleted group is ignored entirely and leaves the previous screen content
            // in place.
            0 -> {
                (value as Group?)?.takeIf { g -> !g.isDeleted }
                    ?.let { group ->
                        val statusTracked = (state as Ref.BooleanRef)
                        fragment as GroupDetailsFragment
                        // The screen view is reported only for the first emitted group
                        if (!statusTracked.element) {
                            // A null source is reported as an empty string.
                            val source = fragment.source ?: ""
                            AnalyticsTracker2.trackEventWithProps(
                                "Screen View: Group Profile",
                                AnalyticsTracker2.groupProperties(group, source)
                            )
                            statusTracked.element = true
                        }
                        fragment.binding.collapsingToolbar.setTitle(group.name)
                        fragment.binding.toolbar.setTitle(group.name)
                        fragment.binding.tvDescription.text = group.description
                        fragment.imageLoader.loadPlaceholder(
                            fragment.requireContext(),
                            group.logo,
                            fragment.binding.ivLogo
                        )
                        // The member count text ends with a " • " separator.
                        fragment.binding.tvMemberInfo.text = StringBuilder()
                            .append(
                                fragment.resources.getQuantityString(
                                    R.plurals.member_amount,
                                    group.memberAmount,
                                    group.memberAmount,
                                )
                            )
                            .append(" • ")
                            .toString()
                        val dateTime = group.updateTime
                        // Without an update time the label is set to an empty string.
                        var duration = ""
                        if (dateTime != null) {
                            val dt1 = dateTime.toDefaultZone()
                            val rightNow: DateTime = DateTime.now()
                            // Each unit is used only past the previous limit. 0 or fewer minutes,
                            // including future times, read "1 minute ago". 90 minutes gives hours
                            // 1, "1 hour ago". 30 hours gives days 1, "1 day ago". 10 days gives
                            // weeks 1, "a week ago". 29 days still reads "4 weeks ago". 35 days or
                            // more switches to months.
                            val minutes: Int = Minutes.minutesBetween(dt1, rightNow).minutes
                            duration = when {
                                minutes <= 1 -> "1 minute ago"

                                minutes <= 60 -> "%d minutes ago".format(minutes)

                                else -> {
                                    val hours = Hours.hoursBetween(dt1, rightNow).hours
                                    if (hours == 1) {
                                        "1 hour ago"
                                    } else if (hours <= 24) {
                                        "%d hours ago".format(hours)
                                    } else {
                                        val days = Days.daysBetween(dt1, rightNow).days
                                        if (days == 1) {
                                            "1 day ago"
                                        } else if (days < 7) {
                                            "%d days ago".format(days)
                                        } else {
                                            val weeks = Weeks.weeksBetween(dt1, rightNow).weeks
                                            if (weeks == 1) {
                                                "a week ago"
                                            } else if (weeks <= 4) {
                                                "%d weeks ago".format(weeks)
                                            } else {
                                                val months = Months.monthsBetween(
                                                    dt1, rightNow
                                                ).months
                                                if (months == 1) {
                                                    "a month ago"
                                                } else if (months < 12) {
                                                    "%d months ago".format(months)
                                                } else {
                                                    val years = Years.yearsBetween(
                                                        dt1, rightNow
                                                    ).years
                                                    if (years == 1) "a year ago" else "%d years ago".format(years)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        fragment.binding.tvUpdateTime.text = duration
                        // A fresh adapter is built on every emission. With null or empty topUsers,
                        // setData is never called.
                        val mAdapter: ViewBindingAdapter<ItemProfileThumbnailBinding, CommunityUser> =
                            GroupThumbnailAdapter(fragment.imageLoader)
                        val topUsers = group.topUsers
                        if (topUsers != null && topUsers.isNotEmpty()) {
                            mAdapter.setData(topUsers)
                        }
                        fragment.binding.rvTopUsers.adapter = mAdapter
                        fragment.binding.sharePostsView.visible(group.isJoined)
                        // Applies only when the group has one member, the screen was not opened
                        // from an invite, and the current user owns the group. leaveInProgress
                        // stops later emissions of the same group from emitting true again.
                        if (group.memberAmount == 1 && !fragment.fromInvite) {
                            val ownerId = group.ownerId
                            val userRepo: UserRepository = fragment.viewModel.userRepository
                            if (ownerId == userRepo.user?.id) {
                                val vm: GroupDetailViewModel = fragment.viewModel
                                if (!vm.leaveInProgress) {
                                    vm.adminState.tryEmit(true)
                                    vm.leaveInProgress = true
                                }
                            }
                        }
                    }
            }

            1 -> {
                // The chart receives the list even when it is null. A null or empty list switches
                // to the empty layout instead.
                val foodItems = value as List<*>?
                val timeRange =
                    (fragment as ProgressFoodFragment).binding.dateRangeView.dateRangeType
                fragment.binding.foodChart.setFilledData(foodItems, timeRange)
                if (foodItems != null && foodItems.isNotEmpty()) {
                    fragment.binding.contentLayout.visibility = View.VISIBLE
                    fragment.binding.emptyLayout.visibility = View.GONE
                    // With no adapter, each block here is skipped without error.
                    fragment.foodAdapter?.apply {
                        this.timeRange = timeRange
                    }
                    val startDate = fragment.binding.dateRangeView.startDate
                    val endDate = fragment.binding.dateRangeView.endDate
                    fragment.foodAdapter?.apply {
                        // Both ends of the range count, so a start and end six days apart give 7.
                        this.rangeDays = Days.daysBetween(startDate, endDate).days + 1
                    }
                    fragment.foodAdapter?.apply {
                        this.items = foodItems
                    }
                    fragment.foodAdapter?.notifyDataSetChanged()
                } else {
                    fragment.binding.contentLayout.visibility = View.GONE
                    fragment.binding.emptyLayout.visibility = View.VISIBLE
                }
                // The menu is invalidated in both outcomes.
                fragment.requireActivity().invalidateMenu()
            }
