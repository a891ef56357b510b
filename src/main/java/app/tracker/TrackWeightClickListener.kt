package app.tracker

import android.view.View
import com.evdanor.itb.business.R
import com.evdanor.itb.business.ui.tracker.TrackWeightFragment
import com.evdanor.itb.common.utils.DateUtils
import app.dialogs.AlertDialogBuilder
import org.joda.time.DateTime
import util.AppUtils

/**
 * Index 0 is the track action. Any other index closes the screen.
 */
class TrackWeightClickListener(fragment: TrackWeightFragment, index: Int)
  : View.OnClickListener {

  val fragment = fragment

  val index = index

  override fun onClick(view: View) {

    when (index) {
      0 -> {
        val trackDate = fragment.viewModel.trackDate
        // With no track date set, the click does nothing.
        if (trackDate != null) {
          val now = DateTime.now()
          // Ask for confirmation before tracking on a future date
          if (DateUtils.compare(trackDate, now) > 0) {
            val builder = AlertDialogBuilder(fragment.requireContext())
            builder.title(R.string.future_date)
            builder.content(R.string.track_future_date)
            builder.negativeText(R.string.text_cancel)
            builder.positiveText(R.string.weight_track)
            // Confirming hands off to TrackWeightDialogCallback with index 2 instead of tracking
            // here.
            builder.onPositive = TrackWeightDialogCallback(fragment, 2)
            builder.show()
          } else {
            // Today and past dates are tracked without asking for confirmation.
            fragment.viewModel.trackWeight()
          }
        }
      }
      else -> {
        AppUtils.popBackStack(fragment)
      }
    }
  }
}
