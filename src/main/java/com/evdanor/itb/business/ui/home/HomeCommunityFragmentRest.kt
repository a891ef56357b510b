// HomeCommunityFragment.showTab branches whose tab screens are not in the build yet (verbatim); each
// moves back into showTab's `when` as its screen builds. Not compiled (sources-out.txt).
// Imports these branches add: com.evdanor.itb.business.ui.community.InviteFriendFragment.

            2 -> childFragmentManager.findFragmentByTag("InviteFriendFragment") ?: InviteFriendFragment.newInstance("Home - Community")
