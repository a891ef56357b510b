/*
 * Acts as both a wheel selection listener and an Rx consumer for the extra-tracking fragment.
 * Wheel picks write the chosen value into the fragment's track item as points. When the consumer
 * fires, action 1 dismisses the fragment and any other code saves that item through the view model
 * with callback code 12.
 */
package app.tracker

import com.evdanor.itb.business.repository.ActionCallback
import com.evdanor.itb.business.ui.tracker.TrackExtraFragment
import com.evdanor.itb.business.viewmodel.TrackExtraViewModel
import com.evdanor.itb.widget.wheel.WheelRecyclerView
import io.reactivex.functions.Consumer

class TrackExtraListener(val fragment: TrackExtraFragment, val action : Int) : WheelRecyclerView.OnSelectListener, Consumer<Any> {
    /**
     * The emitted result is ignored, and only the action code decides what happens.
     */
    override fun accept(result: Any) {
        when(action)
        {
            1 -> fragment.dismiss()
            else ->
            {
                (fragment.viewModel as Lazy<TrackExtraViewModel>).value.save(fragment.trackItem, ActionCallback(fragment, 12))
            }
        }
    }

    override fun onSelect(value: Int, text: String?) {
        fragment.trackItem.points = value.toDouble()
    }
}
