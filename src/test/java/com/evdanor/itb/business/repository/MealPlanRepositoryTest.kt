package com.evdanor.itb.business.repository

import api2.ApiClient
import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.entities.FoodWithServings
import com.evdanor.itb.common.entities.MealPlan
import com.evdanor.itb.common.entities.MealPlanCategory
import com.evdanor.itb.common.entities.MealPlanItem
import com.evdanor.itb.common.entities.MealType
import com.evdanor.itb.common.utils.ChecklistPrefsHolder
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNull
import app.mealplan.request.FollowMealPlanRequest
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import storage.local.DatabaseProvider
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class MealPlanRepositoryTest {
    private val server = StubServer()

    @After
    fun tearDown() {
        ChecklistPrefsHolder.defaultInstance.clear()
        System.clearProperty("api.base.url")
        server.stop()
    }

    // J32 create a meal plan: saving stores the plan, its items and its foods (stamped with the user);
    // saving again without a start date keeps the stored one; a plan the server can't give opens from the device.
    @Test
    fun savedPlanKeepsItsStartDateAndOpensFromTheDevice() {
        RuntimeEnvironment.getApplication()
        server.start(0)
        System.setProperty("api.base.url", server.baseUrl())
        val user = User.createUserV2(1).also { DatabaseProvider.get().userDao().insertUsers(it) }
        ChecklistPrefsHolder.defaultInstance.serverUserId = user.id
        val repository = GlobalContext.get().get<MealPlanRepository>()
        val start = DateTime(2026, 3, 2, 0, 0)
        fun plan(startDate: DateTime?) = MealPlan(id = "create", title = "Week", startDate = startDate, tags = null, days = 1).apply {
            foods = listOf(FoodWithServings().apply {
                food = Food().apply { id = "oat"; name = "Oatmeal" }
                mealPlanItem = MealPlanItem("create", "oat", 1, 0, MealType.BREAKFAST, "cup", 1.5)
            })
        }
        repository.saveMealPlan(plan(start)).blockingGet()
        repository.saveMealPlan(plan(null)).blockingGet()

        val stored = repository.fetchMealPlan("create").blockingFirst()
        assertEquals(start, stored.startDate)
        assertEquals(listOf("Oatmeal"), stored.foods.map { it.food.name })
        val food = DatabaseProvider.get().foodDao().getFoodById("oat")!!
        assertEquals(user.id, food.userId)
        assertTrue(food.isSynced)
    }

    // J30/J31 on the server: a plan sent as the app's edit body is one of my plans, with the start date once
    // followed and its foods; fetching it stores it with its foods and items on the device; following it through
    // the repository makes it the active plan that the current plan reads; its grocery list sums each food, and
    // search finds it.
    @Test
    fun followedPlanIsMineAndOpensWithItsFoodsAndGroceries() {
        RuntimeEnvironment.getApplication()
        server.start(0)
        System.setProperty("api.base.url", server.baseUrl())
        val koin = GlobalContext.get()
        val client = koin.get<ApiClient>().also { it.initialize() }
        val me = koin.get<UserRepository>().createAccount(User().apply { email = "mp@example.com"; password = "pw-4" }).blockingGet()
        val api = client.api
        val oat = api.createFood(Food().apply { name = "Oatmeal"; servingSize = "cup"; servingQuantity = 1.0 }).blockingFirst()
        fun item(day: Int, meal: MealType) = FoodWithServings().apply {
            food = oat
            mealPlanItem = MealPlanItem("new", oat.id, 1, day, meal, "cup", 1.5)
        }
        val draft = MealPlan(id = "new", title = "Oat week", startDate = null, tags = listOf("breakfast"), days = 2)
            .apply { foods = listOf(item(0, MealType.BREAKFAST), item(1, MealType.BREAKFAST)) }
        val id = api.createMealPlan(draft.toEditBody()).blockingGet().id
        val repository = koin.get<MealPlanRepository>()
        assertNull(repository.getMealPlansRx(1, null).blockingGet().single().startDate)

        val start = DateTime(2026, 3, 2, 0, 0)
        api.followMealPlan(FollowMealPlanRequest(id, start)).blockingGet()
        val mine = api.getMealPlans(MealPlanCategory.MINE, 1).blockingGet().single()
        assertEquals(start.millis, mine.startDate!!.millis)
        val fetched = repository.fetchMealPlan(id).blockingFirst()
        assertEquals(listOf("Oatmeal", "Oatmeal"), fetched.foods.map { it.food.name })
        val stored = repository.mealPlanDao.getMealPlanSingle(id, repository.preferenceUtil.accessToken).blockingGet()
        assertEquals(listOf("Oatmeal" to 0, "Oatmeal" to 1), stored.foods.map { it.food.name to it.mealPlanItem.day })
        repository.saveMealPlan(fetched).blockingGet()
        assertEquals(id, repository.preferenceUtil.getString("mealPlanId", null))
        var waited = 0
        while (repository.mealPlanSubject.value?.id != id && waited++ < 100) { Thread.sleep(100); ShadowLooper.idleMainLooper() }
        assertEquals(listOf("Oatmeal", "Oatmeal"), repository.mealPlanSubject.value!!.foods.map { it.food.name })
        assertEquals(3.0, api.getMealPlanGroceries(id).blockingGet().single().groceryItems.single().amount!!, 0.0)
        assertEquals(listOf(id), api.searchMealPlans("oat", emptyList(), listOf("NONE"), 1).blockingGet().map { it.id })
        // The community profile reads a user through getUser.
        val profile = repository.getUser(me.id).apply { observeForever {} }
        while (profile.value == null && waited++ < 200) { Thread.sleep(50); ShadowLooper.idleMainLooper() }
        assertEquals(me.id, profile.value!!.id)
    }
}
