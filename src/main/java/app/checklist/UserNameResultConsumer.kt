/*
 * Runs an action on the nickname fragment for each RxJava event, chosen by kind code and ignoring
 * the emitted item: kinds 0 and 1 both submit the username, and any other kind hides the keyboard.
 */
package app.checklist

import com.evdanor.itb.business.ui.checklist.CompleteProfileInfoUserNameFragment
import io.reactivex.functions.Consumer

class UserNameResultConsumer(private val fragment: CompleteProfileInfoUserNameFragment,
private val kind: Int
) : Consumer<Any?> {
    override fun accept(item: Any?) {
        when (kind) {
            0 -> {
                fragment.submitUsername()
            }
            1 -> {
                fragment.submitUsername()
            }

            else -> {
                fragment.hideKeyboard()
            }
        }
    }
}
