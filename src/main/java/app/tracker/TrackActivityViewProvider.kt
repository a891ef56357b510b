/*
 * On invoke, returns a view from the fragment's current layout, chosen by action code: 0 gives the
 * date option layout and any other code gives the weight date text view.
 */
package app.tracker

import android.widget.TextView
import com.evdanor.itb.business.R
import com.evdanor.itb.business.ui.tracker.TrackActivityFragment
import com.evdanor.itb.widget.DateOptionLayout

class TrackActivityViewProvider(val fragment: TrackActivityFragment, val action: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when(action)
        {
            0 ->
            {
                // requireView throws when the fragment has no view, so invoke only while its view
                // exists.
                fragment.requireView().findViewById<DateOptionLayout>(R.id.dol_content_date)
            }
            else ->
            {
                fragment.requireView().findViewById<TextView>(R.id.tv_weight_date)
            }
        }
    }
}
