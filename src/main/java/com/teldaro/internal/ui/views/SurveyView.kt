/*
 * Shows a paged survey in which each page is one question, followed by an optional end card.
 * showQuestions stores the questions, builds one page dot per question and shows the starting
 * page. Each answer arrives through onResponse, and surveyCallback decides the next index. A
 * missing or out-of-range index leads to the end card, or closes the survey if there is no end
 * card. Switching pages fades the old page out and the survey back in. Reaching the end card hides
 * the controls and schedules a close one second later.
 */
package com.teldaro.internal.ui.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.google.android.material.button.MaterialButton
import com.teldaro.R
import com.teldaro.core.analytics.AnalyticsEvent
import com.teldaro.core.analytics.AnalyticsTracker
import com.teldaro.internal.network.RequestSender
import com.teldaro.internal.network.responses.EndCard
import com.teldaro.internal.network.responses.Question
import java.lang.ref.WeakReference

internal class SurveyView : BaseSurveyLayout, ResponseCallback {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    )

    var surveyCallback: SurveyCallback? = null
    var themeColor = defaultThemeColor

    private var endCard: EndCard? = null
    /**
     * -1 lies outside every questions.indices range, so PageViewFactory falls through to the end
     * card, or to null.
     */
    private val defaultQuestionIndex = -1

    /**
     * The dots are recoloured only when the index is in range. Out-of-range indices, such as -1
     * for the end card, leave the dots as they were.
     */
    private var questionIndex: Int = 0
        set(value) {
            field = value
            // Every dot is reset to grey first. If themeColor fails to parse, the error is
            // reported and the current dot also stays grey.
            if (value in questions.indices) {
                pageDots.forEach { pageIcon ->
                    pageIcon.imageTintList = ColorStateList.valueOf(defaultPageIconColor)
                }
                try {
                    pageDots[value].imageTintList = ColorStateList.valueOf(Color.parseColor(themeColor))
                } catch (e: Exception) {
                    RequestSender().notifyOfThrowable(e)
                }
            }
        }

    private var questions: List<Question> = listOf()
        set(value) {
            field = value
            addPageDots(value)
            updateViews()
        }

    /**
     * The loop is 1-based, so i == 1 is the first dot. For three questions it makes one themed dot
     * and two grey ones. An empty list gives the empty range 1..0 and no dots.
     */
    private fun addPageDots(questions: List<Question>) {
        for (i in 1..questions.size) {
            val pageIcon =
                ImageView(context).apply {
                    setImageDrawable(context.getDrawable(R.drawable.teldaro_page_dot_icon))
                }
            if (i == 1) {
                try {
                    pageIcon.imageTintList = ColorStateList.valueOf(Color.parseColor(themeColor))
                } catch (e: Exception) {
                    RequestSender().notifyOfThrowable(e)
                }
            } else {
                pageIcon.imageTintList = ColorStateList.valueOf(defaultPageIconColor)
            }
            pageDots.add(pageIcon)
            findViewById<LinearLayout>(R.id.teldaro_page_control_container)!!.addView(pageIcon)
        }
    }

    private var pageView: View? = null
    private val pageDots = mutableListOf<ImageView>()
    /**
     * Lazy, so the colour resource is resolved once, on first use, and then reused for every dot.
     */
    private val pageIconColorLazy = lazy { DefaultPageIconColor(this).greyColor }
    private val defaultPageIconColor by pageIconColorLazy

    override fun onResponse(response: Any, newResponseTime: Long) {
        // The current index goes to the callback. A null result, either from a missing callback or
        // from the callback itself, becomes defaultQuestionIndex, which moves to the end card.
        val newIndex = surveyCallback?.onResponse(questionIndex, response, newResponseTime)
        if (newIndex == null) {
            showPage(defaultQuestionIndex, pageView, questions, endCard)
        } else {
            showPage(newIndex, pageView, questions, endCard)
        }
    }

    /**
     * The questions and end card must be stored before showPage, because later answers reuse these
     * fields.
     */
    fun showQuestions(startingIndex: Int, questions: List<Question>, endCard: EndCard?) {
        this.questions = questions
        this.endCard = endCard
        showPage(startingIndex, pageView, questions, endCard)
    }

    override fun initViews(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        // The button is disabled on the first click so that close is not requested twice. Close is
        // reported only while a question page is showing.
        findViewById<MaterialButton>(R.id.teldaro_close_button)!!.setOnClickListener { closeButton ->
            closeButton.isEnabled = false
            if (pageView is QuestionView) {
                surveyCallback?.onCloseSurvey((pageView as QuestionView).question?.questionId)
            }
        }
    }

    /**
     * questionIndex is set before the page is built, so the dots update even when createPage ends
     * the survey. With no current page, the new page is added directly with no animation.
     */
    private fun showPage(index: Int, pageView: View?, questions: List<Question>, endCard: EndCard?) {
        questionIndex = index
        if (pageView == null) {
            createPage(index, questions, endCard)
        } else {
            transitionToPage(index, pageView, questions, endCard)
        }
    }

    private fun transitionToPage(index: Int, pageView: View, questions: List<Question>, endCard: EndCard?) {
        // Detaching the callback stops the outgoing page from sending more answers during its 200
        // ms fade.
        if (pageView is QuestionView) {
            pageView.questionCallback = null
        }
        pageView
            .animate()
            .alpha(0f)
            .setDuration(200)
            .withEndAction {
                pageView.visibility = View.GONE
                createPage(index, questions, endCard)
                // The whole survey view, not just the new page, is made transparent and then faded
                // back in after a 200 ms delay.
                alpha = 0f
                visibility = View.VISIBLE
                animate()
                    .alpha(1f)
                    .setDuration(200)
                    .setStartDelay(200)
                    .start()
            }.start()
    }

    /**
     * Returns null and closes the survey when the index matches no question and there is no end
     * card. For example, with three questions, index 3 and a null endCard, the survey closes.
     */
    private fun createPage(index: Int, questions: List<Question>, endCard: EndCard?): View? {
        val view = PageViewFactory(questions).createViewAt(index, endCard)
        if (view == null) {
            surveyCallback?.onCloseSurvey(null)
            return null
        }
        findViewById<FrameLayout>(R.id.teldaro_view_container)!!.addView(view)
        pageView = view
        if (view is QuestionView) {
            val questionId = view.question?.questionId
            // onPageViewChanged is skipped for questions without an id.
            if (questionId != null) {
                surveyCallback?.onPageViewChanged(questionId = questionId)
            }
        } else if (view is EndCardView) {
            findViewById<LinearLayout>(R.id.teldaro_page_control_container)!!.visibility = View.INVISIBLE
            findViewById<MaterialButton>(R.id.teldaro_close_button)!!.visibility = View.INVISIBLE

            // The pending close holds the callback only weakly, so the delayed task does not keep
            // it alive. SurveyCloseRunnable stops the timer that starts here.
            val surveyCallbackWeakRef = WeakReference(surveyCallback)
            AnalyticsTracker.startTimer(AnalyticsEvent.FINISH_SURVEY_TO_SURVEY_CLOSED)
            // Close the survey shortly after the end card has been shown
            Handler().postDelayed(SurveyCloseRunnable(surveyCallbackWeakRef), 1000L)
        }

        return view
    }

    override fun getRootLayoutToInflate(): Int {
        return R.layout.teldaro_view_survey
    }

    /**
     * An inner class, so it can read the survey's context and themeColor. A question index takes
     * priority over the end card.
     */
    private inner class PageViewFactory(private val questions: List<Question>) {

        fun createViewAt(index: Int, endCard: EndCard?): BaseSurveyLayout? {
            return when {
                index in questions.indices -> {
                    QuestionView(context).apply {
                        questionCallback = this@SurveyView
                        themeColor = this@SurveyView.themeColor
                        question = questions[index]
                    }
                }
                endCard != null -> {
                    EndCardView(context).apply {
                        themeColor = this@SurveyView.themeColor
                        this.endCard = endCard
                    }
                }
                else -> {
                    null
                }
            }
        }
    }
}
