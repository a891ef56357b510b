// CompleteTaskClickListener's lines whose classes are not in the build yet (verbatim): action 2's profile check
// dialog (CheckProfileFragment with BillingMultiHandler 23); the action fails with an error in its place. Moves
// back as its classes build.
// Not compiled (sources-out.txt).
import com.evdanor.itb.business.ui.checklist.CheckProfileFragment
import com.evdanor.itb.common.billing.BillingMultiHandler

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
