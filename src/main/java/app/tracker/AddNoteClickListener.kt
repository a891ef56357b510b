/*
 * Handles the note screen. Action 0 saves the typed note into the fragment's track item, and any
 * other action hides the keyboard and closes the fragment. Saving writes the item on the io
 * scheduler and reports to an ActionCallback on the main thread.
 */
package app.tracker

import android.text.TextUtils
import android.view.View
import app.callbacks2.hideKeyboard
import app.codeless.AppUtils
import notification.ioScheduler
import com.evdanor.itb.business.repository.ActionCallback
import com.evdanor.itb.business.ui.tracker.AddNoteFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.rx2.ApiSingleObserver

class AddNoteClickListener(
    @JvmField val fragment: AddNoteFragment,
    @JvmField val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // Surrounding whitespace and control characters are trimmed, so a note made only
                // of spaces counts as empty and nothing is saved.
                val content = fragment.binding.edtNoteAdd.text.toString().trim { it <= ' ' }
                if (!TextUtils.isEmpty(content)) {
                    val trackItem = fragment.trackItem
                    if (trackItem != null) {
                        trackItem.description = content
                    }
                    if (trackItem != null) {
                        val viewModel = fragment.viewModel
                        val callback = ActionCallback(fragment, 10)
                        // The save completes without a value, so toSingleDefault emits the item
                        // itself and the observer receives it.
                        viewModel.trackerRepository.saveTrackerItem(trackItem).toSingleDefault<Any>(trackItem)
                            .toObservable()
                            .subscribeOn(ioScheduler())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(ApiSingleObserver(callback))
                    }
                }
            }
            else -> {
                // The keyboard is hidden before the fragment is removed.
                fragment.hideKeyboard()
                AppUtils.logOutFragment(fragment)
            }
        }
    }

}
