/*
 * Binds the fragment-see-all-brand layout to the fragment's existing view, so it can only run
 * after that view has been created.
 */
package com.evdanor.itb.business.ui.search

import androidx.fragment.app.Fragment
import com.evdanor.itb.business.databinding.FragmentSeeAllBrandBinding

internal class BindingInflater : (Fragment) -> FragmentSeeAllBrandBinding {
    override fun invoke(fragment: Fragment): FragmentSeeAllBrandBinding =
        FragmentSeeAllBrandBinding.bind(fragment.requireView())
}
