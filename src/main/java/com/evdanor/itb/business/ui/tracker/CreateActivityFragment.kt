package com.evdanor.itb.business.ui.tracker

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.codeless.AppUtils
import app.extensions.disposeWith
import app.tracker.ActivityClickListener
import app.tracker.ActivityCreatedHolder
import app.tracker.ActivityLoadHandler
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.FragmentCreateActivityBinding
import com.evdanor.itb.business.ui.home.HomeActionRunnable
import com.evdanor.itb.business.viewmodel.CreateActivityViewModel
import com.evdanor.itb.common.base.CoreFragment
import com.evdanor.itb.common.db.entities.Activity
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.db.enums.Intensity
import com.evdanor.itb.widget.TitleOptionLayout
import com.evdanor.itb.widget.dialog.ActivityIntensityDialog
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
        getBinding().elActivityIntensity.findViewById<TitleOptionLayout>(R.id.option_intensity)!!.setDataSource(intensityTitles)
        // The loader fills the fields from the arguments and wires the intensity, duration and buttons.
        ActivityLoadHandler(this, 0).invoke(user)
    }

    /** Stores the checked activity as the user's own, then offers to track it on the day (HomeActionRunnable 4). */
    fun submitActivity(user: User) {
        val activity = trackedActivity ?: return
        activity.userId = user.id
        viewModelDelegate.value.saveActivity(activity).observeOn(AndroidSchedulers.mainThread())
            .subscribe(HomeActionRunnable(ActivityCreatedHolder(this, user, activity), 4), { showError(it.message) })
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
