/*
 * Serves many call sites from one zero-argument provider class: each instance pairs a receiver
 * with an integer index, and invoke switches on that index. It then either casts the receiver and
 * calls one private extension, or resolves a type straight from the Koin root scope reached
 * through GeneralUtils. The extensions return the receiver itself, one of its properties, its host
 * activity, a view model built from the activity's store, or an instance from the receiver's own
 * Koin scope. The file-level opt-in allows the Koin members annotated KoinInternalApi that these
 * lookups use.
 */
@file:OptIn(KoinInternalApi::class)

package com.selrovan.account.publicprofile.followees

import app.analytics2.AnalyticsDispatcher
import androidx.fragment.app.FragmentActivity
import com.evdanor.itb.business.ui.checklist.CompleteProfileDoneFragment
import com.evdanor.itb.business.ui.checklist.CompleteProfileInfoUserAboutMeFragment
import com.evdanor.itb.business.ui.checklist.CompleteProfileInfoUserNameFragment
import com.evdanor.itb.business.ui.checklist.CompleteProfileIntroFragment
import com.evdanor.itb.business.ui.checklist.DiscoverGroupsFragment
import com.evdanor.itb.business.ui.checklist.JoinFirstGroupFragment
import com.evdanor.itb.business.ui.checklist.JoinGroupSuccessFragment
import com.evdanor.itb.business.ui.checklist.LearningBasicFragment
import com.evdanor.itb.business.ui.checklist.QuickTipFragment
import com.evdanor.itb.business.ui.mealplan.HomeMealPlansFragment
import com.evdanor.itb.business.ui.mealplan.MealPlanServingSizeBottomSheet
import com.evdanor.itb.business.ui.tracker.ActivityListFragment
import com.evdanor.itb.business.ui.tracker.AddChecksFragment
import com.evdanor.itb.business.ui.tracker.AddNoteFragment
import com.evdanor.itb.business.ui.tracker.CreateActivityFragment
import com.evdanor.itb.business.ui.tracker.TrackActivityFragment
import com.evdanor.itb.common.billing.BillingManager
import com.evdanor.itb.common.utils.AppPreferences
import com.evdanor.itb.common.utils.UtilsMarker
import com.evdanor.itrackbitesplus.ITBApplication
import com.selrovan.account.publicprofile.mygroups.GroupCellItem
import com.selrovan.health.HealthConnectActivity
import com.selrovan.health.HealthConnectViewModel
import com.selrovan.mainmenu.ShortcutSelectorSheetFragment
import com.selrovan.tracker.ai.SuePortBottomSheet
import com.selrovan.tracker.ai.SuePortSheetFragment
import com.selrovan.tracker.watertracker.UpdateWaterBottomSheet
import app.events.GeneralUtils
import app.imageloader.ImageLoader
import org.greenrobot.eventbus.EventBus
import user.UserProvider
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import viewmodel.createViewModel

// Provider selected by index: returns the receiver itself, its activity or an injected dependency
internal class DependencyLookup(
    val receiver: Any,
    private val index: Int,
) : () -> Any {
    /**
     * The cast to the receiver type is checked only when invoke runs, so a receiver that doesn't
     * match its index fails here with ClassCastException, not at construction. Indices 5, 6, 7 and
     * 9, and every value outside 0 to 28 including negative ones, never touch the receiver; for
     * example, index 40 returns the UtilsMarker instance from the root scope.
     */
    override fun invoke(): Any = when (index) {
        0 -> (receiver as FolloweeRowData).keyedDependency0()
        1 -> (receiver as GroupCellItem).keyedDependency1()
        2 -> (receiver as HealthConnectActivity).lazyViewModelCreationLookup()
        3 -> (receiver as UpdateWaterBottomSheet).injectionLookup3()
        // The cast can check only that the receiver is a zero-argument function, not its return
        // type; the lambda runs at once and the result is Unit, so this index is used for its side
        // effect rather than to supply a value.
        4 -> (receiver as (() -> Unit)).injectCleanupCallback()
        // Root scope lookups
        5 -> GeneralUtils.getKoinInstance().scopeRegistry.rootScope.get(ImageLoader::class, null, null)
        // Passing null for both qualifier and parameters resolves the unqualified definition of
        // the type, the same form every root-scope branch uses.
        6 -> GeneralUtils.getKoinInstance().scopeRegistry.rootScope.get(AnalyticsDispatcher::class, null, null)
        7 -> GeneralUtils.getKoinInstance().scopeRegistry.rootScope.get(ImageLoader::class, null, null)
        8 -> (receiver as ITBApplication).lazyEventBus()
        9 -> GeneralUtils.getKoinInstance().scopeRegistry.rootScope.get(BillingManager::class, null, null)
        10 -> (receiver as ShortcutSelectorSheetFragment).lazySheetFragment()
        // Indices 11 to 14 and 16 to 19 return the fragment's host activity; 10, 15, 22 and 24 to
        // 28 return the receiver itself.
        11 -> (receiver as CompleteProfileDoneFragment).lazyRequiredActivity()
        12 -> (receiver as CompleteProfileInfoUserAboutMeFragment).lazyRequiredActivity()
        13 -> (receiver as CompleteProfileInfoUserNameFragment).lazyRequiredActivity()
        14 -> (receiver as CompleteProfileIntroFragment).lazyRequiredActivity()
        15 -> (receiver as DiscoverGroupsFragment).lazyDiscoverGroupsFragment()
        16 -> (receiver as JoinFirstGroupFragment).lazyRequiredActivity()
        17 -> (receiver as JoinGroupSuccessFragment).lazyRequiredActivity()
        18 -> (receiver as LearningBasicFragment).lazyRequiredActivity()
        19 -> (receiver as QuickTipFragment).lazyRequiredActivity()
        20 -> (receiver as SuePortBottomSheet).lazyUserProvider()
        21 -> (receiver as SuePortSheetFragment).lazyUserProvider()
        22 -> (receiver as HomeMealPlansFragment).lazyHomeMealPlansFragment()
        // Here ImageLoader is read from the sheet's own scope, whereas indices 5 and 7 take it
        // from the root scope.
        23 -> (receiver as MealPlanServingSizeBottomSheet).injectionLookup23()
        24 -> (receiver as ActivityListFragment).lazyActivityListFragment()
        25 -> (receiver as AddChecksFragment).lazyAddChecksFragment()
        26 -> (receiver as AddNoteFragment).lazyAddNoteFragment()
        27 -> (receiver as CreateActivityFragment).lazyCreateActivityFragment()
        28 -> (receiver as TrackActivityFragment).lazyTrackActivityFragment()
        else -> GeneralUtils.getKoinInstance().scopeRegistry.rootScope.get(UtilsMarker::class, null, null)
    }
}

/**
 * Identity lookup; the declared return type keeps the row type rather than Any.
 */
private fun FolloweeRowData.keyedDependency0(): FolloweeRowData = this

/**
 * Hands out the cell item's group property, not the item itself.
 */
private fun GroupCellItem.keyedDependency1() = group

// Resolves the view model from the activity's store, creation extras and scope
private fun HealthConnectActivity.lazyViewModelCreationLookup(): HealthConnectViewModel {
    // Delegates to createViewModel with the activity's ViewModelStore, its default creation extras
    // and its Koin scope, typed as HealthConnectViewModel.
    return createViewModel(
        HealthConnectViewModel::class,
        viewModelStore,
        defaultViewModelCreationExtras,
        getKoinScope()
    )
}

/**
 * Resolves AppPreferences from the bottom sheet's Koin scope, with no qualifier or parameters.
 */
private fun UpdateWaterBottomSheet.injectionLookup3(): AppPreferences {
    return getKoinScope().get(AppPreferences::class, null, null)
}

// Invokes the wrapped lambda
private fun (() -> Unit).injectCleanupCallback(): Any {
    this.invoke()
    // Returns Unit explicitly so that, after the side effect, the result still fits the Any return
    // of invoke.
    return Unit
}

private fun ITBApplication.lazyEventBus(): EventBus {
    return getKoinScope().get(EventBus::class, null, null)
}

private fun ShortcutSelectorSheetFragment.lazySheetFragment(): ShortcutSelectorSheetFragment = this

/**
 * requireActivity throws IllegalStateException when the fragment is not attached to an activity,
 * so this index and the matching ones below must only be invoked while the fragment is attached.
 */
private fun CompleteProfileDoneFragment.lazyRequiredActivity(): FragmentActivity = requireActivity()

private fun CompleteProfileInfoUserAboutMeFragment.lazyRequiredActivity(): FragmentActivity = requireActivity()

private fun CompleteProfileInfoUserNameFragment.lazyRequiredActivity(): FragmentActivity = requireActivity()

private fun CompleteProfileIntroFragment.lazyRequiredActivity(): FragmentActivity = requireActivity()

private fun DiscoverGroupsFragment.lazyDiscoverGroupsFragment(): DiscoverGroupsFragment = this

private fun JoinFirstGroupFragment.lazyRequiredActivity(): FragmentActivity = requireActivity()

private fun JoinGroupSuccessFragment.lazyRequiredActivity(): FragmentActivity = requireActivity()

private fun LearningBasicFragment.lazyRequiredActivity(): FragmentActivity = requireActivity()

private fun QuickTipFragment.lazyRequiredActivity(): FragmentActivity = requireActivity()

/**
 * Indices 20 and 21 resolve UserProvider through each sheet's own Koin scope, not the root scope.
 */
private fun SuePortBottomSheet.lazyUserProvider(): UserProvider {
    return getKoinScope().get(UserProvider::class, null, null)
}

private fun SuePortSheetFragment.lazyUserProvider(): UserProvider {
    return getKoinScope().get(UserProvider::class, null, null)
}

private fun HomeMealPlansFragment.lazyHomeMealPlansFragment(): HomeMealPlansFragment = this

private fun MealPlanServingSizeBottomSheet.injectionLookup23(): ImageLoader {
    return getKoinScope().get(ImageLoader::class, null, null)
}

private fun ActivityListFragment.lazyActivityListFragment(): ActivityListFragment = this

private fun AddChecksFragment.lazyAddChecksFragment(): AddChecksFragment = this

private fun AddNoteFragment.lazyAddNoteFragment(): AddNoteFragment = this

private fun CreateActivityFragment.lazyCreateActivityFragment(): CreateActivityFragment = this

/**
 * Like the other fragment identity lookups, returns the receiver typed as its own class.
 */
private fun TrackActivityFragment.lazyTrackActivityFragment(): TrackActivityFragment = this
