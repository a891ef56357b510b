package com.evdanor.itb.business.ui.onboarding

// The observer of PersonalDetailClickListener's account creation (continue, verbatim), waiting for
// app/comment/posting/ActionHandler.kt (case 17: the "Creating Account..." dialog, the habits sync,
// then the paywall OnboardUpgradeFragment) and community/FunctionObserver.kt. It moves back, after
// `saveUserLiveData(user19)`, with their imports. Not compiled (sources-out.txt).
/*
                    ).observe(
                        fragment.viewLifecycleOwner,
                        FunctionObserver(ActionHandler(fragment, 17))
                    )
*/
