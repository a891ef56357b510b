/*
 * Forwards a view click to the permission handler; both kind branches pass the clicked view in the
 * same way.
 */
package app.checklist

import android.view.View
import com.evdanor.itb.business.ui.community.PermissionRequestHandler

class FunctionClickListener(
    private val function: PermissionRequestHandler,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                function.invoke(view)
            }

            else -> {
                function.invoke(view)
            }
        }
    }
}
