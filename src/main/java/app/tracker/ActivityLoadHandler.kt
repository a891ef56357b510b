/*
 * A callback for the create-activity screen, chosen by mode. Mode 0 receives the loaded User and
 * sets up the whole form, and any other mode shows the received value as a long toast. Setup first
 * takes the selected date and the activity from the fragment arguments, and creates a new activity
 * for the user when none was passed. It then fills the fields, the unit label and the computed
 * points. Last, it installs the intensity, duration and button listeners that write edits back
 * into the same tracked activity.
 */
package app.tracker

import android.os.Parcelable
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.evdanor.itb.business.R
import com.evdanor.itb.business.ui.tracker.CreateActivityFragment
import com.evdanor.itb.business.viewmodel.DispatchLambda
import com.evdanor.itb.common.db.entities.Activity
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.utils.NutritionHelper
import com.evdanor.itb.widget.TitleOptionLayout
import com.evdanor.itb.business.repository.RxLambdaWrapper
import com.jakewharton.rxbinding2.widget.RxTextView
import app.extensions.disposeWith
import notification.mainScheduler
import org.joda.time.DateTime
import java.util.concurrent.TimeUnit

class ActivityLoadHandler(private val fragment: CreateActivityFragment, private val mode: Int) :
    (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val user = value as User
                val arguments = fragment.arguments
                if (arguments != null) {
                    // With no arguments, selectedDate and trackedActivity keep whatever the
                    // fragment already held.
                    fragment.selectedDate = arguments.getSerializable("selected_date") as DateTime?
                    fragment.trackedActivity =
                        arguments.getParcelable<Parcelable>("activity") as Activity?
                    if (fragment.trackedActivity == null) {
                        // A fresh activity is created only when none was passed in, and its
                        // default intensity title is shown right away.
                        val createActivity = Activity.createActivity(user.id)
                        fragment.getBinding().elActivityIntensity.findViewById<TextView>(R.id.tv_intensity_value)!!
                            .setText(
                                fragment.intensityTitles.get(
                                    createActivity.intensity.value
                                )
                            )
                        fragment.trackedActivity = createActivity
                    }
                }
                val activity = fragment.trackedActivity
                if (activity != null) {
                    // Points stay as a dash until a nonzero duration is known.
                    fragment.getBinding().tvTrackPoints.text = "-"
                    fragment.getNameLayout()
                        .setText(if (!TextUtils.isEmpty(activity.name)) activity.name else "")
                    fragment.getBinding().rdlActivityDescription.setText(
                        if (!TextUtils.isEmpty(activity.description)) activity.description else ""
                    )
                    fragment.getBinding().elActivityIntensity.findViewById<TextView>(R.id.tv_intensity_value)!!.text =
                        fragment.intensityTitles.get(
                            activity.intensity.value
                        )
                    fragment.getBinding().elActivityIntensity.findViewById<TitleOptionLayout>(R.id.option_intensity)!!
                        .setSelectedPosition(activity.intensity.value)
                    if (activity.duration != 0.0) {
                        fragment.getDurationLayout()
                            .setText(activity.duration.toString())
                        // Points come from the user's recent weight, the duration and the
                        // intensity, formatted with or without decimals according to the user's
                        // setting.
                        fragment.getBinding().tvTrackPoints.text = NutritionHelper.formatQuantity(
                            NutritionHelper.calculateExerciseAllowance(
                                user,
                                user.recentWeight,
                                activity.duration,
                                activity.intensity
                            ), user.isUseDecimals
                        )
                    }
                    // Asks the host activity to rebuild its options menu once the form is filled.
                    fragment.requireActivity().invalidateMenu()
                }
                // Plans that allow calories label points as net carbs or calories; every other
                // plan uses bites.
                fragment.getBinding().tvActivityBites.setText(
                    if (user.lossPlan.isCaloriesAble) {
                        if (user.lossPlan.isNetCarbs) R.string.text_netc else R.string.text_cal
                    } else {
                        R.string.text_bites
                    }
                )
                fragment.getBinding().elActivityIntensity.findViewById<TitleOptionLayout>(R.id.option_intensity)!!
                    .setOnTitleSelectedListener(
                        IntensitySelectListener(
                            fragment,
                            user
                        )
                    )
                // skipInitialValue ignores the current text, so filling the field above does not
                // fire. Later edits are delivered on the main thread 300 ms after typing stops,
                // and the subscription is released with the fragment's composite disposable.
                RxTextView.textChanges(
                    fragment.getDurationLayout().edtText
                ).skipInitialValue()
                    .debounce(
                        300L,
                        TimeUnit.MILLISECONDS,
                        mainScheduler()
                    )
                    .subscribe(RxLambdaWrapper(DispatchLambda(28, fragment, user), 21))
                    .disposeWith(fragment.compositeDisposable)
                fragment.getBinding().elActivityIntensity.findViewById<ImageView>(R.id.iv_intensity_detail)!!
                    .setOnClickListener(ActivityClickListener(fragment, user, 0))
                // Mode 1 on the action button takes the validate-and-submit path.
                fragment.getBinding().btnAction.setOnClickListener(
                    ActivityClickListener(
                        fragment,
                        user,
                        1
                    )
                )
            }
            else -> Toast.makeText(fragment.requireContext(), value as String?, 1).show()
        }
    }
}
