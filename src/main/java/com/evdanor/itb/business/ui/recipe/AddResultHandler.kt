/*
 * Turns each state of an add request's Resource into UI feedback on the recipe fragment. Loading
 * opens a tip dialog. Success closes it, shows a long "added" message and then navigates. Error
 * closes the dialog and reopens it with the error text. Any other status is ignored.
 */
package com.evdanor.itb.business.ui.recipe

import android.widget.Toast
import androidx.fragment.app.FragmentManager
import com.evdanor.itb.business.R
import com.evdanor.itb.business.ui.home.HomeRecipeFragment
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.entities.Status

class AddResultHandler(private val fragment: RecipeViewFragment) : (Resource<Unit>) -> Unit {

    override fun invoke(resourceData: Resource<Unit>) {
        when (resourceData.status) {
            Status.LOADING -> fragment.showTipDialog(1, fragment.getString(R.string.text_loading))
            Status.SUCCESS -> {
                fragment.dismissTipDialog()
                fragment.messageHelper.showMessage(R.string.added, Toast.LENGTH_LONG)
                // Only the first matching branch runs. The meal plan detail source calls u0.
                // Otherwise, if the view is ready, the back stack is popped up to and including
                // the home recipe entry.
                when {
                    fragment.source == "Meal Plan Meal Detail" -> {
                        fragment.u0()
                    }
                    fragment.viewReady -> {
                        // With no attached activity, the safe calls skip the pop.
                        fragment.activity?.supportFragmentManager?.popBackStack(
                            HomeRecipeFragment::class.java.simpleName,
                            FragmentManager.POP_BACK_STACK_INCLUSIVE
                        )
                    }
                }
            }
            Status.ERROR -> {
                fragment.dismissTipDialog()
                // A null error message is shown as an empty string.
                fragment.showTipDialog(3, resourceData.message ?: "")
            }
            else -> {}
        }
    }

}
