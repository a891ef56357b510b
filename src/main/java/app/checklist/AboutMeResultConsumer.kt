/*
 * Runs an action on the about-me fragment for each RxJava event, chosen by a fixed kind code and
 * ignoring the emitted item: kind 0 hides the keyboard, 1 and 2 save with false, and any other
 * kind saves with true.
 */
package app.checklist

import com.evdanor.itb.business.ui.checklist.CompleteProfileInfoUserAboutMeFragment
import io.reactivex.functions.Consumer

class AboutMeResultConsumer(
    private val fragment: CompleteProfileInfoUserAboutMeFragment,
    private val kind: Int
) : Consumer<Any?> {

    override fun accept(item: Any?) {
        when (kind) {
            0 -> {
                fragment.hideKeyboard()
            }

            1 -> {
                fragment.saveAboutMe(false)
            }

            2 -> {
                fragment.saveAboutMe(false)
            }

            else -> {
                fragment.saveAboutMe(true)
            }
        }
    }
}
