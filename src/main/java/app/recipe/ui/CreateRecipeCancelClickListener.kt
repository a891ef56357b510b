package app.recipe.ui

import android.view.View
import com.evdanor.itb.business.ui.recipe.CreateRecipeCancelDialogFragment

/**
 * Action 0 only dismisses the dialog, action 1 runs the confirm callback and dismisses,
 * any other action runs the secondary callback and keeps the dialog open.
 */
class CreateRecipeCancelClickListener(
    val fragment: CreateRecipeCancelDialogFragment,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                fragment.dismiss()
            }

            1 -> {
                // The confirm callback runs before dismissal is requested.
                fragment.run {
                    // A null callback is skipped, but the dialog is still dismissed.
                    viewModel?.invoke()
                    dismiss()
                }
            }

            else -> {
                // The dialog stays open; the secondary callback must close it if needed.
                fragment.run {
                    searchViewModel?.invoke()
                }
            }
        }
    }
}
