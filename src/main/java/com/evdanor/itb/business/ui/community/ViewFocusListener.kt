/*
 * Routes a view's focus change to one of several screens or widgets, picked by the constructor's
 * type code; the target is cast to the class that code expects, so a wrong pairing throws a
 * ClassCastException on the first focus change. Screen codes restyle a search icon, validate an
 * email field, schedule a delayed task on the share screen, show a cancel button or check posting
 * permission. Codes 5 to 7 hand the event to the widgets' own static handlers, and codes 8 to 10
 * act on an EditText array or text-field delegates.
 */
package com.evdanor.itb.business.ui.community

import android.view.View
import android.widget.EditText
import androidx.core.content.ContextCompat
import com.evdanor.itb.business.R
import com.evdanor.itb.business.ui.mealplan.ExploreMealPlansFragment
import com.evdanor.itb.business.ui.mealplan.MealPlanDetailsFragment
import com.evdanor.itb.business.ui.onboarding.ForgetPasswordFragment
import com.evdanor.itb.business.ui.search.SearchIngredientsFragment
import com.evdanor.itb.business.ui.search.SeeAllBrandFoodFragment
import com.evdanor.itb.business.ui.search.SeeAllRestaurantsFragment
import com.evdanor.itb.widget.AddWeightButton
import com.evdanor.itb.widget.WeightInputView
import com.evdanor.itb.widget.socialedittext.SocialEditText
import com.google.android.material.internal.u0
import com.google.android.material.textfield.d
import com.google.android.material.textfield.i
import keyboard.hideKeyboard
import permissions.PostPermissionChecker
import app.dispatch.DispatchRunnable
import app.mealplan.callbacks.FirstChoice
import views.show

class ViewFocusListener(val target: Any, val type: Int) :
    View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        when (type) {
            0 -> {
                val fragment = (target as ShareFragment)
                // All three must hold: no media attached, the container gone and focus gained;
                // losing focus never schedules anything.
                if (fragment.editableMediaAdapter.itemCount == 0 && fragment.binding.layoutContainer.visibility == View.GONE && hasFocus) {
                    // Posted through the content view, so the task runs on the main thread no
                    // sooner than 100 ms later.
                    fragment.binding.contentView.postDelayed(DispatchRunnable(fragment, 20), 100)
                }
            }

            1 -> {
                val fragment = (target as ForgetPasswordFragment)
                // Gaining focus always resets the field to the normal color and clears both the
                // error icon and the error text.
                if (hasFocus) {
                    fragment.emailEditText.setPrimaryColor(
                        ContextCompat.getColor(
                            fragment.requireContext(),
                            R.color.color_main_blue
                        )
                    )
                    fragment.binding.ivEmailError.visibility = View.GONE
                    fragment.emailEditText.setError(null)
                } else {
                    // On focus loss the error style is applied only when validate() fails; a valid
                    // address keeps the color set on focus.
                    if (!fragment.emailEditText.validate()) {
                        fragment.emailEditText.setPrimaryColor(
                            ContextCompat.getColor(
                                fragment.requireContext(),
                                R.color.input_error
                            )
                        )
                        fragment.binding.ivEmailError.visibility = View.VISIBLE
                    }
                }
            }

            2 -> {
                val fragment = (target as SearchIngredientsFragment)
                // Codes 2, 3 and 4 share this logic: focus plus non-empty text shows a grey close
                // icon, anything else the blue search icon. This listener rechecks the text only
                // on focus changes, so text typed while focused does not switch the icon here.
                if (hasFocus && fragment.binding.etSearch.text.toString()
                        .isNotEmpty()
                ) {
                    fragment.binding.ivSearch.setImageResource(R.drawable.ic_close_black)
                    fragment.binding.ivSearch.setColorFilter(
                        ContextCompat.getColor(
                            fragment.requireContext(),
                            R.color.grey_3
                        )
                    )
                } else {
                    fragment.binding.ivSearch.setImageResource(R.drawable.ic_search_blue)
                    fragment.binding.ivSearch.setColorFilter(
                        ContextCompat.getColor(
                            fragment.requireContext(),
                            R.color.calorie_command_2
                        )
                    )
                }
            }

            3 -> {
                val fragment = (target as SeeAllBrandFoodFragment)
                if (hasFocus && fragment.binding.etSearch.text.toString()
                        .isNotEmpty()
                ) {
                    fragment.binding.ivSearch.setImageResource(R.drawable.ic_close_black)
                    fragment.binding.ivSearch.setColorFilter(
                        ContextCompat.getColor(
                            fragment.requireContext(),
                            R.color.grey_3
                        )
                    )
                } else {
                    fragment.binding.ivSearch.setImageResource(R.drawable.ic_search_blue)
                    fragment.binding.ivSearch.setColorFilter(
                        ContextCompat.getColor(
                            fragment.requireContext(),
                            R.color.calorie_command_2
                        )
                    )
                }
            }

            4 -> {
                val fragment = (target as SeeAllRestaurantsFragment)
                if (hasFocus && fragment.binding.etSearch.text.toString()
                        .isNotEmpty()
                ) {
                    fragment.binding.ivSearch.setImageResource(R.drawable.ic_close_black)
                    fragment.binding.ivSearch.setColorFilter(
                        ContextCompat.getColor(
                            fragment.requireContext(),
                            R.color.grey_3
                        )
                    )
                } else {
                    fragment.binding.ivSearch.setImageResource(R.drawable.ic_search_blue)
                    fragment.binding.ivSearch.setColorFilter(
                        ContextCompat.getColor(
                            fragment.requireContext(),
                            R.color.calorie_command_2
                        )
                    )
                }
            }

            // Codes 5 to 7 pass the view and the flag unchanged to each widget's static handler.
            5 -> AddWeightButton.handleFocusChange(target as AddWeightButton, v, hasFocus)

            6 -> WeightInputView.dispatchFocusChange(target as WeightInputView, v, hasFocus)

            7 -> SocialEditText.handleFocusChange(target as SocialEditText, v, hasFocus)

            8 -> {
                // Hide the keyboard only once none of the fields holds the focus
                val editTextList = target as Array<EditText>
                // With three fields, focus on the second ends the callback there; the call after
                // the loop runs only when none of them is focused.
                for (editText in editTextList) {
                    if (editText.hasFocus()) {
                        return
                    }
                }
                u0.f(v, true)
            }

            // Code 9 ignores both the view and the focus flag and passes u()'s result to t on
            // every change.
            9 -> {
                val delegate = target as d
                delegate.t(delegate.u())
            }

            10 -> {
                val iconDelegate = target as i
                // l takes the new focus flag before q() runs; on focus loss t(false) is called and
                // m cleared only after q().
                iconDelegate.l = hasFocus
                iconDelegate.q()
                if (!hasFocus) {
                    iconDelegate.t(false)
                    iconDelegate.m = false
                }
            }

            11 -> {
                val fragment = (target as ExploreMealPlansFragment)
                // Only focus gain acts; losing focus leaves the cancel button shown and the posted
                // UI state in place.
                if (hasFocus) {
                    fragment.binding.searchLayout.tvCancel.show()
                    fragment.viewModel.uiState.postValue(FirstChoice.second)
                }
            }

            else -> {
                val fragment = (target as MealPlanDetailsFragment)
                if (hasFocus) {
                    // Without a current user nothing happens; with one, the keyboard is hidden
                    // when canPost returns false for the "Meal Plan Details - Compose" source.
                    val currentUser = fragment.viewModel.getCurrentUser()
                    if (currentUser != null && !PostPermissionChecker.canPost(
                            fragment,
                            currentUser,
                            "Meal Plan Details - Compose",
                            true
                        )
                    ) {
                        fragment.hideKeyboard()
                    }
                }
            }
        }
    }
}
