package app.tracker

import com.evdanor.itb.common.utils.analytics.Analytics2
import com.evdanor.itb.business.ui.tracker.TrackWeightFragment
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi

/**
 * Index 0 looks up Analytics2 in the fragment's scope on every call. Any other index
 * returns the fragment itself.
 */
class TrackWeightProvider(fragment: TrackWeightFragment, index: Int)
  : Function0<Any?> {

  val fragment = fragment

  val index = index

  @OptIn(KoinInternalApi::class)
  override fun invoke(): Any? {

    var difficultySelectorUpdate: Analytics2? = null
    when (index) {
      0 -> {
        difficultySelectorUpdate = fragment.getKoinScope().get<Analytics2>(Analytics2::class, null, null)
      }
      else -> {
        return fragment
      }
    }
    return difficultySelectorUpdate
  }
}
