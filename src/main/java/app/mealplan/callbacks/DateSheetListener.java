/*
 * Callback that receives a picked Joda DateTime along with the bottom-sheet dialog fragment it
 * came from.
 */
package app.mealplan.callbacks;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import org.joda.time.DateTime;

public interface DateSheetListener {
    void onDateSelected(DateTime dateTime, BottomSheetDialogFragment bottomSheetDialogFragment);
}
