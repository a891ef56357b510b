/*
 * Click handler whose index picks the action: index 0 tracks the weight for the selected date, and
 * any other index navigates back.
 */
package app.tracker

import android.view.View
import com.evdanor.itb.business.R
import com.evdanor.itb.business.ui.tracker.TrackWeightFragment
import com.evdanor.itb.common.utils.DateUtils
import app.dialogs.AlertDialogBuilder
import org.joda.time.DateTime
import navigation.navigateBack

class TrackWeightClickListener(fragment: TrackWeightFragment, index: Int)
  : View.OnClickListener {

  val fragment = fragment

  val index = index

  override fun onClick(view: View) {

    when (index) {
      0 -> {
        val trackDate = fragment.viewModel.selectedDate
        // With no selected date, the click does nothing.
        if (trackDate != null) {
          val now = DateTime.now()
          // Ask for confirmation before tracking on a future date
          if (DateUtils.compareByDay(trackDate, now) > 0) {
            val builder = AlertDialogBuilder(fragment.requireContext())
            builder.setTitle(R.string.future_date)
            builder.setMessage(fragment.getText(R.string.track_future_date))
            builder.setNegativeButton(R.string.text_cancel)
            builder.setPositiveButton(R.string.weight_track)
            // The positive button is wired to TrackWeightDialogCallback with index 2, so tracking
            // waits for that callback.
            builder.onPositiveClick = TrackWeightDialogCallback(fragment, 2)
            builder.show()
          } else {
            // compareByDay returned zero or less, so today or any earlier day is tracked without
            // asking.
            fragment.trackProgressEntry()
          }
        }
      }
      else -> {
        fragment.navigateBack()
      }
    }
  }
}
