/*
 * Checks one string field and returns null when it passes or a localized error message when it
 * fails; the type code picks the rule, and any code above 2 falls through to the email check.
 */
package app.forms

import android.content.Context
import android.util.Patterns
import com.selrovan.compose.R

class FieldValidator(
    private val context: android.content.Context,
    private val messageRes: Int,
    private val type: Int
) : (String) -> String? {

    constructor(minLength: Int, context: android.content.Context) :
            this(context, minLength, 0) // type = 0  => minLength

    override fun invoke(value: String): String? {
        return when (type) {
            // Here messageRes is read as the minimum length: with 8, "abc" (length 3) yields
            // min_length_error formatted with 8.
            0 -> if (value.length >= messageRes) null
            else context.getString(R.string.min_length_error, messageRes)

            1 -> if (value.isNotEmpty()) null
            else context.getString(messageRes)

            // The star quantifier lets an empty string pass.
            2 -> if (Regex("^[a-zA-Z0-9]*\$").matches(value)) null
            else context.getString(messageRes)

            else -> if (Patterns.EMAIL_ADDRESS.matcher(value).matches()) null
            else context.getString(messageRes)
        }
    }
}
