/*
 * Reacts to the intensity picker and to a confirmation on the create-activity screen. A picked
 * position updates the tracked activity's intensity, recomputes its points from the current
 * duration and shows the picked title. A confirmation builds an RxJava chain that reads progress
 * for the selected date and user and maps it. The chain recovers from errors with a fallback
 * value, then turns the result into a completable save through the view model. It runs on the io
 * scheduler and reports back on the main thread.
 */
package app.tracker

import android.widget.TextView
import com.evdanor.itb.business.R
import com.evdanor.itb.business.repository.CallbackDispatcher
import com.evdanor.itb.business.repository.FoodSelectionCallback
import com.evdanor.itb.business.repository.RepositoryActions
import com.evdanor.itb.business.ui.home.HomeActionRunnable
import com.evdanor.itb.business.ui.tracker.CreateActivityFragment
import com.evdanor.itb.business.ui.upgradepro.UpgradeProCallbacks
import com.evdanor.itb.business.viewmodel.CreateActivityViewModel
import com.evdanor.itb.common.db.convert.DbConverters
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.utils.NutritionHelper
import com.evdanor.itb.widget.TitleOptionLayout
import app.comment.posting.ActionHandler
import app.dialogs.AuthResult
import app.dialogs.ConfirmationListener
import app.dialogs.DialogAction
import app.extensions.disposeWith
import io.reactivex.CompletableSource
import io.reactivex.functions.Function
import notification.mainScheduler
import notification.ioScheduler

class IntensitySelectListener(
    private val fragment: CreateActivityFragment,
    private val user: User
) : TitleOptionLayout.OnTitleSelectedListener,
    ConfirmationListener {
    override fun onTitleSelected(position: Int, title: String?) {
        val activity = fragment.trackedActivity
        // Without a tracked activity, only the title label changes.
        if (activity != null) {
            // The position indexes the intensity values, matching
            // setSelectedPosition(intensity.value), which is used when the form loads.
            val intensity = DbConverters.toIntensity(position)
            activity.intensity = intensity
            val calculateExerciseAllowance = NutritionHelper.calculateExerciseAllowance(
                user,
                user.recentWeight,
                activity.duration,
                intensity
            )
            fragment.getBinding().tvTrackPoints.text = NutritionHelper.formatQuantity(
                calculateExerciseAllowance, user.isUseDecimals
            )
        }
        fragment.getBinding().elActivityIntensity.findViewById<TextView>(R.id.tv_intensity_value)!!
            .setText(title)
    }

    override fun onConfirm(result: AuthResult?, action: DialogAction?) {
        val activity = fragment.trackedActivity
        val d = fragment.selectedDate
        // Nothing runs unless both an activity and a date are known.
        if (activity != null && d != null) {
            // The cast throws if the delegate holds a different view model type.
            val requireViewModel = fragment.viewModelDelegate.value as CreateActivityViewModel
            val saveCallback = ActivityTrackHolder(fragment)
            val errorHandler = ActivityLoadHandler(fragment, 1)
            val loaded = requireViewModel.progressRepository.progressDao.observeProgressAt(d, user.id)
            val mapped = io.reactivex.internal.operators.single.SingleMap(
                loaded,
                UpgradeProCallbacks(FoodSelectionCallback(d, 12, user, activity), 9)
            )
            // When the read fails, the chain continues with the value RepositoryActions produces
            // instead of ending in error.
            val updated = io.reactivex.internal.operators.single.SingleOnErrorReturn(
                mapped,
                RepositoryActions(d, 14, user, activity),
                null
            )
            @Suppress("UNCHECKED_CAST")
            val completable = io.reactivex.internal.operators.single.SingleFlatMapCompletable(
                updated,
                UpgradeProCallbacks(CallbackDispatcher(22, requireViewModel, activity), 10)
                    as Function<Any?, CompletableSource>
            )
            val scheduled = completable.subscribeOn(ioScheduler()).observeOn(mainScheduler())
            // The first argument handles errors, routed to ActivityLoadHandler mode 1, which
            // toasts its value. The second runs on completion through ActivityTrackHolder.
            val observer = io.reactivex.internal.observers.CallbackCompletableObserver(
                UpgradeProCallbacks(
                    ActionHandler(
                        errorHandler,
                        27
                    ), 11
                ),
                HomeActionRunnable(
                    saveCallback,
                    5
                )
            )
            scheduled.subscribe(observer)
            // The subscription is tied to the view model's disposables, not to the fragment's.
            observer.disposeWith(requireViewModel.disposables)
        }
    }
}
