// CompleteTaskClickListener's action whose screens are not in the build yet (verbatim):
// 2 join community (CheckProfileFragment with BillingMultiHandler 23). Each moves back as its classes build.
// Not compiled (sources-out.txt).
import android.os.Bundle
import com.evdanor.itb.business.ui.checklist.CheckProfileFragment
import com.evdanor.itb.business.ui.checklist.JoinFirstGroupFragment
import com.evdanor.itb.common.billing.BillingMultiHandler
import com.evdanor.itb.common.utils.ChecklistPrefsHolder
import com.google.common.base.Strings

            2 -> {
                if (!fragment.mUser.hasCompleteTask(OnboardingTask.JOIN_COMMUNITY)) {
                    val isUserNameEmpty = fragment.mUser.username.let {
                        Strings.isNullOrEmpty(it)
                    }
                    val isAvatarEmpty = fragment.mUser.profilePhotoUrl.let {
                        Strings.isNullOrEmpty(it)
                    }
                    // An empty or null username or profile photo stops the join flow here. The
                    // profile check dialog opens instead, and the source is not stored.
                    if (isUserNameEmpty || isAvatarEmpty) {
                        val fragmentChecklistProfile = CheckProfileFragment().apply {
                            setOnProfileDialogListener(BillingMultiHandler(fragment, 23))
                        }
                        fragmentChecklistProfile.show(
                            fragment.childFragmentManager,
                            "check-profile"
                        )
                        return
                    }
                    val prefsHolder = ChecklistPrefsHolder.defaultInstance
                    prefsHolder.putString("checklist_from_source", fragment.source)
                    prefsHolder.getBoolean(
                        "get_started"
                                + fragment.mUser.id
                                + OnboardingTask.JOIN_COMMUNITY.enumValue(),
                        false
                    )
                    AppUtils.startFragment(fragment, JoinFirstGroupFragment().apply { arguments = Bundle() })
                }
            }
