package com.evdanor.itb.business.ui.onboarding

// The sign-up branch of LoginClickListener.onClick (verbatim), waiting for SignUpFragment; it
// moves back with `import navigation.replaceFragment` when SignUpFragment builds.
/*
      else -> {
        // Every mode above 3 opens sign-up.
        fragment.replaceFragment(SignUpFragment())
      }
*/
