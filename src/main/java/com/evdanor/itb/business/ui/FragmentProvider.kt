/*
 * Produces, on each call, a value chosen by the kind fixed at construction. Most kinds return the
 * target after casting it to a fragment type, so a wrong target throws ClassCastException. Some
 * kinds look up a dependency from Koin, one returns the host activity, and two run an action and
 * return Unit. Nothing is cached, so every invoke repeats the cast or lookup. The file-level
 * opt-in allows the calls here to use Koin APIs marked with KoinInternalApi.
 */
@file:OptIn(KoinInternalApi::class)

package com.evdanor.itb.business.ui

import android.view.View
import app.analytics2.AnalyticsDispatcher
import com.evdanor.itb.business.ui.community.AddMediaBottomSheet
import com.evdanor.itb.business.ui.community.InviteFriendsToGroupFragment
import com.evdanor.itb.business.ui.community.NotificationsFragment
import com.evdanor.itb.business.ui.community.PermissionLauncherAction
import com.evdanor.itb.business.ui.community.SelectCategoryFragment
import com.evdanor.itb.business.ui.home.HomeCommunityFragment
import com.evdanor.itb.business.ui.onboarding.ForgetPasswordFragment
import com.evdanor.itb.business.ui.onboarding.LandingFragment
import com.evdanor.itb.business.ui.onboarding.PersonalDetailFragment
import com.evdanor.itb.business.ui.onboarding.ProgramOverviewFragment
import com.evdanor.itb.business.ui.onboarding.TrackFirstFoodFragment
import com.evdanor.itb.business.ui.onboarding.TrackFirstFoodServingFragment
import com.evdanor.itb.business.ui.progress.HomeProgressFragment
import com.evdanor.itb.business.ui.progress.ProgressActivityFragment
import com.evdanor.itb.business.ui.progress.ProgressFoodFragment
import com.evdanor.itb.business.ui.progress.ProgressWeightFragment
import com.evdanor.itb.business.ui.search.BitesFilterBottomSheet
import com.evdanor.itb.business.ui.search.SeeAllRestaurantsFragment
import com.evdanor.itb.common.utils.AppPreferences
import com.evdanor.itb.business.ui.setting.DebugCenterFragment
import com.evdanor.itb.business.ui.setting.ExportLogsFragment
import com.evdanor.itb.business.ui.upgradepro.AddPromoCodeFragment
import com.quabetro.scanner.SelectUPCFoodFragment
import com.quabetro.spoonacular.detail.SpoonacularDetailFragment
import com.quabetro.spoonacular.favorites.FavoritesFragment
import com.quabetro.spoonacular.search.SpoonacularSearchFragment
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import app.events.GeneralUtils
import com.evdanor.itb.business.repository.UserRepository
import notification.RxSchedulers
import org.greenrobot.eventbus.EventBus

/**
 * Supplier whose result is selected by [kind]: the target itself, a dependency resolved for it, or an action.
 */
class FragmentProvider(val target: Any, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> target as PhoneVerificationInputFragment
            1 -> target as PhoneVerificationVerifyFragment
            // get with no qualifier and no parameters asks for the default EventBus binding, and
            // Koin throws if the scope has none.
            2 -> (target as ReAuthFitbitDialogFragment).getKoinScope()
                .get(EventBus::class, null, null)
            3 -> (target as AddMediaBottomSheet).getKoinScope()
                .get(AnalyticsDispatcher::class, null, null)
            5 -> target as InviteFriendsToGroupFragment
            7 -> target as SelectCategoryFragment
            // The launcher action runs for its side effect, and its result is replaced by Unit.
            4 -> (target as PermissionLauncherAction).run {
                invoke()
                Unit
            }
            6 -> target as NotificationsFragment
            8 -> target as HomeCommunityFragment
            9 -> target as ForgetPasswordFragment
            10 -> target as LandingFragment
            11 -> target as PersonalDetailFragment
            12 -> target as ProgramOverviewFragment
            13 -> target as TrackFirstFoodFragment
            14 -> target as TrackFirstFoodServingFragment
            // requireActivity throws IllegalStateException if the fragment is not attached to an
            // activity.
            15 -> (target as HomeProgressFragment).requireActivity()
            16 -> target as ProgressActivityFragment
            17 -> target as ProgressFoodFragment
            18 -> target as ProgressWeightFragment
            19 -> (target as BitesFilterBottomSheet).getKoinScope()
                .get(AppPreferences::class, null, null)
            20 -> (target as View).run {
                // The Boolean result of the haptic request is dropped, and the caller gets Unit.
                performHapticFeedback(13)
                Unit
            }
            21 -> target as SeeAllRestaurantsFragment
            22 -> target as DebugCenterFragment
            // Kinds 23 and 26 (and 2, 3, 19) resolve the dependency from the target's own Koin scope,
            // so target must have one when invoked.
            23 -> (target as ExportLogsFragment).getKoinScope()
                .get(UserRepository::class, null, null)
            24 -> target as AddPromoCodeFragment
            // This kind resolves from the Koin root scope, so target is never read.
            25 -> GeneralUtils.getKoinInstance().scopeRegistry.rootScope.get(RxSchedulers::class, null, null)
            26 -> (target as SelectUPCFoodFragment).getKoinScope()
                .get(UserRepository::class, null, null)
            27 -> target as SpoonacularDetailFragment
            28 -> target as FavoritesFragment
            else -> target as SpoonacularSearchFragment
        }
    }
}
