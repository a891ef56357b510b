package com.evdanor.itb.business.ui.progress

import android.view.ContextThemeWrapper
import android.widget.TextView
import api2.ApiClient
import com.evdanor.itb.business.R
import com.evdanor.itb.business.repository.ProgressRepository
import com.evdanor.itb.business.repository.TrackerRepository
import com.evdanor.itb.business.repository.UserRepository
import com.evdanor.itb.common.db.entities.Progress
import com.evdanor.itb.common.db.entities.TrackerItem
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.db.enums.DiaryEntryType
import com.evdanor.itb.common.db.enums.MealPlan2
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class ProgressCardsTest {
    private val server = StubServer()

    @Before
    fun setUp() {
        server.start(0)
        System.setProperty("api.base.url", server.baseUrl())
    }

    @After
    fun tearDown() {
        System.clearProperty("api.base.url")
        server.stop()
    }

    // J33: the weight, food and activity the user logged this week fill the progress tab's cards for the
    // date-range layout's default range (the last seven days), a day with no weigh-in carrying
    // the last weight and a day with no food counting zero.
    @Test
    fun theWeeksLoggedWeightFoodAndActivityFillTheProgressCards() {
        val koin = GlobalContext.get()
        koin.get<ApiClient>().initialize()
        val user = koin.get<UserRepository>().createAccount(User().apply {
            email = "pg@example.com"
            password = "pw-3"
            lossPlan = MealPlan2.CALORIE_COMMAND
            startWeightLbs = 200.0
            goalWeightLbs = 170.0
        }).blockingGet()
        val tracker = koin.get<TrackerRepository>()
        val first = DateTime.now().withTimeAtStartOfDay().minusDays(6)
        fun weighIn(id: String, day: Int, lbs: Double) = tracker.saveProgress(Progress().apply {
            this.id = id
            userId = user.id
            trackerDate = first.plusDays(day).plusHours(7)
            weightLbs = lbs
        }, user).blockingFirst()
        fun eat(id: String, day: Int, meal: DiaryEntryType, points: Double) = tracker.saveTrackerItem(TrackerItem().apply {
            this.id = id
            userId = user.id
            plan = user.lossPlan
            trackerType = meal
            trackerDate = first.plusDays(day).plusHours(12)
            name = id
            this.points = points
        }).blockingAwait()
        weighIn("w1", 0, 198.0)
        weighIn("w2", 3, 195.0)
        eat("oats", 1, DiaryEntryType.BREAKFAST, 300.0)
        eat("soup", 1, DiaryEntryType.LUNCH, 200.0)
        eat("pasta", 2, DiaryEntryType.DINNER, 700.0)
        eat("walk", 2, DiaryEntryType.ACTIVITY, 150.0)

        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val range = DateRangeLayout(context)
        val repository = koin.get<ProgressRepository>()
        val weight = ProgressWeightLayout(context)
        weight.setFilledData(repository.getWeightFilledData(range.startDate, range.endDate).blockingFirst(), range.dateRangeType)
        val food = ProgressFoodLayout(context)
        food.setFilledData(repository.getFoodFilledData(range.startDate, range.endDate).blockingFirst(), range.dateRangeType)
        val activity = ProgressActivityLayout(context)
        activity.setFilledData(repository.getActivityFilledData(range.startDate, range.endDate).blockingFirst(), range.dateRangeType)

        val weights = weight.findViewById<LineChart>(R.id.line_chart)!!.data.dataSets[0].entries.map { it.b() }
        assertEquals(listOf(198f, 198f, 198f, 195f, 195f, 195f, 195f), weights)
        val days = food.findViewById<BarChart>(R.id.bar_chart)!!.data.dataSets[0].entries.map { it.b() }
        assertEquals(listOf(0f, 500f, 700f, 0f, 0f, 0f, 0f).reversed(), days)
        val moved = activity.findViewById<BarChart>(R.id.bar_chart)!!.data.dataSets[0].entries.map { it.b() }
        assertEquals(listOf(0f, 0f, 150f, 0f, 0f, 0f, 0f).reversed(), moved)
        assertEquals("171.4", food.findViewById<TextView>(R.id.tv_avg_points_value_1)!!.text.toString())
    }
}
