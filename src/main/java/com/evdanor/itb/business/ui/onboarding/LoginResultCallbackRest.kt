package com.evdanor.itb.business.ui.onboarding

// The 404 branch of LoginResultCallback's ERROR case (verbatim), waiting for
// AccountNotFoundCallback, which offers SignUpFragment (not in the tree yet); until it moves back,
// a 404 shows the server's message like any other code.
/*
                            } else if (resource.status.code == 404) {
                                val builder =
                                    AlertDialogBuilder(fragment.requireContext())
                                builder.setTitle(R.string.account_not_found)
                                builder.setMessage(R.string.no_existing_account_message)
                                builder.setNegativeButton(R.string.text_cancel)
                                builder.setPositiveButton(R.string.sign_up)
                                builder.confirmationListener = AccountNotFoundCallback(fragment)
                                builder.show()
*/
