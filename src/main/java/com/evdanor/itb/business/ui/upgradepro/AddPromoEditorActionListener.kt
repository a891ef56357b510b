/*
 * Routes soft-keyboard editor actions for several screens, with type choosing how target is cast
 * and handled. The screens are the promo-code field, AddWeightButton, a plain ActionBlock,
 * meal-plan search, activity-list search, activity naming and duration entry. Returning true
 * consumes the action, so the keyboard's default step such as moving focus or closing does not
 * run. Each branch decides that on its own. A target of the wrong class for its type fails at the
 * cast.
 */
package com.evdanor.itb.business.ui.upgradepro

import android.text.TextUtils
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import callbacks.ActionBlock
import com.evdanor.itb.business.R
import com.evdanor.itb.business.ui.mealplan.ExploreMealPlansFragment
import com.evdanor.itb.business.ui.tracker.ActivityListFragment
import com.evdanor.itb.business.ui.tracker.CreateActivityFragment
import com.evdanor.itb.business.ui.tracker.TrackActivityFragment
import com.evdanor.itb.widget.AddWeightButton
import app.callbacks2.hideKeyboard
import keyboard.hideSoftInput

class AddPromoEditorActionListener(
    private val target: Any,
    private val type: Int
) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        when (type) {
            0 -> {
                val fragment = target as AddPromoCodeFragment
                var result = false
                // Only DONE hides the keyboard and applies the promo code; any other action
                // returns false and keeps default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    fragment.hideKeyboard()
                    fragment.viewModel.applyPromoCode(fragment.requireContext())
                    result = true
                }
                return result
            }
            // v must be non-null here, because it is forced with !! before delegating.
            1 -> return AddWeightButton.handleEditorAction(target as AddWeightButton, v!!, actionId, event)
            2 -> {
                val callback = target as ActionBlock
                var result = false
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    callback.invoke()
                    result = true
                }
                return result
            }
            3 -> {
                val fragment = target as ExploreMealPlansFragment
                // The keyboard is hidden and true returned for every action; the search itself
                // runs only on IME_ACTION_SEARCH with non-null text.
                fragment.hideKeyboard()
                val query = fragment.binding.searchBar.etSearch.text?.toString()
                if (actionId == EditorInfo.IME_ACTION_SEARCH && query != null) {
                    fragment.viewModel.search(query)
                }
                return true
            }
            4 -> {
                val fragment = target as ActivityListFragment
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    fragment.requireView().hideSoftInput()
                }
                // Returns false even after hiding the keyboard, so default handling of the action
                // still runs.
                return false
            }
            5 -> {
                val fragment = target as CreateActivityFragment
                var result = false
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    fragment.trackedActivity?.let { entity ->
                        val name = fragment.getNameLayout().edtText.text.toString()
                        // For "  ab " the length is 5: startIndex moves from 0 to 2 at 'a', then
                        // endIndex drops from 4 to 3 at 'b', and subSequence(2, 4) gives "ab".
                        val length = name.length
                        var startIndex = 0
                        var endIndex = length - 1
                        var startFound = false

                        // Trim characters up to and including the space from both ends
                        while (startIndex <= endIndex) {
                            val index = if(!startFound) startIndex else endIndex
                            val match = name[index].code <= ' '.code

                            if (!startFound) {
                                if (!match) {
                                    startFound = true
                                } else startIndex ++
                            } else {
                                if (!match) break
                                endIndex--
                            }
                        }
                        // An all-blank name pushes startIndex to the length, so the name becomes
                        // ""; an empty name skips the loop and also stays "".
                        entity.name = name.subSequence(startIndex, endIndex + 1).toString()
                    }
                    // An empty name, or a null trackedActivity, shows the toast and consumes NEXT,
                    // keeping focus on the name field.
                    if (TextUtils.isEmpty(fragment.trackedActivity?.name)) {
                        fragment.showToastRes(R.string.name_required, 1)
                        result = true
                    }
                }
                return result
            }
            else -> {
                val fragment = target as TrackActivityFragment
                var result = false
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // A null trackerItem makes the comparison false, so the keyboard is hidden and
                    // false returned; only a duration of exactly 0.0 shows the toast and consumes
                    // DONE.
                    if (fragment.trackerItem?.duration == 0.0) {
                        fragment.showToastRes(R.string.duration_required, 1)
                        result = true
                    } else {
                        fragment.duration.hideSoftInput()
                        fragment.hideKeyboard()
                    }
                }
                return result
            }
        }
    }
}
