// LazyViewModelProvider's case whose screen is not in the build yet (UserFollowingFollowersFragment and its
// provider, out). It moves back into LazyViewModelProvider.kt as its classes build. Not compiled (sources-out.txt).
import com.evdanor.itb.business.ui.community.UserFollowingFollowersFragment
import com.evdanor.itb.business.ui.community.UserFollowingFollowersProvider
import com.evdanor.itb.business.viewmodel.UserFollowingFollowersViewModel
// invoke(), when (caseId):
            21->{
                createViewModel(UserFollowingFollowersViewModel::class,(holder as UserFollowingFollowersProvider).fragment.viewModelStore, fragment.defaultViewModelCreationExtras, (fragment as UserFollowingFollowersFragment).getKoinScope())
            }
