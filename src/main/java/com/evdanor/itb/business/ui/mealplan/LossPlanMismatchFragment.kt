/*
 * Bottom sheet that offers three answers when a meal plan's weight plan differs from the user's:
 * continue, browse meal plans, or cancel. Each button goes through onAction, which sends one
 * analytics event, passes the chosen option to onActionListener and closes the sheet.
 */
package com.evdanor.itb.business.ui.mealplan

import app.analytics2.AnalyticsTracker2
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.evdanor.itb.business.R
import com.evdanor.itb.business.databinding.LossPlanMismatchBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.mealplan.callbacks.ChoiceVariantBase
import app.mealplan.callbacks.FirstOption
import app.mealplan.callbacks.SecondOption
import app.mealplan.callbacks.ThirdOption

class LossPlanMismatchFragment : BottomSheetDialogFragment() {
    /**
     * Set by the host; when it is null, the choice is still tracked and the sheet still dismissed.
     */
    var onActionListener: ((ChoiceVariantBase) -> Unit)? = null

    private lateinit var binding: LossPlanMismatchBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Stores the inflated binding in a field so that onViewCreated, which runs after this, can
        // wire up the buttons.
        return DataBindingUtil.inflate<LossPlanMismatchBinding>(inflater, R.layout.fragment_loss_plan_mismatch, container, false).apply {
            binding = this
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnContinue.setOnClickListener {
            onAction(ThirdOption.INSTANCE)
        }
        binding.btnBrowsePlans.setOnClickListener {
            onAction(FirstOption.INSTANCE)
        }
        binding.btnCancel.setOnClickListener {
            onAction(SecondOption.INSTANCE)
        }
    }

    fun onAction(action: ChoiceVariantBase) {
        // ThirdOption continues with the current loss plan, FirstOption browses the meal plans and
        // SecondOption cancels.
        val value = when (action) {
            is ThirdOption -> "continue"
            is FirstOption -> "browseMealPlans"
            else -> "canceled"
        }
        // Any ChoiceVariantBase other than ThirdOption or FirstOption is logged as canceled.
        AnalyticsTracker2.trackEventWithProps(
            "Track Meal Plan Different Weight Plan",
            org.json.JSONObject(mapOf("Weight Plan Meal Plan Mismatch Action" to value)),
        )
        // The listener runs before dismiss, while the sheet is still showing.
        onActionListener?.invoke(action)
        dismiss()
    }
}
