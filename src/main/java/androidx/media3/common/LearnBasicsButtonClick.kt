package androidx.media3.common

import com.evdanor.itb.business.ui.onboarding.LearnBasicsFragment
import com.evdanor.itb.business.ui.onboarding.LearnBasicsPagerAdapter
import io.reactivex.functions.Consumer

/**
 * The app's own click handler that the tree places in this package: kind 3 is the button of a learn-the-basics
 * page (LearnBasicsPagerAdapter). Next turns to the following page; the last page's Done closes the walkthrough.
 */
class LearnBasicsButtonClick(
    private val adapter: LearnBasicsPagerAdapter,
    private val position: Int,
    private val kind: Int
) : Consumer<Any> {
    override fun accept(click: Any) {
        val fragment = adapter.host as LearnBasicsFragment
        if (position < adapter.count - 1) {
            fragment.binding.vpLearnBasics.currentItem = position + 1
        } else {
            fragment.l0()
        }
    }
}
