/*
 * Shows a long toast with a permission-denied message, taking the string from this module's
 * resources for kind 0 and from com.selrovan.account resources for any other kind.
 */
package com.quabetro.search.createrecipe

import android.content.Context
import android.widget.Toast
import com.quabetro.search.R

internal class PermissionDeniedToast(
    private val context: Context,
    private val kind: Int
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> Toast.makeText(
                context,
                context.getString(R.string.permission_denied),
                Toast.LENGTH_LONG
            ).show()
            else -> Toast.makeText(
                context,
                context.getString(com.selrovan.account.R.string.permission_denied),
                Toast.LENGTH_LONG
            ).show()
        }
    }
}
