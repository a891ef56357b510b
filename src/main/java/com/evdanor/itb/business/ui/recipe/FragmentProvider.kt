/*
 * Returns the fragment it was built with, unchanged, on every call.
 */
package com.evdanor.itb.business.ui.recipe

import androidx.fragment.app.Fragment

public class FragmentProvider(
    private val viewModel: Fragment
) : () -> Fragment {

    override fun invoke(): Fragment {
        return viewModel
    }
}
