package com.evdanor.itb.business.ui.onboarding

// SignUpFragment.checkEmailRegistered's step after a free e-mail, waiting for WelcomeFragment, whose
// continue opens PersonalDetailFragment (its wheel pickers, PersonalInfoPicker's constructor and
// listeners, and ActionHandler case 17 are not in the build yet). It moves back with
// `import app.codeless.AppUtils.startFragment`. Not compiled (sources-out.txt).
/*
                        startFragment(WelcomeFragment())
*/
