/*
 * Shows a title-less celebration dialog for a weight value, with the number formatted for the
 * current locale and a short burst of confetti along the top of the screen. The weight travels in
 * the fragment arguments: newInstance stores it under EXTRA_WEIGHT, and the weight delegate reads
 * it back. The listener is plain state set after creation through setListener. It is called when
 * the close icon is tapped, before the dialog dismisses.
 */
package com.evdanor.itb.widget.milestone

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.evdanor.itb.common.utils.DisplayUtils
import com.evdanor.itb.common.utils.FragmentArgumentDelegate
import com.evdanor.itb.widget.R
import com.evdanor.itb.widget.databinding.DialogWeighInGenericMilestoneBinding
import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.core.emitter.Emitter
import nl.dionsegijn.konfetti.core.models.Shape
import nl.dionsegijn.konfetti.core.models.Size
import java.util.concurrent.TimeUnit
import java.text.NumberFormat

class WeighInGenericMilestoneDialog : DialogFragment(R.layout.dialog_weigh_in_generic_milestone) {

    companion object {
        /**
         * Both newInstance and the weight delegate use this key, so the two must stay in step.
         */
        private const val EXTRA_WEIGHT = "extraMilestoneType"

        const val TAG = "WeighInGenericMilestoneDialog"

        fun newInstance(weight: Double): WeighInGenericMilestoneDialog {
            return WeighInGenericMilestoneDialog().apply {
                arguments = Bundle().apply { putDouble(EXTRA_WEIGHT, weight) }
            }
        }
    }

    private val binding by viewBinding(DialogWeighInGenericMilestoneBinding::bind)

    private var listener: MilestoneDialogHelper.Listener? = null

    private val weight: Double by FragmentArgumentDelegate(EXTRA_WEIGHT)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The superclass inflates the layout given to the constructor. The window changes below
        // clear the default dialog background, so only the layout paints one, and remove the title
        // bar.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        dialog?.apply {
            window?.apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                requestFeature(Window.FEATURE_NO_TITLE)
            }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            ivCancel.setOnClickListener {
                listener?.onFinish()
                dismiss()
            }

            // Formatting depends on the locale and keeps at most one fraction digit. For example,
            // 72.0 shows as "72" and 72.5 as "72.5", using the locale's decimal separator.
            val formatter = NumberFormat.getInstance().apply { maximumFractionDigits = 1 }
            tvMessage.text = getString(R.string.milestone_dialog_x, formatter.format(weight))
            tvWeight.text = formatter.format(weight)

            // On a 1080-pixel-wide screen, the emission line runs from x 0 to x 1130 at y -50, so
            // particles enter from beyond the visible top edge.
            with(kvMilestoneCelebrate) {
                val colors = listOf(0xFFFFFF00.toInt(), 0xFF00FF00.toInt(), 0xFFFF00FF.toInt())
                val shapes = listOf<Shape>(Shape.Square, Shape.Circle)
                val sizes = listOf(Size(12), Size(5))
                // Emit from just above the top edge, across the full screen width
                val position = Position.Absolute(0f, -50f).between(
                    Position.Absolute(DisplayUtils.getDisplayMetrics2(requireContext()).widthPixels + 50f, -50f)
                )
                // Emitting 200 particles per second for 100 ms gives a single burst of about 20
                // particles.
                val emitterConfig = Emitter(duration = 100, TimeUnit.MILLISECONDS).perSecond(200)
                start(Party(size = sizes, colors = colors, shapes = shapes, position = position, emitter = emitterConfig))
            }
        }
    }

    /**
     * Getter and setter for the listener. MilestoneDialogHelper.dialogForWeight calls the setter
     * right after newInstance.
     */
    fun getListener(): MilestoneDialogHelper.Listener? {
        return listener
    }

    fun setListener(listener: MilestoneDialogHelper.Listener?) {
        this.listener = listener
    }

}
