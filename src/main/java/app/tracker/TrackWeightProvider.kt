package app.tracker

import analytics.DifficultySelectorUpdate
import com.evdanor.itb.business.ui.tracker.TrackWeightFragment
import di.ScopeExtensions

/**
 * Index 0 looks up DifficultySelectorUpdate in the fragment's scope on every call. Any other index
 * returns the fragment itself.
 */
class TrackWeightProvider(fragment: TrackWeightFragment, index: Int)
  : Function0<Any?> {

  val fragment = fragment

  val index = index

  override fun invoke(): Any? {

    var difficultySelectorUpdate: DifficultySelectorUpdate? = null
    when (index) {
      0 -> {
        difficultySelectorUpdate = ScopeExtensions.getScope(fragment).get<DifficultySelectorUpdate>(DifficultySelectorUpdate::class, null, null)
      }
      else -> {
        return fragment
      }
    }
    return difficultySelectorUpdate
  }
}
