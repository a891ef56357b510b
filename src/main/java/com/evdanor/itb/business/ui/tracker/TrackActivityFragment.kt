package com.evdanor.itb.business.ui.tracker

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import com.evdanor.itb.business.R
import com.evdanor.itb.business.viewmodel.TrackActivityViewModel
import com.evdanor.itb.common.base.CoreFragment
import com.evdanor.itb.common.db.entities.Activity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import org.joda.time.DateTime
import org.koin.androidx.viewmodel.ext.android.viewModel

/** Tracks one activity: its duration in minutes is entered and saved as a tracked activity, then the list closes too. */
class TrackActivityFragment : CoreFragment(0) {
    private val viewModel by viewModel<TrackActivityViewModel>()
    private var saving: Disposable? = null
    lateinit var duration: EditText

    val activity: Activity get() = requireArguments().getParcelable("activity")!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(0xFFFFFFFF.toInt())
            addView(TextView(context).apply { text = this@TrackActivityFragment.activity.name; textSize = 20f })
            duration = EditText(context).apply {
                hint = getString(R.string.duration_minutes)
                inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            }
            addView(duration)
            addView(Button(context).apply { id = R.id.bt_save; setText(R.string.save); setOnClickListener { saveActivity() } })
        }

    fun saveActivity() {
        val minutes = duration.text.toString().toDoubleOrNull() ?: 0.0
        if (minutes <= 0.0) {
            showToastRes(R.string.duration_required, 1)
            return
        }
        val tracked = activity.apply { this.duration = minutes }
        saving = viewModel.saveActivity(requireArguments().getSerializable("date") as DateTime, tracked)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ parentFragmentManager.run { popBackStack(); popBackStack() } }, { showError(it.message) })
    }

    override fun onDestroyView() {
        saving?.dispose()
        super.onDestroyView()
    }

    companion object {
        fun newInstance(date: DateTime, activity: Activity, source: String?): TrackActivityFragment =
            TrackActivityFragment().apply { arguments = bundleOf("date" to date, "activity" to activity, "source" to source) }
    }
}
