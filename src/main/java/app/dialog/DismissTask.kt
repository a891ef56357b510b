/*
 * Closes the dialog that the manager held when this task was built, once the task runs after its
 * posted delay. Every action needs that dialog to be attached and visible. Non-zero actions also
 * need the owning fragment to still exist, be attached and have a view, or nothing happens.
 */
package app.dialog

class DismissTask(
    val dialogManager: TipDialogManager,
    val action: Int = 0
) : Runnable {
    // The dialog shown when this is posted; one shown in the meantime is left alone.
    val dialog = dialogManager.dialog

    override fun run() {
        when (action) {
            // Error
            0 -> {
                if (dialog == null ||
                    dialog.isDetached ||
                    !dialog.isVisible
                ) {
                    return
                }

                // dismissAllowingStateLoss lets the close go through even after the host's state
                // has been saved.
                dialog.dismissAllowingStateLoss()
            }

            // Success
            else -> {
                val fragment = dialogManager.fragmentRef.get()
                if (fragment == null ||
                    fragment.isDetached ||
                    fragment.view == null
                ) {
                    return
                }

                if (dialog == null ||
                    dialog.isDetached ||
                    !dialog.isVisible
                ) {
                    return
                }

                dialog.dismissAllowingStateLoss()
            }
        }
    }
}
