package permission

import androidx.fragment.app.Fragment
import app.codeless.AppUtils.startFragment
import com.evdanor.itb.business.viewmodel.profileStatus
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.utils.ActionResult
import com.selrovan.account.myprofile.ProfileFragment

/**
 * Whether a user may post or comment in the community: the same check as a group join
 * (a username and a profile photo). With [prompt] an incomplete profile opens the profile screen.
 */
object PostPermissionChecker {
    @JvmStatic
    fun checkUserCanPost(fragment: Fragment, user: User, source: String, prompt: Boolean): Boolean {
        val status = profileStatus(user, false)
        if (status == ActionResult.INCOMPLETE && prompt) {
            fragment.startFragment(ProfileFragment())
        }
        return status == ActionResult.SUCCESS
    }
}
