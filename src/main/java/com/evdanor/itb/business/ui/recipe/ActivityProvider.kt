/*
 * Turns the wrapped fragment into a no-argument function that returns the fragment's host activity
 * each time it is called.
 */
package com.evdanor.itb.business.ui.recipe

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class ActivityProvider(
    private val sharedViewModel: Fragment,
) : () -> FragmentActivity {

    override fun invoke(): FragmentActivity {
        return sharedViewModel.requireActivity()
    }
}
