// Stand-in for the in-app survey SDK's (com.teldaro, not served) page of one question: its text and a button for
// each option; a tapped option is the answer.
package com.teldaro.internal.ui.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.teldaro.R
import com.teldaro.internal.network.responses.Question

internal class QuestionView(context: Context) : BaseSurveyLayout(context) {
    var questionCallback: ResponseCallback? = null
    var themeColor: String = defaultThemeColor
    var question: Question? = null
        set(value) {
            field = value
            findViewById<TextView>(R.id.teldaro_question_text)!!.text = value?.details?.message
            val answers = findViewById<LinearLayout>(R.id.teldaro_answer_container)!!
            answers.removeAllViews()
            value?.details?.options.orEmpty().forEach { option ->
                answers.addView(MaterialButton(context).apply {
                    text = option.label
                    backgroundTintList = ColorStateList.valueOf(Color.parseColor(themeColor))
                    setOnClickListener { questionCallback?.onResponse(option, System.currentTimeMillis()) }
                })
            }
        }

    override fun getRootLayoutToInflate() = R.layout.teldaro_view_question

    override fun initViews(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {}
}
