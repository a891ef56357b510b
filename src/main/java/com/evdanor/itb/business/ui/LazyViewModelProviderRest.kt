// LazyViewModelProvider's cases whose screens are not in the build yet (UserFollowingFollowersFragment and its
// provider, out; UserGroupsFragment, UserGroupsProvider's screen, and UserGroupsViewModel, which no file holds). They move
// back into LazyViewModelProvider.kt as their classes build. Not compiled (sources-out.txt).
import com.evdanor.itb.business.ui.community.UserFollowingFollowersFragment
import com.evdanor.itb.business.ui.community.UserFollowingFollowersProvider
import com.evdanor.itb.business.ui.community.UserGroupsFragment
import com.evdanor.itb.business.ui.community.UserGroupsProvider
import com.evdanor.itb.business.viewmodel.UserFollowingFollowersViewModel
import com.evdanor.itb.business.viewmodel.UserGroupsViewModel
// invoke(), when (caseId):
            21->{
                createViewModel(UserFollowingFollowersViewModel::class,(holder as UserFollowingFollowersProvider).fragment.viewModelStore, fragment.defaultViewModelCreationExtras, (fragment as UserFollowingFollowersFragment).getKoinScope())
            }
            22->{
                createViewModel(UserGroupsViewModel::class,(holder as UserGroupsProvider).fragment.viewModelStore, fragment.defaultViewModelCreationExtras, (fragment as UserGroupsFragment).getKoinScope())
            }
