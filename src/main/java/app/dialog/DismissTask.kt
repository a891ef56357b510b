package app.dialog

class DismissTask(
    val dialogManager: TipDialogManager,
    val action: Int = 0
) : Runnable {
    override fun run() {
        // dialog is read when this runs, not when posted, so a dialog shown in the meantime is the
        // one dismissed.
        when (action) {
            // Error
            0 -> {
                val dialog = dialogManager.dialog
                if (dialog == null ||
                    dialog.isDetached ||
                    !dialog.isVisible
                ) {
                    return
                }

                dialog.dismissAllowingStateLoss()
            }

            // Success
            else -> {
                // The success path also requires the host fragment to still have a view.
                val fragment = dialogManager.fragmentRef.get()
                if (fragment == null ||
                    fragment.isDetached ||
                    fragment.view == null
                ) {
                    return
                }

                val dialog = dialogManager.dialog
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
