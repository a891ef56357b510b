/*
 * Bottom dialog that preselects the date passed through newInstance and closes when a date is
 * picked or Done is tapped.
 */
package com.evdanor.itb.business.ui.recipe

import android.view.View
import com.evdanor.itb.business.R
import com.evdanor.itb.common.base.BaseBottomDialogFragment
import com.evdanor.itb.common.utils.click
import com.evdanor.itb.widget.DialogDateOptionLayout
import com.google.android.material.button.MaterialButton
import org.joda.time.DateTime

class RecipeDateFragment : BaseBottomDialogFragment() {
    private lateinit var mbDone: MaterialButton
    private lateinit var dateOption: DialogDateOptionLayout

    override fun getLayoutResId(): Int {
        return R.layout.dialog_recipe_date
    }

    override fun initView(rootView: View) {
        mbDone = rootView.findViewById<MaterialButton>(R.id.mb_serving_done)!!
        dateOption = rootView.findViewById<DialogDateOptionLayout>(R.id.dol_content_date)!!
    }

    override fun initClick() {
        // Requires the "selected_date" DateTime that newInstance stores; it is formatted as
        // yyyy-MM-dd for the option layout's default selection.
        val date = arguments?.getSerializable("selected_date") as DateTime
        val currentDay = date.toString("yyyy-MM-dd")
        dateOption.setDefaultSelected(currentDay)
        // Picking a date only dismisses the dialog, and dismissAllowingStateLoss does not throw if
        // the host has already saved its state.
        dateOption.setOnDateSelectedListener { _, _, _, _ ->
            dismissAllowingStateLoss()
        }

        mbDone.click {
            dismissAllowingStateLoss()
        }
    }

    // The listener is not stored.
    fun setOnDateChangedListener(onDateChangedListener: OnDateChangedListener) {
    }

    companion object {
        fun newInstance(date: DateTime) = RecipeDateFragment().apply {
            arguments = androidx.core.os.bundleOf("selected_date" to date)
        }
    }
}
