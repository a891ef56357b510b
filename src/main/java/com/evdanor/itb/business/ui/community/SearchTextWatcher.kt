/*
 * Reacts to text edits for one screen, picked by type when the watcher is built, and does all of
 * its work in onTextChanged. Types 0, 1 and 3 debounce a search: each edit replaces a Timer so
 * that DelayedSearchTask runs once after the fragment's delay. Types 2, 8, 9 and 10 switch between
 * the search icon and the clear icon, and push the text into the view model's search query when it
 * differs. Types 4 to 7 ignore the text and send the date range view's type, start and end to the
 * view model. Any other type drives the enabled state of an input dialog's button. The watcher
 * keeps no state: timers and queries belong to the fragments.
 */
package com.evdanor.itb.business.ui.community

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import com.evdanor.itb.business.R
import com.evdanor.itb.business.ui.progress.HomeProgressFragment
import com.evdanor.itb.business.ui.progress.ProgressActivityFragment
import com.evdanor.itb.business.ui.progress.ProgressFoodFragment
import com.evdanor.itb.business.ui.progress.ProgressWeightFragment
import com.evdanor.itb.business.ui.search.SearchIngredientsFragment
import com.evdanor.itb.business.ui.search.SeeAllBrandFoodFragment
import com.evdanor.itb.business.ui.search.SeeAllRestaurantsFragment
import java.util.Timer
import org.joda.time.Days

// Shared text watcher; [type] selects the screen whose input it handles.
class SearchTextWatcher(
    val target: View.OnCreateContextMenuListener,
    val type: Int
) : TextWatcher {

    /**
     * Only onTextChanged reacts to edits. This callback and afterTextChanged are required by
     * TextWatcher and do nothing.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
    }

    /**
     * Each branch casts target to the class its type expects, so a target that does not match its
     * type throws ClassCastException on the first edit.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (type) {
            0 -> {
                val fragment = target as GroupMembersFragment
                // A cancelled java.util.Timer cannot schedule again, so it is replaced. Cancelling
                // on every edit means only the last edit within the delay reaches
                // DelayedSearchTask.
                fragment.timer.cancel()
                fragment.timer = Timer()
                fragment.timer.schedule(DelayedSearchTask(fragment, s, 0), fragment.searchDelayMillis)
            }
            1 -> {
                val fragment = target as InviteFriendsToGroupFragment
                // The binding must exist while text changes, because the !! throws if it is null.
                val binding = fragment.binding!!

                // The icon follows emptiness only: the search icon for empty text, the close icon
                // as soon as one character is typed.
                if (s.isNullOrEmpty()) {
                    binding.ibSearchCancel.setImageResource(R.drawable.ic_search_blue)
                } else {
                    binding.ibSearchCancel.setImageResource(R.drawable.ic_close_black)
                }
                // The same debounce as type 0, but with this fragment's searchTimer and the third
                // argument 1.
                fragment.searchTimer.cancel()
                fragment.searchTimer = Timer()
                fragment.searchTimer.schedule(DelayedSearchTask(fragment, s, 1), fragment.searchDelayMillis)
            }
            2 -> {
                val fragment = target as InvitePhoneContactFragment
                val binding = fragment.binding!!

                if (s.isNullOrEmpty()) {
                    binding.ibSearchCancel.setImageResource(R.drawable.ic_search_blue)
                } else {
                    binding.ibSearchCancel.setImageResource(R.drawable.ic_close_black)
                }

                // For null text, "$s" gives the string "null", which is then compared. The
                // equality check keeps an unchanged query from being set again.
                if ("$s" != fragment.viewModel.searchQuery.value) {
                    // One typed character changes nothing, so the previous query stays. For
                    // example, "a" leaves the query as it was, "ab" sets it to "ab", and clearing
                    // the field sets it to "".
                    if (s.isNullOrEmpty()) {
                        fragment.viewModel.searchQuery.i("")
                    } else if (s.length >= 2) {
                        fragment.viewModel.searchQuery.i(s.toString())
                    }
                }
            }
            3 -> {
                val fragment = target as SearchGroupsFragment
                // The same debounce again, using searchDelayMs and the third argument 2.
                fragment.searchTimer.cancel()
                fragment.searchTimer = Timer()
                fragment.searchTimer
                    .schedule(DelayedSearchTask(fragment, s, 2), fragment.searchDelayMs)
            }
            4 -> {
                // The typed text is not read. The edit only causes the current range type and
                // dates to be sent to the view model.
                val fragment = target as HomeProgressFragment

                val dateStart = fragment.binding.dateRangeView.startDate
                val dateEnd = fragment.binding.dateRangeView.endDate

                fragment.viewModel.updateDateRange(fragment.binding.dateRangeView.dateRangeType, dateStart, dateEnd)
            }
            5 -> {
                val fragment = target as ProgressActivityFragment

                val dateStart = fragment.binding.dateRangeView.startDate
                val dateEnd = fragment.binding.dateRangeView.endDate
                // The day count includes both ends: a start and end 30 days apart give 31.
                val daysLength = Days.daysBetween(dateStart, dateEnd).days + 1

                fragment.viewModel.updateDateRange(fragment.binding.dateRangeView.dateRangeType, dateStart, dateEnd)
                // Show the description
                val descriptionRes = when (fragment.binding.dateRangeView.dateRangeType) {
                    // Fixed range types map straight to a label. Type 4 picks its label from the
                    // span, and any unknown type falls back to the day label.
                    0, 1 -> R.string.progress_label_day
                    2 -> R.string.progress_label_week
                    3 -> R.string.progress_label_month
                    4 -> {
                        // With 181 or more days the label is month. With 32 to 180 days it is
                        // week. With 31 days or fewer it is day.
                        if (daysLength > 180) {
                            R.string.progress_label_month
                        } else if (daysLength > 31) {
                            R.string.progress_label_week
                        } else {
                            R.string.progress_label_day
                        }
                    }
                    else -> R.string.progress_label_day
                }
                // This screen writes the label to tvPeriodLabel, while type 6 writes it to
                // tvRangeLabel.
                fragment.binding.chartHeader.tvPeriodLabel.setText(descriptionRes)
            }
            6 -> {
                val fragment = target as ProgressFoodFragment

                val dateStart = fragment.binding.dateRangeView.startDate
                val dateEnd = fragment.binding.dateRangeView.endDate
                // The range update and the label choice match type 5; only the target label view
                // differs.
                val daysLength = Days.daysBetween(dateStart, dateEnd).days + 1

                fragment.viewModel.updateDateRange(fragment.binding.dateRangeView.dateRangeType, dateStart, dateEnd)
                // Show the description
                val descriptionRes = when (fragment.binding.dateRangeView.dateRangeType) {
                    0, 1 -> R.string.progress_label_day
                    2 -> R.string.progress_label_week
                    3 -> R.string.progress_label_month
                    4 -> {
                        if (daysLength > 180) {
                            R.string.progress_label_month
                        } else if (daysLength > 31) {
                            R.string.progress_label_week
                        } else {
                            R.string.progress_label_day
                        }
                    }
                    else -> R.string.progress_label_day
                }
                fragment.binding.chartHeader.tvRangeLabel.setText(descriptionRes)
            }
            7 -> {
                val fragment = target as ProgressWeightFragment

                val dateStart = fragment.binding.dateRangeView.startDate
                val dateEnd = fragment.binding.dateRangeView.endDate
                // The weight screen updates the range only and sets no period label.
                fragment.viewModel.updateDateRange(fragment.binding.dateRangeView.dateRangeType, dateStart, dateEnd)
            }
            8 -> {
                val fragment = target as SearchIngredientsFragment
                // The close icon appears only when the field has focus and holds text. Otherwise
                // the search icon shows, each with its own colour filter.
                if (fragment.binding.edtSearch.hasFocus() && !s.isNullOrEmpty()) {
                    fragment.binding.ivSearchAction.setImageResource(R.drawable.ic_close_black)
                    fragment.binding.ivSearchAction.setColorFilter(
                        ContextCompat.getColor(
                            fragment.requireContext(),
                            R.color.grey_3
                        )
                    )
                } else {
                    fragment.binding.ivSearchAction.setImageResource(R.drawable.ic_search_blue)
                    fragment.binding.ivSearchAction.setColorFilter(
                        ContextCompat.getColor(
                            fragment.requireContext(),
                            R.color.calorie_command_2
                        )
                    )
                }
                // Unlike types 2, 9 and 10, any non-empty text is sent, even one character,
                // through updateSearchQuery instead of setting searchQuery directly.
                if ("$s" != fragment.viewModel.searchQuery.value) {
                    if (s.isNullOrEmpty()) {
                        fragment.viewModel.updateSearchQuery("")
                    } else {
                        fragment.viewModel.updateSearchQuery(s.toString())
                    }
                }
            }
            9 -> {
                val fragment = target as SeeAllBrandFoodFragment
                // The icon logic is the same as type 8. The query rule is the same as type 2:
                // cleared or at least two characters.
                if (fragment.binding.edtSearch.hasFocus() && !s.isNullOrEmpty()) {
                    fragment.binding.ivSearchAction.setImageResource(R.drawable.ic_close_black)
                    fragment.binding.ivSearchAction.setColorFilter(
                        ContextCompat.getColor(
                            fragment.requireContext(),
                            R.color.grey_3
                        )
                    )
                } else {
                    fragment.binding.ivSearchAction.setImageResource(R.drawable.ic_search_blue)
                    fragment.binding.ivSearchAction.setColorFilter(
                        ContextCompat.getColor(
                            fragment.requireContext(),
                            R.color.calorie_command_2
                        )
                    )
                }

                if ("$s" != fragment.viewModel.searchQuery.value) {
                    if (s.isNullOrEmpty()) {
                        fragment.viewModel.searchQuery.i("")
                    } else if (s.length >= 2) {
                        fragment.viewModel.searchQuery.i(s.toString())
                    }
                }
            }
            10 -> {
                val fragment = target as SeeAllRestaurantsFragment
                // This is identical to type 9, applied to the restaurants screen.
                if (fragment.binding.edtSearch.hasFocus() && !s.isNullOrEmpty()) {
                    fragment.binding.ivSearchAction.setImageResource(R.drawable.ic_close_black)
                    fragment.binding.ivSearchAction.setColorFilter(
                        ContextCompat.getColor(
                            fragment.requireContext(),
                            R.color.grey_3
                        )
                    )
                } else {
                    fragment.binding.ivSearchAction.setImageResource(R.drawable.ic_search_blue)
                    fragment.binding.ivSearchAction.setColorFilter(
                        ContextCompat.getColor(
                            fragment.requireContext(),
                            R.color.calorie_command_2
                        )
                    )
                }

                if ("$s" != fragment.viewModel.searchQuery.value) {
                    if (s.isNullOrEmpty()) {
                        fragment.viewModel.searchQuery.i("")
                    } else if (s.length >= 2) {
                        fragment.viewModel.searchQuery.i(s.toString())
                    }
                }
            }
            else -> {
                // Input dialog: keeps the positive button and the input tint in sync with the text length
                val length = s!!.toString().length
                // Any type outside 0 to 10 lands here. The !! above throws if the text is null.
                val dialog = target as o.n_2
                val emptyDisabled = length == 0
                val positiveButton: View = dialog.n
                // The button is enabled only while the text is non-empty.
                positiveButton.isEnabled = !emptyDisabled
                val builder = dialog.d_2
                // The extra step runs only when dialog.k is set, which hides that view before the
                // state is recomputed.
                if (dialog.k != null) {
                    dialog.k.visibility = View.GONE
                    // A string length is never negative, so showError is true exactly when the
                    // text is empty.
                    val showError = (emptyDisabled && length == 0) || length < -1
                    // builder.p is passed when there is no error, and 0 when the text is empty.
                    io.reactivex.exceptions.b_2.q(dialog.h, if (!showError) builder.p else 0)
                    // This sets the same enabled state as the earlier assignment, since showError
                    // equals emptyDisabled.
                    positiveButton.isEnabled = !showError
                }
            }
        }
    }
}
