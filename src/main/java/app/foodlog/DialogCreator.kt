package app.foodlog

import android.app.AlertDialog
import com.selrovan.compose.R
import notification.ApplicationHolder

/**
 * The nutrition section's explanations, written from ServingSizeSection's taps: each opens a plain
 * dialog on the newest activity, as the taps hand in no context.
 */
object DialogCreator {

    fun macroRingsDialog() = show(R.string.macros_dialog_title, R.string.macros_dialog_text)

    fun showMicroNutrientInformationDialog() =
        show(R.string.nutrition_information, R.string.micronutrients_dialog_text)

    private fun show(titleRes: Int, textRes: Int) {
        val activity = ApplicationHolder.instance?.entries?.lastOrNull() ?: return
        AlertDialog.Builder(activity)
            .setTitle(titleRes)
            .setMessage(textRes)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
