/*
 * Turns each state of a delete request's Resource into UI feedback on the recipe fragment. Loading
 * opens a tip dialog. Success closes it, shows a long "removed" message and then navigates. Error
 * opens a dialog with the error text. Any other status is ignored.
 */
package com.evdanor.itb.business.ui.recipe

import android.widget.Toast
import androidx.fragment.app.FragmentManager
import com.evdanor.itb.business.R
import com.evdanor.itb.business.ui.home.HomeRecipeFragment
import com.evdanor.itb.common.entities.Resource
import com.evdanor.itb.common.entities.Status

class DeleteResultHandler(private val fragment: RecipeViewFragment) : (Resource<Unit>) -> Unit {

    override fun invoke(resourceData: Resource<Unit>) {
        when (resourceData.status) {
            Status.LOADING -> fragment.showTipDialog(1, fragment.getString(R.string.text_loading))
            Status.SUCCESS -> {
                fragment.dismissTipDialog()
                fragment.messageHelper.showMessage(R.string.removed, Toast.LENGTH_LONG)
                // The first match wins. The meal plan detail source calls u0. Otherwise a ready
                // view pops the back stack through the home recipe entry.
                when {
                    fragment.source == "Meal Plan Meal Detail" -> {
                        fragment.u0()
                    }
                    fragment.viewReady -> {
                        fragment.activity?.supportFragmentManager?.popBackStack(
                            HomeRecipeFragment::class.java.simpleName,
                            FragmentManager.POP_BACK_STACK_INCLUSIVE
                        )
                    }
                }
            }
            // Unlike the add handler, this does not dismiss the loading dialog before showing the
            // error. A null message becomes an empty string.
            Status.ERROR -> fragment.showTipDialog(3, resourceData.message ?: "")
            else -> {}
        }
    }
}
