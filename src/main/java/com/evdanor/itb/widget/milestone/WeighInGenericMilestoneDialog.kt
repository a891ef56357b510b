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
import celebration.Party
import celebration.Position
import celebration.PositionRange
import com.evdanor.itb.common.utils.DisplayUtils
import com.evdanor.itb.common.utils.FragmentArgumentDelegate
import com.evdanor.itb.widget.R
import com.evdanor.itb.widget.databinding.DialogWeighInGenericMilestoneBinding
import emitter.Emitter
import particles.Circle
import particles.Shape
import particles.Size
import particles.Square
import java.text.NumberFormat

class WeighInGenericMilestoneDialog : DialogFragment(R.layout.dialog_weigh_in_generic_milestone) {

    companion object {
        /**
         * Private key, so only newInstance writes this argument.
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
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // requestFeature must run before the window content is set, which DialogFragment does
        // after onCreateView returns.
        dialog?.apply {
            window?.apply {
                // A transparent window background lets the layout's own shape show.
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
                // The listener is notified before the dialog closes.
                listener?.onFinish()
                dismiss()
            }

            // Locale-dependent, with at most one decimal: 1234.5 shows as "1,234.5" in a US locale
            // and "1.234,5" in a German one.
            val formatter = NumberFormat.getInstance().apply { maximumFractionDigits = 1 }
            tvMessage.text = getString(R.string.milestone_dialog_x, formatter.format(weight))
            tvWeight.text = formatter.format(weight)

            with(kvMilestoneCelebrate) {
                // The ARGB literals exceed Int range as Long values, so toInt() keeps their bit
                // pattern as colour ints.
                val colors = listOf(0xFFFFFF00.toInt(), 0xFF00FF00.toInt(), 0xFFFF00FF.toInt())
                val shapes = listOf<Shape>(Square, Circle)
                val sizes = listOf(Size(0f, 12, 6), Size(0f, 5, 6))
                // Emit from just above the top edge, across the full screen width
                val position = PositionRange(
                    Position(0f, -50f),
                    Position(DisplayUtils.getDisplayMetrics(requireContext()).widthPixels + 50f, -50f)
                )
                val emitterConfig = Emitter().build()
                start(Party(sizes, colors, shapes, position, emitterConfig))
            }
        }
    }

    fun getListener(): MilestoneDialogHelper.Listener? {
        return listener
    }

    fun setListener(listener: MilestoneDialogHelper.Listener?) {
        this.listener = listener
    }

}
