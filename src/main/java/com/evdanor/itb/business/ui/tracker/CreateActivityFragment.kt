package com.evdanor.itb.business.ui.tracker

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import app.codeless.AppUtils
import app.extensions.disposeWith
import app.tracker.ActivityClickListener
import app.tracker.ActivityTrackHolder
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.FragmentCreateActivityBinding
import com.evdanor.itb.business.ui.home.HomeActionRunnable
import com.evdanor.itb.business.viewmodel.CreateActivityViewModel
import com.evdanor.itb.common.base.CoreFragment
import com.evdanor.itb.common.db.convert.DbConverters
import com.evdanor.itb.common.db.entities.Activity
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.db.enums.Intensity
import com.evdanor.itb.common.utils.NutritionHelper
import com.evdanor.itb.widget.TitleOptionLayout
import com.evdanor.itb.widget.dialog.ActivityIntensityDialog
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import org.joda.time.DateTime
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Creates one of the user's own activities: name, description, duration and intensity, with the points that the
 * duration and intensity give at the user's weight. Written from its callers in app/tracker: the save button and the
 * duration's Done check and submit through [ActivityClickListener] and ActionDoneListener, the intensity's info
 * button opens [intensityDialog]. Opened with "activity" (an activity to edit) and "selected_date".
 */
class CreateActivityFragment : CoreFragment(R.layout.fragment_create_activity) {
    val viewModelDelegate: Lazy<CreateActivityViewModel> = viewModel()
    val compositeDisposable = CompositeDisposable()
    var trackedActivity: Activity? = null
    var selectedDate: DateTime? = null
    var intensityDialog: ActivityIntensityDialog? = null
    val intensityTitles: Array<String> get() = Intensity.allValues
    private var binding: FragmentCreateActivityBinding? = null

    fun getBinding(): FragmentCreateActivityBinding = binding!!

    fun getNameLayout() = getBinding().rdlActivityName

    fun getDurationLayout() = getBinding().rdlActivityDuration

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentCreateActivityBinding.bind(view)
        val user = viewModelDelegate.value.userRepository.user ?: return AppUtils.logOutFragment(this)
        selectedDate = arguments?.getSerializable("selected_date") as DateTime?
        val activity = arguments?.getParcelable("activity") ?: Activity.createActivity(user.id)
        trackedActivity = activity
        getNameLayout().setText(activity.name ?: "")
        getBinding().rdlActivityDescription.setText(activity.description ?: "")
        if (activity.duration != 0.0) getDurationLayout().setText(activity.duration.toString())
        val intensityValue = getBinding().elActivityIntensity.findViewById<TextView>(R.id.tv_intensity_value)!!
        intensityValue.text = intensityTitles[activity.intensity.value]
        getBinding().elActivityIntensity.findViewById<TitleOptionLayout>(R.id.option_intensity)!!.apply {
            setDataSource(intensityTitles)
            setSelectedPosition(activity.intensity.value)
            setOnTitleSelectedListener { position, title ->
                activity.intensity = DbConverters.toIntensity(position)
                intensityValue.text = title
                showPoints(user)
            }
        }
        getBinding().tvActivityBites.setText(
            if (user.lossPlan.isCaloriesAble) (if (user.lossPlan.isNetCarbs) R.string.text_netc else R.string.text_cal)
            else R.string.text_bites
        )
        showPoints(user)
        // The points follow the duration as it is typed.
        RxTextView.textChanges(getDurationLayout().edtText).skipInitialValue().observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                activity.duration = NutritionHelper.parseQuantity(it.toString().trim())
                showPoints(user)
            }.disposeWith(compositeDisposable)
        getBinding().elActivityIntensity.findViewById<View>(R.id.iv_intensity_detail)!!
            .setOnClickListener(ActivityClickListener(this, user, 0))
        getBinding().btnAction.setOnClickListener(ActivityClickListener(this, user, 1))
    }

    private fun showPoints(user: User) {
        val activity = trackedActivity ?: return
        getBinding().tvTrackPoints.text = if (activity.duration == 0.0) "-" else NutritionHelper.formatQuantity(
            NutritionHelper.calculateExerciseAllowance(user, user.recentWeight, activity.duration, activity.intensity),
            user.isUseDecimals
        )
    }

    /** Stores the checked activity as the user's own and closes the screen. */
    fun submitActivity(user: User) {
        val activity = trackedActivity ?: return
        activity.userId = user.id
        viewModelDelegate.value.saveActivity(activity).observeOn(AndroidSchedulers.mainThread())
            .subscribe(HomeActionRunnable(ActivityTrackHolder(this), 5), { showError(it.message) })
            .disposeWith(compositeDisposable)
    }

    override fun onDestroyView() {
        compositeDisposable.clear()
        binding = null
        super.onDestroyView()
    }

    companion object {
        fun newInstance(activity: Activity?, selectedDate: DateTime?): CreateActivityFragment =
            CreateActivityFragment().apply { arguments = bundleOf("activity" to activity, "selected_date" to selectedDate) }
    }
}
