/*
 * Passes each clicked view to the CallbackDispatcher, and both index branches make the same call,
 * so index never changes the result.
 */
package com.evdanor.itb.business.ui.community

import android.view.View
import com.evdanor.itb.business.repository.CallbackDispatcher

class ShareClickListener(
    private val handler: CallbackDispatcher,
    private val index: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (index) {
            0 -> {
                handler.invoke(view)
            }
            else -> {
                handler.invoke(view)
            }
        }
    }
}
