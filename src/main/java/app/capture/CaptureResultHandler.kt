/*
 * Bridges capture-screen callbacks back into CaptureFragment. A confirmation either logs out
 * through AppUtils or rebuilds the camera preview and resumes decoding. A fragment result carrying
 * a parcelable food opens it in the scan navigator for the fragment's selected date, or today.
 */
package app.capture

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import app.codeless.AppUtils
import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.utils.DateUtils
import come.ellisapps.zxing.ui.CaptureFragment
import app.dialogs.DialogAction
import app.dialogs.ConfirmationListener
import app.dialogs.AuthResult
import org.joda.time.DateTime

/**
 * One class serves two roles chosen by kind. As a ConfirmationListener its onConfirm callback either calls
 * AppUtils.logOutFragment (kind 0) or resumes scanning. As a result listener it opens the returned
 * food.
 */
public class CaptureResultHandler(val fragment: CaptureFragment, private val kind: Int) :
    ConfirmationListener, FragmentResultListener {
    override fun onConfirm(dialog: AuthResult?, action: DialogAction?): Unit {
        val fragment = this.fragment
        when (kind) {
            0 -> AppUtils.logOutFragment(fragment)
            else -> {
                // Without a view there is no preview surface to reattach, so in that case the
                // confirmation does nothing.
                if (fragment.view != null) {
                    val previewView = fragment.binding.previewView
                    // The camera is reinitialised on the preview holder before decoding restarts;
                    // when captureHandler is null, only the camera setup runs.
                    fragment.initCamera(previewView.getHolder())
                    val captureHandler = fragment.captureHandler
                    if (captureHandler != null) {
                        captureHandler.restartPreviewAndDecode()
                    }
                }
            }
        }
    }

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        val fragment = this.fragment
        val food: Food? = bundle.getParcelable("food")
        // A bundle without a non-null "food" parcelable is ignored.
        if (food != null) {
            val navigator = fragment.scanNavigator
            var dateTime = fragment.selectedDate
            if (dateTime == null) {
                dateTime = DateTime.now()
            }
            val date = DateUtils.toLocalDate(dateTime)
            val captureMode = fragment.captureMode
            navigator.openFoodDetail(food, date, fragment, captureMode)
        }
    }
}
