package com.teldaro

import android.app.Activity
import android.app.Application
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.work.workDataOf
import com.google.common.util.concurrent.Futures
import com.teldaro.internal.network.NetworkConfig
import com.teldaro.internal.network.responses.Details
import com.teldaro.internal.network.responses.EndCard
import com.teldaro.internal.network.responses.Option
import com.teldaro.internal.network.responses.Question
import com.teldaro.internal.network.responses.QuestionType
import com.teldaro.internal.ui.views.SurveyCallback
import com.teldaro.internal.ui.views.SurveyView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import stubs.surveys.SurveyHost
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SurveyJobsTest {
    private val host = SurveyHost()

    @After
    fun tearDown() {
        System.clearProperty("survey.base.url")
        host.stop()
    }

    private fun startHost() {
        host.start(0)
        host.addWorkspace("ws-1")
        System.setProperty("survey.base.url", host.baseUrl())
    }

    // The queued survey requests, run as WorkManager runs them: its worker factory makes the SDK's worker from the
    // queued data, and the result is the state WorkManager gives the work (a retry goes back to the queue).
    private fun runQueued(worker: String, key: String, json: String): WorkInfo.State {
        val app = RuntimeEnvironment.getApplication()
        val background = Executors.newSingleThreadExecutor()
        val params = WorkerParameters(UUID.randomUUID(), workDataOf(key to json), emptyList(), WorkerParameters.RuntimeExtras(),
            0, 0, background, WorkManagerTaskExecutor(background), WorkerFactory.getDefaultWorkerFactory(),
            { _, _, _ -> Futures.immediateFuture(null) }, { _, _, _ -> Futures.immediateFuture(null) })
        val result = WorkerFactory.getDefaultWorkerFactory()
            .createWorkerWithDefaultFallback(app, "com.teldaro.internal.network.delayed.$worker", params)!!
            .startWork().get(60, TimeUnit.SECONDS)
        background.shutdown()
        return when (result) {
            is ListenableWorker.Result.Success -> WorkInfo.State.SUCCEEDED
            is ListenableWorker.Result.Failure -> WorkInfo.State.FAILED
            else -> WorkInfo.State.ENQUEUED
        }
    }

    private fun metadata(workspace: String, createdAt: Long = System.currentTimeMillis()) =
        """{"survey":42,"authentication":"$workspace","visitor":"visitor-1","environment":"production","createdAt":$createdAt}"""

    private fun answer(uid: String, workspace: String, createdAt: Long = System.currentTimeMillis()) =
        """{"surveyAnswer":{"responses":[{"seenAt":1,"answeredAt":2,"questionId":7,"value":"Great"}],"responseGroupUid":"$uid"},""" +
            """"requestMetadata":${metadata(workspace, createdAt)}}"""

    // J57: a survey answer queued on the device reaches the survey host once, even when sent twice; a queued event
    // goes up marked as sent late.
    @Test
    fun aQueuedSurveyAnswerAndEventReachTheSurveyHost() {
        startHost()
        assertEquals(WorkInfo.State.SUCCEEDED, runQueued("SurveyAnswerWorker", "surveyAnswerWorkData", answer("rg-1", "ws-1")))
        assertEquals(WorkInfo.State.SUCCEEDED, runQueued("SurveyAnswerWorker", "surveyAnswerWorkData", answer("rg-1", "ws-1")))
        val answers = host.received("answers")
        assertEquals(1, answers.size)
        assertEquals("visitor-1", answers[0].visitor)
        val response = answers[0].body.asJsonObject["responses"].asJsonArray[0].asJsonObject
        assertEquals(7, response["questionId"].asInt)
        assertEquals("Great", response["value"].asString)

        val event = """{"event":{"name":"lunch_logged","occurredAt":5},"requestMetadata":${metadata("ws-1")}}"""
        assertEquals(WorkInfo.State.SUCCEEDED, runQueued("EventWorker", "eventWorkData", event))
        val sent = host.received("events").single().body.asJsonObject["events"].asJsonArray.single().asJsonObject
        assertEquals("lunch_logged", sent["name"].asString)
        assertTrue(sent["delayed"].asBoolean)
    }

    // A request queued more than a day ago is dropped unsent; one the host refuses (an unknown workspace) fails.
    @Test
    fun aStaleOrRefusedRequestFailsWithoutReachingTheHost() {
        startHost()
        val twoDaysAgo = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(2)
        assertEquals(WorkInfo.State.FAILED, runQueued("SurveyAnswerWorker", "surveyAnswerWorkData", answer("rg-2", "ws-1", twoDaysAgo)))
        assertEquals(WorkInfo.State.FAILED, runQueued("SurveyAnswerWorker", "surveyAnswerWorkData", answer("rg-3", "unknown")))
        assertTrue(host.received("answers").isEmpty())
    }

    // J57: a survey shows its questions one page at a time, each answer goes to the survey's callback, which
    // names the next page; after the last it shows the end card and closes itself.
    @Test
    fun aSurveyShowsItsQuestionsPageByPageThenItsEndCardAndCloses() {
        val activity = Robolectric.buildActivity(Activity::class.java).create().get()
        activity.setTheme(R.style.AppTheme)
        fun question(id: Int, text: String, vararg options: String) = Question(id, QuestionType.single,
            Details(text, null, null, options.mapIndexed { i, o -> Option(i, o, o.lowercase()) }, null))
        val answers = mutableListOf<String>()
        val pages = mutableListOf<Int>()
        var closedWith: Int? = -1
        val survey = SurveyView(activity)
        survey.surveyCallback = object : SurveyCallback {
            override fun onResponse(questionIndex: Int, response: Any, newResponseTime: Long): Int? {
                answers += (response as Option).label
                return if (questionIndex == 0) 1 else null
            }

            override fun onPageViewChanged(questionId: Int) {
                pages += questionId
            }

            override fun onCloseSurvey(questionId: Int?) {
                closedWith = questionId
            }
        }
        activity.setContentView(survey)
        survey.showQuestions(0, listOf(question(7, "How was lunch?", "Great", "Poor"), question(8, "Again tomorrow?", "Yes", "No")),
            EndCard("Thanks!", "See you tomorrow"))
        val dots = survey.findViewById<LinearLayout>(R.id.teldaro_page_control_container)!!
        assertEquals(2, dots.childCount)

        fun page(): View {
            val pages = survey.findViewById<android.widget.FrameLayout>(R.id.teldaro_view_container)!!
            return (0 until pages.childCount).map { pages.getChildAt(it) }.last { it.visibility == View.VISIBLE }
        }
        fun tap(label: String) {
            val buttons = page().findViewById<LinearLayout>(R.id.teldaro_answer_container)!!
            (0 until buttons.childCount).map { buttons.getChildAt(it) as TextView }.single { it.text == label }.performClick()
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        }
        assertEquals("How was lunch?", page().findViewById<TextView>(R.id.teldaro_question_text)!!.text.toString())
        tap("Great")
        assertEquals("Again tomorrow?", page().findViewById<TextView>(R.id.teldaro_question_text)!!.text.toString())
        tap("Yes")
        assertEquals("Thanks!", page().findViewById<TextView>(R.id.teldaro_end_card_headline)!!.text.toString())
        assertEquals(View.INVISIBLE, dots.visibility)
        assertEquals(listOf("Great", "Yes"), answers)
        assertEquals(listOf(7, 8), pages)
        assertEquals(-1, closedWith)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(null, closedWith)
    }
}
