/*
 * Bottom sheet for choosing a serving quantity and size. initView must run before initClick,
 * because it binds the views that initClick uses. The arguments seed the option layout, whose
 * listener keeps the latest choice in fields. Done posts that choice under the "serving_option"
 * result key and dismisses the sheet.
 */
package com.evdanor.itb.business.ui.recipe

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.evdanor.itb.business.R
import com.evdanor.itb.common.base.BaseBottomDialogFragment
import com.evdanor.itb.common.utils.onThrottledClick as setOnClickListenerWithDebounce
import com.evdanor.itb.widget.DialogServingOptionLayout
import com.google.android.material.button.MaterialButton

class RecipeServingFragment : BaseBottomDialogFragment() {

    private lateinit var servingOption: DialogServingOptionLayout
    private lateinit var mbDone: MaterialButton
    /**
     * Holds the latest chosen quantity. initClick overwrites it from the arguments.
     */
    private var servingQuantity = 1.0
    private var servingSize: String? = null

    override fun getLayoutResId(): Int = R.layout.dialog_recipe_serving

    override fun initClick() {
        // Missing keys give defaults: getDouble gives 0.0, getBoolean false and getString null.
        val arguments = arguments ?: Bundle.EMPTY
        var fmCreate = false
        arguments.run {
            fmCreate = getBoolean("from_mealplan_create")
            servingQuantity = getDouble("serving_quantity")
            servingSize = getString("serving_size")
        }

        servingOption.run {
            // The third argument is true unless the sheet was opened from meal-plan creation.
            setServingData(servingQuantity, servingSize, !fmCreate)
            setServingSizeListener { quantity, size, _ ->
                servingQuantity = quantity
                servingSize = size
            }
        }

        mbDone.setOnClickListenerWithDebounce {
            // Disabled first, so a second tap cannot post the result again before dismissal.
            mbDone.isEnabled = false
            setFragmentResult(
                "serving_option",
                bundleOf(
                    "serving_quantity" to servingQuantity,
                    "serving_size" to servingSize,

                    )
            )
            dismiss()
        }
    }

    override fun initView(rootView: View) {
        servingOption = rootView.findViewById<DialogServingOptionLayout>(R.id.dol_content_serving)!!
        mbDone = rootView.findViewById<MaterialButton>(R.id.mb_serving_done)!!
    }

    fun setOnServingChangedListener(onServingChangedListener: OnServingChangedListener) {
        // The listener is not kept.
    }

    companion object {
        /**
         * Does not put "from_mealplan_create", so initClick reads false for it.
         */
        fun newInstance(servingQuantity: Double, servingSize: String?) = RecipeServingFragment().apply {
            arguments = bundleOf("serving_quantity" to servingQuantity, "serving_size" to servingSize)
        }
    }
}
