/*
 * Routes each value a flow emits to the screen picked by the constructor's type code, casting both
 * the fragment and the value to what that code expects, so a mismatched pair fails with a
 * ClassCastException on the first emission. Code 0 renders a group profile: titles, description,
 * logo, member count, a relative "updated ... ago" label, the top-users strip and the share view,
 * and may raise the admin prompt. Codes 2 and 3, and any code not matched, update a search toast
 * or a favorite icon. The state argument is read only by code 0, as a flag kept across emissions.
 */
package com.evdanor.itb.business.ui.community

import app.analytics2.AnalyticsTracker2
import android.view.View
import androidx.core.content.ContextCompat
import com.evdanor.itb.business.R
import com.evdanor.itb.business.adapter.community.GroupThumbnailAdapter
import com.evdanor.itb.business.databinding.ItemProfileThumbnailBinding
import com.evdanor.itb.business.repository.UserRepository
import com.evdanor.itb.business.ui.progress.ProgressFoodFragment
import com.evdanor.itb.business.ui.search.SearchFragment
import com.evdanor.itb.business.viewmodel.GroupDetailViewModel
import com.evdanor.itb.common.adapter.ViewBindingAdapter
import com.evdanor.itb.common.base.CoreFragment
import com.evdanor.itb.common.entities.CommunityUser
import com.evdanor.itb.common.entities.Group
import com.evdanor.itb.common.utils.DateUtils
import app.views.showIf
import com.quabetro.search.R as SearchR
import com.quabetro.search.fooddetail.FoodDetailFragment
import com.quabetro.spoonacular.R as SpoonacularR
import com.quabetro.spoonacular.detail.SpoonacularDetailFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.Hours
import org.joda.time.Minutes
import org.joda.time.Months
import org.joda.time.Weeks
import org.joda.time.Years

/**
 * For code 0 the caller must pass a Ref.BooleanRef and keep the same instance for the whole
 * collection, since emit writes its element to remember that the screen view was already reported.
 */
class CommunityStateCollector(
    val state: Any?,
    val fragment: CoreFragment,
    val type: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (type) {
            // Null values and groups flagged as deleted are dropped without touching the screen,
            // so the last rendered group stays in place.
            0 -> {
                (value as Group?)?.takeIf { g -> !g.isDeleted }
                    ?.let { group ->
                        val statusTracked = (state as Ref.BooleanRef)
                        // This cast also smart-casts the fragment, so binding, source,
                        // cameraLauncher and viewModel are reachable below without further casts.
                        fragment as GroupDetailsFragment
                        // The screen view is reported only for the first emitted group
                        if (!statusTracked.element) {
                            val source = fragment.source ?: ""
                            AnalyticsTracker2.trackEventWithProps(
                                "Screen View: Group Profile",
                                AnalyticsTracker2.groupProperties(group, source)
                            )
                            statusTracked.element = true
                        }
                        // binding is force-unwrapped throughout, so a group emitted after the
                        // binding is cleared throws a NullPointerException; collection has to stop
                        // with the view.
                        fragment.binding!!.collapsingToolbar.setTitle(group.name)
                        fragment.binding!!.toolbar.setTitle(group.name)
                        fragment.binding!!.tvDescription.text = group.description
                        fragment.cameraLauncher.value.loadPlaceholder(
                            fragment.requireContext(),
                            group.logo,
                            fragment.binding!!.ivLogo
                        )
                        // The plurals resource gets memberAmount both as the quantity and as the
                        // format argument, and the bullet separator is appended last.
                        fragment.binding!!.tvMemberInfo.text = StringBuilder()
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
                        var duration = ""
                        if (dateTime != null) {
                            // Both ends are taken in the default zone; every unit below is a
                            // whole, truncated count between them.
                            val dt1 = DateUtils.toDefaultZone(dateTime)
                            val rightNow: DateTime = DateTime.now()
                            val minutes: Int = Minutes.minutesBetween(dt1, rightNow).minutes
                            duration = when {
                                // Zero, one and negative minute counts (an update time ahead of
                                // the clock) all read "1 minute ago".
                                minutes <= 1 -> "1 minute ago"

                                // Covers 2 to 60, so exactly one hour still reads "60 minutes
                                // ago".
                                minutes <= 60 -> "%d minutes ago".format(minutes)

                                else -> {
                                    // Reached only past 60 minutes: 61 to 119 minutes give 1 hour,
                                    // and counts up to 24 are kept, so 24 hours reads "24 hours
                                    // ago".
                                    val hours = Hours.hoursBetween(dt1, rightNow).hours
                                    if (hours == 1) {
                                        "1 hour ago"
                                    } else if (hours <= 24) {
                                        "%d hours ago".format(hours)
                                    } else {
                                        // More than 24 hours means at least one day: 25 to 47
                                        // hours read "1 day ago", then 2 to 6 days are counted.
                                        val days = Days.daysBetween(dt1, rightNow).days
                                        if (days == 1) {
                                            "1 day ago"
                                        } else if (days < 7) {
                                            "%d days ago".format(days)
                                        } else {
                                            // From 7 days on: 7 to 13 days read "a week ago", then
                                            // up to 4 weeks, so 34 days reads "4 weeks ago".
                                            val weeks = Weeks.weeksBetween(dt1, rightNow).weeks
                                            if (weeks == 1) {
                                                "a week ago"
                                            } else if (weeks <= 4) {
                                                "%d weeks ago".format(weeks)
                                            } else {
                                                // From 35 days on months are counted; 35 days
                                                // already spans at least one month, so this starts
                                                // at "a month ago" and counts up to 11.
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
                        // Written on every emission, so a null updateTime clears a label left by
                        // an earlier group.
                        fragment.binding!!.tvUpdateTime.text = duration
                        // A new adapter is built on every emission and replaces the one currently
                        // on the list.
                        val mAdapter: ViewBindingAdapter<ItemProfileThumbnailBinding, CommunityUser> =
                            GroupThumbnailAdapter(fragment.cameraLauncher.value)
                        val topUsers = group.topUsers
                        // With null or empty topUsers setData is skipped, and the fresh adapter is
                        // attached without any data given to it.
                        if (topUsers != null && topUsers.isNotEmpty()) {
                            mAdapter.setData(topUsers)
                        }
                        fragment.binding!!.rvTopUsers.adapter = mAdapter
                        fragment.binding!!.sharePostsView.showIf(group.isJoined)
                        // The admin prompt is considered only for a one-member group owned by the
                        // repository's user and while friendsInvited is false; if ownerId and the
                        // user (or its id) are both null, the comparison is also true.
                        if (group.memberAmount == 1 && !fragment.friendsInvited) {
                            val ownerId = group.ownerId
                            val userRepo: UserRepository = fragment.viewModel.userRepository
                            if (ownerId == userRepo.user?.id) {
                                val vm: GroupDetailViewModel = fragment.viewModel
                                // leaveInProgress is set after the emit, so later group emissions
                                // skip emitting again while it stays set.
                                if (!vm.leaveInProgress) {
                                    vm.adminState.tryEmit(true)
                                    vm.leaveInProgress = true
                                }
                            }
                        }
                    }
            }


            1 -> error("CommunityStateCollector type 1: ProgressFoodFragment's binding holds no dateRangeView, foodChart, contentLayout or emptyLayout (CommunityStateCollectorRest.kt)")

            2 -> {
                (fragment as SearchFragment).showToast(value as String?)
            }

            // Code 3 needs a non-null Boolean; a null value throws at this cast.
            3 -> {
                val isFavorite = value as Boolean
                val fragmentFoodDetailBinding = (fragment as FoodDetailFragment)
                // findItem returns null when the menu has no favorite item; the icon change is
                // then skipped, but invalidateMenu still runs.
                val menuItem = fragmentFoodDetailBinding.binding.toolbar.menu.findItem(SearchR.id.favorite)
                menuItem?.icon = ContextCompat.getDrawable(
                    fragment.requireContext(),
                    if (isFavorite) SearchR.drawable.ic_favorite_set else SearchR.drawable.ic_favorite_unset
                )
                fragment.binding.toolbar.invalidateMenu()
            }

            else -> {
                // Any code not matched above lands here; the favorite toggle is taken to be the
                // first item of the detail toolbar's menu.
                val drawable = if (value as Boolean) {
                    SpoonacularR.drawable.ic_favorite_set
                } else {
                    SpoonacularR.drawable.ic_favorite_unset
                }
                (fragment as SpoonacularDetailFragment).binding
                    .toolbar.menu.getItem(0).setIcon(drawable)
            }
        }
    }
}
