package app.capture

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import app.codeless.AppUtils
import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.utils.DateUtils
import come.evdanor.zxing.ui.CaptureFragment
import app.dialogs.d
import app.dialogs.m_2
import app.dialogs.n_2
import org.joda.time.DateTime

/**
 * One class serves two roles chosen by kind. As m_2 its c callback either calls
 * AppUtils.logOutFragment (kind 0) or resumes scanning. As a result listener it opens the returned
 * food.
 */
public class CaptureResultHandler(val fragment: CaptureFragment, private val kind: Int) :
    m_2, FragmentResultListener {
    override fun c(dialog: n_2?, action: d?): Unit {
        val fragment = this.fragment
        when (kind) {
            0 -> AppUtils.logOutFragment(fragment)
            else -> {
                // Camera set-up needs the view binding, which exists only while the fragment has a
                // view. Without a view the callback does nothing.
                if (fragment.view != null) {
                    val previewView = fragment.getBinding().previewView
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
        if (food != null) {
            val navigator = fragment.preferences.value
            var dateTime = fragment.selectedDate
            // With no selected date the food opens for the current moment.
            if (dateTime == null) {
                dateTime = DateTime.now()
            }
            val date = DateUtils.toLocalDate(dateTime)
            val captureMode = fragment.captureMode
            navigator.openFoodDetail(food, date, fragment, captureMode)
        }
    }
}
