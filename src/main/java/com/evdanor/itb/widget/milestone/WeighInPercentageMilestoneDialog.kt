/*
 * Shows a celebration dialog for one weigh-in percentage milestone, whose MilestoneType comes from
 * the fragment arguments that newInstance sets. When the view is created, it fills the message,
 * rays, badge and an optional percent image from that type and fires a short confetti burst.
 * Cancel notifies the listener and dismisses the dialog. Share opens a two-option bottom sheet:
 * community posts an event on the bus and closes the dialog, while social runs the launcher built
 * in onAttach.
 */
package com.evdanor.itb.widget.milestone

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.DialogFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evdanor.itb.common.entities.MilestoneType
import com.evdanor.itb.common.eventbus.GlobalEvent
import com.evdanor.itb.common.utils.AppPreferences
import com.evdanor.itb.common.utils.DisplayUtils
import com.evdanor.itb.common.utils.FragmentArgumentDelegate
import com.evdanor.itb.widget.R
import com.evdanor.itb.widget.databinding.DialogWeighInPercentageMilestoneBinding
import com.evdanor.itb.widget.dialog.SimpleItemsBottomSheetDialog
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.TimeUnit
import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.core.emitter.Emitter
import nl.dionsegijn.konfetti.core.models.Shape
import nl.dionsegijn.konfetti.core.models.Size
import org.koin.android.ext.android.inject
import views.hide
import views.show
import app.analytics2.AnalyticsDispatcher
import com.evdanor.itb.business.service.DispatchFunction
import app.analytics2.WeightScoreCompleted

class WeighInPercentageMilestoneDialog :
    DialogFragment(R.layout.dialog_weigh_in_percentage_milestone) {
    private val binding by viewBinding(DialogWeighInPercentageMilestoneBinding::bind)
    /**
     * Reads the value stored under EXTRA_MILESTONE_TYPE, so only instances created through
     * newInstance have a type to read.
     */
    private val milestoneType: MilestoneType by FragmentArgumentDelegate(EXTRA_MILESTONE_TYPE)
    /**
     * Assigned in onAttach; the social option in onShareClick uses it, so it is ready before any
     * click can happen.
     */
    private lateinit var shareLauncher: ActivityResultLauncher<String>

    private val eventBus: EventBus by inject()
    private val analyticsManager: AnalyticsDispatcher by inject()
    private val preferenceUtil: AppPreferences by inject()

    /**
     * Set by the caller; while it is null, cancel and community share still dismiss but nobody is
     * notified.
     */
    var listener: MilestoneDialogHelper.Listener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Built once per attach from the milestone type and the stored access token, both
        // available here because the arguments are set before the fragment is attached.
        shareLauncher = MilestoneDialogHelper.shareOnSocialLauncher(
            this, milestoneType, preferenceUtil.accessToken
        ) { DispatchFunction(this, 9)() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The superclass inflates the layout passed to the constructor, so this override only
        // adjusts the dialog window.
        val view = super.onCreateView(inflater, container, savedInstanceState)

        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // A window feature must be requested before the window's content is set, which is why
            // this runs before the view is returned.
            requestFeature(Window.FEATURE_NO_TITLE)
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            ivCancel.setOnClickListener(WeighInPercentageMilestoneClickListener(this@WeighInPercentageMilestoneDialog, 0))
            mbSharePercent.setOnClickListener(WeighInPercentageMilestoneClickListener(this@WeighInPercentageMilestoneDialog, 1))
            tvMessage.text = milestoneType.milestoneDialogMessage(requireContext())
            ivRays.setImageResource(milestoneType.shapeMilestoneRaysForDialog())
            ivBadge.setImageResource(milestoneType.congratsBadge())
            // A type with no percent image returns null, so the view is hidden rather than left
            // showing a stale or empty image.
            milestoneType.percentImg().let {
                if (it != null) {
                    ivPercent.setImageResource(it)
                    ivPercent.show()
                } else {
                    ivPercent.hide()
                }
            }
            // Confetti emitted from just above the top edge, spread across the full screen width
            kvMilestoneCelebrate.start(
                Party(
                    size = listOf(Size(12), Size(5)),
                    colors = listOf(0xffffff00.toInt(), 0xFF00FF00.toInt(), 0xFFFF00FF.toInt()),
                    shapes = listOf(Shape.Square, Shape.Circle),
                    position = Position.Absolute(0f, -50f).between(
                        Position.Absolute(DisplayUtils.getDisplayMetrics2(requireContext()).widthPixels + 50f, -50f)
                    ),
                    emitter = Emitter(duration = 100, TimeUnit.MILLISECONDS).perSecond(200)
                )
            )
        }
    }

    fun onCancelClick() {
        // The listener hears about the finish before the dialog is dismissed.
        listener?.onFinish()
        dismiss()
    }

    fun onShareClick() {
        val dialog = SimpleItemsBottomSheetDialog.newInstance(
            getString(R.string.text_share_on_community),
            getString(R.string.text_share_on_social)
        )
        // The index follows the order of the strings passed above: 0 is community and 1 is social.
        dialog.onClick = { i: Int ->
            when (i) {
                0 -> {
                    eventBus.post(GlobalEvent.ShareOnCommunityEvent(milestoneType))
                    listener?.onFinish()
                    dismiss()
                }
                // The social option leaves this dialog open, unlike the community option.
                1 -> MilestoneDialogHelper.shareOnSocialLaunch(shareLauncher)
                else -> {}
            }
        }
        dialog.show(parentFragmentManager, "SimpleItemsBottomSheetDialog")

        // Dispatched every time the sheet is shown, whichever option is picked or even if none is.
        analyticsManager.dispatch(WeightScoreCompleted.WeightTrackDetail)
    }

    companion object {
        const val TAG = "WeighInPercentageMilestoneDialog"

        private const val EXTRA_MILESTONE_TYPE = "extraMilestoneType"

        fun newInstance(milestoneType: MilestoneType) = WeighInPercentageMilestoneDialog().apply {
            arguments = Bundle().apply {
                // Stored as Serializable, so the type survives the fragment being recreated from
                // its arguments.
                putSerializable(EXTRA_MILESTONE_TYPE, milestoneType)
            }
        }
    }
}
