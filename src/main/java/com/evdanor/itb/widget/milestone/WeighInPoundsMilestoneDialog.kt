package com.evdanor.itb.widget.milestone

import app.analytics2.AnalyticsDispatcher
import com.evdanor.itb.business.service.DispatchFunction
import app.analytics2.OrderBadgeClicked
import app.analytics2.ShareClicked
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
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
import com.evdanor.itb.widget.databinding.DialogWeighInPoundsMilestoneBinding
import com.evdanor.itb.widget.dialog.SimpleItemsBottomSheetDialog
import java.util.concurrent.TimeUnit
import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.core.emitter.Emitter
import nl.dionsegijn.konfetti.core.models.Shape
import nl.dionsegijn.konfetti.core.models.Size
import org.greenrobot.eventbus.EventBus
import org.koin.android.ext.android.inject
import views.hide
import views.show

class WeighInPoundsMilestoneDialog : DialogFragment(R.layout.dialog_weigh_in_pounds_milestone) {

    private val binding by viewBinding(DialogWeighInPoundsMilestoneBinding::bind)

    /**
     * Set by the caller after creation; while it is null, finishing still dismisses but notifies
     * no one.
     */
    var listener: MilestoneDialogHelper.Listener? = null
    /**
     * Assigned in onAttach, so it is uninitialized before the fragment attaches.
     */
    private lateinit var shareLauncher: ActivityResultLauncher<String>
    /**
     * Resolved from the arguments under the key that newInstance writes, so dialogs built another
     * way have no milestone to read.
     */
    private val milestoneType: MilestoneType by FragmentArgumentDelegate<MilestoneType>(EXTRA_MILESTONE_TYPE)

    private val eventBus: EventBus by inject()
    private val analyticsManager: AnalyticsDispatcher by inject()
    private val preferenceUtil: AppPreferences by inject()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Activity result launchers must be registered before the fragment is started, which is
        // why this runs in onAttach. It reads milestoneType and the access token here, so the
        // arguments must already be set.
        shareLauncher =
            MilestoneDialogHelper.shareOnSocialLauncher(this, milestoneType, preferenceUtil.accessToken) {
                DispatchFunction(this, 10)()
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v = super.onCreateView(inflater, container, savedInstanceState)
        // requestFeature is accepted only before the window's content is set, which DialogFragment
        // does after this callback.
        dialog?.window?.apply {
            // Clears the default dialog frame so only the layout's own background shows.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            requestFeature(Window.FEATURE_NO_TITLE)
        }
        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // One listener class serves all three buttons, told apart by the index passed with it.
        binding.ivCancel.setOnClickListener(WeighInPoundsMilestoneClickListener(this, 0))
        binding.mbShare.setOnClickListener(WeighInPoundsMilestoneClickListener(this, 1))
        binding.mbOrder.setOnClickListener(WeighInPoundsMilestoneClickListener(this, 2))

        // Initialize badge and messages
        binding.tvMessage.text = milestoneType.milestoneDialogMessage(requireContext())
        binding.ivRays.setImageResource(milestoneType.shapeMilestoneRaysForDialog())
        binding.ivBadge.setImageResource(milestoneType.congratsBadge())

        // A null label means this milestone has no first-five image, so the view is hidden rather
        // than left showing stale content.
        val firstFiveLabel = milestoneType.firstFiveLabel()
        if (firstFiveLabel != null) {
            binding.ivFirst.setImageResource(firstFiveLabel)
            binding.ivFirst.show()
        } else {
            binding.ivFirst.hide()
        }

        // Setup konfetti and start
        binding.kvMilestoneCelebrate.start(
            Party(
                colors = listOf(Color.YELLOW, Color.GREEN, Color.MAGENTA),
                shapes = listOf(Shape.Square, Shape.Circle),
                size = listOf(Size(12), Size(5)),
                position = Position.Absolute(0.0F, -50.0F)
                    .between(
                        Position.Absolute(
                            DisplayUtils.getDisplayMetrics2(requireContext()).widthPixels + 50.0F,
                            -50.0F
                        )
                    ),
                emitter = Emitter(duration = 100, TimeUnit.MILLISECONDS).perSecond(200),
            )
        )
    }

    /**
     * The listener is notified before dismiss, while the fragment is still attached.
     */
    fun onCancelClick() {
        listener?.onFinish()
        dismiss()
    }

    fun onShareClick() {
        val dialog = SimpleItemsBottomSheetDialog.newInstance(
            getString(R.string.text_share_on_community),
            getString(R.string.text_share_on_social)
        )
        // Positions follow the order of the two strings passed to newInstance: 0 is community, 1
        // is social, and any other value is ignored.
        dialog.onClick = { pos: Int ->
            when (pos) {
                0 -> {
                    eventBus.post(GlobalEvent.ShareOnCommunityEvent(milestoneType))
                    listener?.onFinish()
                    dismiss()
                }
                // Unlike the community path, this keeps the dialog open. The result is handled by
                // the callback given in onAttach.
                1 -> MilestoneDialogHelper.shareOnSocialLaunch(shareLauncher)
            }
        }
        // The sheet is shown on the parent manager, beside this dialog rather than inside it. The
        // share analytics event fires when the sheet opens, whatever is chosen.
        dialog.show(parentFragmentManager, "SimpleItemsBottomSheetDialog")
        analyticsManager.dispatch(ShareClicked)
    }

    fun onShopClick() {
        val uri = Uri.parse(milestoneType.shopUrl(requireContext()))
        startActivity(Intent(Intent.ACTION_VIEW, uri))
        // The source is fixed to "Milestone" for every order click from this dialog.
        analyticsManager.dispatch(OrderBadgeClicked(source = "Milestone"))
        listener?.onFinish()
        dismiss()
    }

    companion object {
        const val TAG = "WeighInPoundsMilestoneDialog"

        private const val EXTRA_MILESTONE_TYPE = "extraMilestoneType"

        /**
         * This is the only shown path that stores the milestone argument, so callers should build
         * the dialog through it.
         */
        fun newInstance(milestoneType: MilestoneType): WeighInPoundsMilestoneDialog {
            val dialog = WeighInPoundsMilestoneDialog()
            val bundle = Bundle()
            bundle.putSerializable(EXTRA_MILESTONE_TYPE, milestoneType)
            dialog.arguments = bundle
            return dialog
        }
    }
}
