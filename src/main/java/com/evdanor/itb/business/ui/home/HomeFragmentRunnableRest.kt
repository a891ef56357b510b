// HomeFragmentRunnable's piece whose class is not in the build yet: the import of the invite screen that
// the invite link (800) opened in the first commit; 800 now opens InvitePhoneContactFragment, and
// InviteFriendFragment stays out (it needs a navigation graph, see README). Not compiled (sources-out.txt).
import com.evdanor.itb.business.ui.community.InviteFriendFragment
