/*
 * Maps an integer case id to one lookup, so one function class can back the lazy view-model and
 * dependency lookups of many fragments. Each instance captures a fragment, a holder object and a
 * caseId, and invoke runs the single branch that caseId selects. Most branches cast holder to the
 * provider type that branch expects, read a ViewModelStore from it, and pass that store to
 * createViewModel together with the captured fragment's default creation extras and Koin scope.
 * Branches 4 and 23 instead fetch an AnalyticsDispatcher from the fragment's scope, using the
 * holder as the parameters supplier. The file-level opt-in exists because calls here use APIs
 * marked KoinInternalApi.
 */
@file:OptIn(KoinInternalApi::class)

package com.evdanor.itb.business.ui

import androidx.fragment.app.Fragment
import app.analytics2.AnalyticsDispatcher
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import viewmodel.createViewModel
import com.evdanor.itb.business.ui.community.CreateGroupFragment
import com.evdanor.itb.business.ui.community.CreateGroupProvider
import com.evdanor.itb.business.ui.community.FilterFragment
import com.evdanor.itb.business.ui.community.FilterFragmentProvider
import com.evdanor.itb.business.ui.community.FilteredFeedFragment
import com.evdanor.itb.business.ui.community.FilteredFeedLazyInitializer
import com.evdanor.itb.business.ui.community.FilteredFeedProvider
import com.evdanor.itb.business.ui.community.GroupCategoryFragment
import com.evdanor.itb.business.ui.community.GroupCategoryInjector
import com.evdanor.itb.business.ui.community.GroupDetailsFragment
import com.evdanor.itb.business.ui.community.GroupDetailsKoinProvider
import com.evdanor.itb.business.ui.community.GroupMembersFragment
import com.evdanor.itb.business.ui.community.GroupMembersProvider
import com.evdanor.itb.business.ui.community.GroupsHomeDependencyProvider
import com.evdanor.itb.business.ui.community.GroupsHomeFragment
import com.evdanor.itb.business.ui.community.InviteFriendFragment
import com.evdanor.itb.business.ui.community.InviteFriendProvider
import com.evdanor.itb.business.ui.community.InviteFriendsToGroupFragment
import com.evdanor.itb.business.ui.community.InvitePhoneContactFragment
import com.evdanor.itb.business.ui.community.InvitePhoneContactKoinProvider
import com.evdanor.itb.business.ui.community.InviteToGroupsFragment
import com.evdanor.itb.business.ui.community.InviteToGroupsModelFactory
import com.evdanor.itb.business.ui.community.MainFeedFragment
import com.evdanor.itb.business.ui.community.MainFeedServiceLocator
import com.evdanor.itb.business.ui.community.NotificationsFragment
import com.evdanor.itb.business.ui.community.PostDetailFragment
import com.evdanor.itb.business.ui.community.PostDetailInjector
import com.evdanor.itb.business.ui.community.SearchGroupsFragment
import com.evdanor.itb.business.ui.community.SearchGroupsFragmentLambda
import com.evdanor.itb.business.ui.community.SelectCategoryFragment
import com.evdanor.itb.business.ui.community.UserFollowingFollowersFragment
import com.evdanor.itb.business.ui.community.UserFollowingFollowersProvider
import com.evdanor.itb.business.ui.community.ShareFragment
import com.evdanor.itb.business.ui.community.ShareInjector
import com.evdanor.itb.business.ui.community.UserGroupsFragment
import com.evdanor.itb.business.ui.community.UserGroupsProvider
import com.evdanor.itb.business.ui.community.UserProfileAction
import com.evdanor.itb.business.ui.community.UserProfileFragment
import com.evdanor.itb.business.ui.community.UserProfileLazyProvider
import com.evdanor.itb.business.ui.community.UserProfileViewModel
import com.evdanor.itb.business.ui.home.HomeCommunityFragment
import com.evdanor.itb.business.ui.home.HomeFragment
import com.evdanor.itb.business.ui.home.HomeFragmentLazyProvider
import com.evdanor.itb.business.ui.home.HomeSettingDependencyProvider
import com.evdanor.itb.business.ui.home.HomeSettingFragment
import com.evdanor.itb.business.ui.home.HomeSettingViewModel
import com.evdanor.itb.business.viewmodel.CheckListViewModel
import com.evdanor.itb.business.viewmodel.CreateGroupViewModel
import com.evdanor.itb.business.viewmodel.FilterViewModel
import com.evdanor.itb.business.viewmodel.FilteredFeedViewModel
import com.evdanor.itb.business.viewmodel.GroupDetailViewModel
import com.evdanor.itb.business.viewmodel.GroupMembersViewModel
import com.evdanor.itb.business.viewmodel.GroupsHomeViewModel
import com.evdanor.itb.business.viewmodel.HomeCommunityViewModel
import com.evdanor.itb.business.viewmodel.HomeFragmentViewModel
import com.evdanor.itb.business.viewmodel.InviteFriendViewModel
import com.evdanor.itb.business.viewmodel.InviteFriendsToGroupViewModel
import com.evdanor.itb.business.viewmodel.InvitePhoneContactViewModel
import com.evdanor.itb.business.viewmodel.InviteToGroupsViewModel
import com.evdanor.itb.business.viewmodel.MainFeedViewModel
import com.evdanor.itb.business.viewmodel.NotificationViewModel
import com.evdanor.itb.business.viewmodel.PhoneVerificationInputViewModel
import com.evdanor.itb.business.viewmodel.PhoneVerificationVerifyViewModel
import com.evdanor.itb.business.viewmodel.PostDetailViewModel
import com.evdanor.itb.business.viewmodel.SearchGroupsViewModel
import com.evdanor.itb.business.viewmodel.SelectCategoryViewModel
import com.evdanor.itb.business.viewmodel.ShareViewModel
import com.evdanor.itb.business.viewmodel.UserFollowingFollowersViewModel
import com.evdanor.itb.business.viewmodel.UserGroupsViewModel
import com.evdanor.itb.business.viewmodel.UserSettingsViewModel
import com.selrovan.account.publicprofile.PublicProfileViewModel

/**
 * Lazily resolves the view model (or dependency) selected by caseId for the given fragment,
 * using the store owner carried by holder.
 */
class LazyViewModelProvider(val fragment : Fragment, val holder : () -> Any?, val caseId : Int) : () -> Any?{
    /**
     * Builds the result fresh on every call because no field stores it. The holder and fragment
     * casts are unchecked until this point, so a caseId paired with the wrong holder or fragment
     * type fails here with a ClassCastException rather than at construction.
     */
    override fun invoke(): Any? {
        // Ids 0 to 28 have explicit branches. Every other value, including negative ones, falls to
        // the else branch and resolves a HomeSettingViewModel.
        return when(caseId){
            0->{
                // For FragmentProvider holders, the store comes from its target cast to the
                // concrete fragment type. The Koin scope comes from the captured fragment cast to
                // that same type.
                createViewModel(PhoneVerificationInputViewModel::class, ((holder as FragmentProvider).target as PhoneVerificationInputFragment).viewModelStore, fragment.defaultViewModelCreationExtras, (fragment as PhoneVerificationInputFragment).getKoinScope())
            }
            1->{
                // Uses the same FragmentProvider pattern as case 0, with the verify fragment
                // supplying both the store and the scope.
                createViewModel(PhoneVerificationVerifyViewModel::class,((holder as FragmentProvider).target as PhoneVerificationVerifyFragment).viewModelStore, fragment.defaultViewModelCreationExtras, (fragment as PhoneVerificationVerifyFragment).getKoinScope())
            }
            2->{
                // CreateGroupProvider exposes the owning fragment directly, so no cast of a target
                // is needed to reach its viewModelStore.
                createViewModel(CreateGroupViewModel::class,(holder as CreateGroupProvider).fragment.viewModelStore, fragment.defaultViewModelCreationExtras, (fragment as CreateGroupFragment).getKoinScope())
            }
            3->{
                // The store is read from the holder's fragment, while the extras are read from the
                // captured fragment. When these are different objects, the store and the extras
                // belong to different fragments.
                createViewModel(FilterViewModel::class,(holder as FilterFragmentProvider).fragment.viewModelStore, fragment.defaultViewModelCreationExtras, (fragment as FilterFragment).getKoinScope())
            }
            // This branch returns a dependency, not a view model. The FilteredFeedLazyInitializer
            // holder is itself passed as the function that builds the ParametersHolder for the get
            // call, with no qualifier.
            4->{
                (fragment as FilteredFeedFragment).getKoinScope().get(AnalyticsDispatcher::class, null, (holder as FilteredFeedLazyInitializer) as () -> ParametersHolder)
            }
            5->{
                // Pairs with case 4 on the same fragment type. That fragment can therefore use one
                // provider class for both its analytics dependency and its view model.
                createViewModel(FilteredFeedViewModel::class,(holder as FilteredFeedProvider).fragment.viewModelStore, fragment.defaultViewModelCreationExtras, (fragment as FilteredFeedFragment).getKoinScope())
            }
            6->{
                // Resolves SearchGroupsViewModel, the same class as case 18. Here the store comes
                // from GroupCategoryInjector and the scope from GroupCategoryFragment.
                createViewModel(SearchGroupsViewModel::class,(holder as GroupCategoryInjector).fragment.viewModelStore, fragment.defaultViewModelCreationExtras, (fragment as GroupCategoryFragment).getKoinScope())
            }
            7->{
                // The store is read from GroupDetailsKoinProvider's fragment.
                createViewModel(GroupDetailViewModel::class,(holder as GroupDetailsKoinProvider).fragment.viewModelStore, fragment.defaultViewModelCreationExtras, (fragment as GroupDetailsFragment).getKoinScope())
            }
            8->{
                // The store is read from GroupMembersProvider's fragment.
                createViewModel(GroupMembersViewModel::class,(holder as GroupMembersProvider).fragment.viewModelStore, fragment.defaultViewModelCreationExtras, (fragment as GroupMembersFragment).getKoinScope())
            }
            9->{
                // The store is read from GroupsHomeDependencyProvider's fragment.
                createViewModel(GroupsHomeViewModel::class,(holder as GroupsHomeDependencyProvider).fragment.viewModelStore, fragment.defaultViewModelCreationExtras, (fragment as GroupsHomeFragment).getKoinScope())
            }
            10->{
                // The store is read from InviteFriendProvider's fragment.
                createViewModel(InviteFriendViewModel::class,(holder as InviteFriendProvider).fragment.viewModelStore, fragment.defaultViewModelCreationExtras, (fragment as InviteFriendFragment).getKoinScope())
            }
            11->{
                // Uses the FragmentProvider target pattern, casting the target to
                // InviteFriendsToGroupFragment.
                createViewModel(InviteFriendsToGroupViewModel::class,((holder as FragmentProvider).target as InviteFriendsToGroupFragment).viewModelStore, fragment.defaultViewModelCreationExtras, (fragment as InviteFriendsToGroupFragment).getKoinScope())
            }
            12->{
                // The store is read from InvitePhoneContactKoinProvider's fragment.
                createViewModel(InvitePhoneContactViewModel::class,(holder as InvitePhoneContactKoinProvider).fragment.viewModelStore, fragment.defaultViewModelCreationExtras, (fragment as InvitePhoneContactFragment).getKoinScope())
            }
            13->{
                // This holder names its fragment property inviteFragment instead of fragment.
                createViewModel(InviteToGroupsViewModel::class,(holder as InviteToGroupsModelFactory).inviteFragment.viewModelStore, fragment.defaultViewModelCreationExtras, (fragment as InviteToGroupsFragment).getKoinScope())
            }
            14->{
                // Cases 14 and 15 both read the store from the same MainFeedServiceLocator
                // fragment.
                createViewModel(MainFeedViewModel::class,(holder as MainFeedServiceLocator).fragment.viewModelStore, fragment.defaultViewModelCreationExtras, (fragment as MainFeedFragment).getKoinScope())
            }
            15->{
                // Passes the same store and scope as case 14 but a different view model class,
                // UserSettingsViewModel.
                createViewModel(UserSettingsViewModel::class,(holder as MainFeedServiceLocator).fragment.viewModelStore, fragment.defaultViewModelCreationExtras, (fragment as MainFeedFragment).getKoinScope())
            }
            16->{
                // Uses the FragmentProvider target pattern for NotificationsFragment.
                createViewModel(NotificationViewModel::class,((holder as FragmentProvider).target as NotificationsFragment).viewModelStore, fragment.defaultViewModelCreationExtras, (fragment as NotificationsFragment).getKoinScope())
            }
            17->{
                // The store is read from PostDetailInjector's fragment.
                createViewModel(PostDetailViewModel::class,(holder as PostDetailInjector).fragment.viewModelStore, fragment.defaultViewModelCreationExtras, (fragment as PostDetailFragment).getKoinScope())
            }
            18->{
                // Resolves the same SearchGroupsViewModel class as case 6, but with the
                // SearchGroupsFragment store and scope.
                createViewModel(SearchGroupsViewModel::class,(holder as SearchGroupsFragmentLambda).fragment.viewModelStore, fragment.defaultViewModelCreationExtras, (fragment as SearchGroupsFragment).getKoinScope())
            }
            19->{
                // Uses the FragmentProvider target pattern for SelectCategoryFragment.
                createViewModel(SelectCategoryViewModel::class,((holder as FragmentProvider).target as SelectCategoryFragment).viewModelStore, fragment.defaultViewModelCreationExtras, (fragment as SelectCategoryFragment).getKoinScope())
            }
            20->{
                // The store is read from ShareInjector's fragment.
                createViewModel(ShareViewModel::class,(holder as ShareInjector).fragment.viewModelStore, fragment.defaultViewModelCreationExtras, (fragment as ShareFragment).getKoinScope())
            }
            21->{
                // The store is read from UserFollowingFollowersProvider's fragment.
                createViewModel(UserFollowingFollowersViewModel::class,(holder as UserFollowingFollowersProvider).fragment.viewModelStore, fragment.defaultViewModelCreationExtras, (fragment as UserFollowingFollowersFragment).getKoinScope())
            }
            22->{
                // The store is read from UserGroupsProvider's fragment.
                createViewModel(UserGroupsViewModel::class,(holder as UserGroupsProvider).fragment.viewModelStore, fragment.defaultViewModelCreationExtras, (fragment as UserGroupsFragment).getKoinScope())
            }
            // Like case 4, this returns an AnalyticsDispatcher from the fragment's scope. The
            // UserProfileAction holder is reused as the parameters supplier.
            23->{
                (fragment as UserProfileFragment).getKoinScope().get(AnalyticsDispatcher::class, null, (holder as UserProfileAction) as () -> ParametersHolder)
            }
            24->{
                // This holder names its fragment property userProfileFragment. Cases 24 and 25
                // share that store.
                createViewModel(UserProfileViewModel::class,(holder as UserProfileLazyProvider).userProfileFragment.viewModelStore, fragment.defaultViewModelCreationExtras, (fragment as UserProfileFragment).getKoinScope())
            }
            25->{
                // Passes the same store and scope as case 24 but resolves PublicProfileViewModel.
                createViewModel(PublicProfileViewModel::class,(holder as UserProfileLazyProvider).userProfileFragment.viewModelStore, fragment.defaultViewModelCreationExtras, (fragment as UserProfileFragment).getKoinScope())
            }
            26->{
                // Uses the FragmentProvider target pattern for HomeCommunityFragment.
                createViewModel(HomeCommunityViewModel::class,((holder as FragmentProvider).target as HomeCommunityFragment).viewModelStore, fragment.defaultViewModelCreationExtras, (fragment as HomeCommunityFragment).getKoinScope())
            }
            27->{
                // Shared with the hosting activity
                val activity = (holder as HomeFragmentLazyProvider).fragment.requireActivity()
                // This is the only branch whose store and extras both come from the activity, not
                // a fragment. requireActivity throws if the holder's fragment is not attached. The
                // scope still comes from the HomeFragment.
                createViewModel(CheckListViewModel::class,activity.viewModelStore, activity.defaultViewModelCreationExtras, (fragment as HomeFragment).getKoinScope())
            }
            28->{
                // Reads the store from the same HomeFragmentLazyProvider as case 27, but from the
                // fragment itself rather than its activity.
                createViewModel(HomeFragmentViewModel::class,(holder as HomeFragmentLazyProvider).fragment.viewModelStore, fragment.defaultViewModelCreationExtras, (fragment as HomeFragment).getKoinScope())
            }
            else->{
                // Reached for any id outside 0 to 28. If the holder is not a
                // HomeSettingDependencyProvider, this throws a ClassCastException.
                createViewModel(HomeSettingViewModel::class,(holder as HomeSettingDependencyProvider).fragment.viewModelStore, fragment.defaultViewModelCreationExtras, (fragment as HomeSettingFragment).getKoinScope())
            }
        }
    }
}
