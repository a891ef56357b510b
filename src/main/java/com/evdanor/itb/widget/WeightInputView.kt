/*
 * Combines a numeric EditText and a unit label from an inflated layout into one weight field whose
 * value callers always get back in pounds. Setting weightUnit changes the label and rewrites any
 * typed number in the new unit. setWeightLbs goes the other way and shows a pounds value in the
 * current unit. validate parses the text, returns a State and turns the text red on bad input. The
 * inner focus listener resets that colour and passes focus events on to the listener given through
 * setOnFocusChangeListener.
 */
package com.evdanor.itb.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.util.AppUtils
import com.evdanor.itb.common.db.enums.WeightUnit
import logging.Logger2

class WeightInputView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    var weightUnit: WeightUnit = WeightUnit.POUNDS
        set(value) {
            // Returning on an unchanged unit keeps the typed number from being converted again.
            if (field == value) return

            // The old unit is kept before the field is overwritten, because calculateUnitChange
            // must read the text in the unit it was typed in.
            val oldUnit = field
            field = value
            val unitResource = when (value) {
                WeightUnit.POUNDS -> R.string.lbs
                WeightUnit.KILOGRAMS -> R.string.kg
                WeightUnit.STONES -> R.string.st
            }
            txtWeightUnit.setText(unitResource)

            // If there isn't a weight input already, don't calculate the new unit.
            if (etWeightInput.text.toString().isEmpty()) return

            // calculateUnitChange returns -1.0 when the text does not parse, so the negative check
            // leaves such text exactly as typed.
            val weight = calculateUnitChange(oldUnit, value)
            when {
                weight < 0 -> return
                else -> {
                    etWeightInput.setText(weight.toString())
                }
            }
        }

    /**
     * Holds the outside listener, which the EditText's own focus listener calls after its colour
     * reset.
     */
    private var weightInputFocusChangeListener: OnFocusChangeListener? = null
    private val txtWeightUnit: TextView
    private val etWeightInput: EditText
    private val normalStateColor: Int
    private val errorStateColor: Int

    init {
        errorStateColor = ContextCompat.getColor(context, R.color.red)
        normalStateColor = ContextCompat.getColor(context, R.color.calorie_command_1)

        LayoutInflater.from(context).inflate(R.layout.view_weight_input, this, true)
        // The !! makes a missing id in view_weight_input fail at construction rather than later.
        txtWeightUnit = findViewById<TextView>(R.id.lbl_weight_units)!!
        etWeightInput = findViewById<EditText>(R.id.et_input)!!
        txtWeightUnit.setText(R.string.lbs)
        // Gaining focus clears the red error colour that validate may have set, so the user sees
        // normal text while editing.
        etWeightInput.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                etWeightInput.setTextColor(normalStateColor)
            }

            weightInputFocusChangeListener?.onFocusChange(view, hasFocus)
        }
    }

    sealed class State {
        /**
         * The weight is in pounds whatever unit was on screen.
         */
        data class Success(val weightLbs: Double) : State()
        object InvalidInput : State()
        object Empty : State()
    }

    /**
     * Examples: "" gives Empty with normal colour, "abc" or "0" gives InvalidInput in red, and
     * "70" in KILOGRAMS gives Success with AppUtils' pounds value.
     */
    fun validate(): State {
        val weightInput = etWeightInput.text?.toString()
        val state = if (weightInput.isNullOrEmpty()) {
            State.Empty
        } else {
            // Validate input
            try {
                val weight = weightInput.toDouble()
                if (weight == 0.0) {
                    State.InvalidInput
                } else {
                    // Convert to lbs if in kg or stone
                    State.Success(AppUtils.toPounds(weight, weightUnit))
                }
            } catch (e: NumberFormatException) {
                State.InvalidInput
            }
        }

        // Only InvalidInput turns the text red; Empty and Success both restore the normal colour.
        if (state == State.InvalidInput) {
            etWeightInput.setTextColor(errorStateColor)
        } else {
            etWeightInput.setTextColor(normalStateColor)
        }
        return state
    }

    /**
     * The text is first brought to pounds from the old unit, then divided into the new one, so any
     * pair of units goes through one path.
     */
    private fun calculateUnitChange(oldUnit: WeightUnit, newUnit: WeightUnit): Double {
        val weight = try {
            etWeightInput.text.toString().toDouble()
        } catch (e: NumberFormatException) {
            // Do not change value if input is not a numerical or is empty
            Logger2.d(e, "failed to calculate new weight")
            return -1.0
        }

        // Convert the input weight to lbs
        val lbs = AppUtils.toPounds(weight, oldUnit)

        // Convert the lbs to the new weight unit
        return when (newUnit) {
            WeightUnit.POUNDS -> lbs
            // Example: 220.462 lbs becomes 100.0 kg, and 28 lbs becomes 2.0 st.
            WeightUnit.KILOGRAMS -> lbs / 2.20462
            WeightUnit.STONES -> lbs / 14
        }
    }

    fun needsFocus(inputMethodManager: InputMethodManager) {
        etWeightInput.requestFocus()
        // The cursor is placed after the last character before the keyboard is asked for.
        etWeightInput.setSelection(etWeightInput.text.length)
        inputMethodManager.showSoftInput(etWeightInput, InputMethodManager.SHOW_IMPLICIT)
    }

    fun setOnEditorActionListener(listener: TextView.OnEditorActionListener?) {
        etWeightInput.setOnEditorActionListener(listener)
    }

    /**
     * super is not called, so the listener hears focus changes of the inner EditText instead of
     * this layout.
     */
    override fun setOnFocusChangeListener(listener: OnFocusChangeListener?) {
        weightInputFocusChangeListener = listener
    }

    /**
     * null clears the field; otherwise pounds are divided into the shown unit, e.g. 28.0 with
     * STONES shows "2.0".
     */
    fun setWeightLbs(weight: Double?) {
        if (weight == null) {
            etWeightInput.setText("")
            return
        }

        val value = when (weightUnit) {
            WeightUnit.POUNDS -> weight
            WeightUnit.KILOGRAMS -> weight / 2.20462
            WeightUnit.STONES -> weight / 14
        }
        etWeightInput.setText(value.toString())
    }
}
