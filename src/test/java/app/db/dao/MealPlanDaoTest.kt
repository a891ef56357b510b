package app.db.dao

import android.app.Application
import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.entities.Recipe
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.entities.MealPlan
import com.evdanor.itb.common.entities.MealPlanItem
import com.evdanor.itb.common.entities.MealType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import storage.local.DatabaseProvider

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MealPlanDaoTest {

    @Test
    fun aStoredPlanComesBackWithItsItemsJoinedByType() {
        val db = DatabaseProvider.get()
        val user = User.createUserV2(1)
        db.userDao().insertUsers(user)
        db.foodDao().insertFoodList(listOf(Food().apply { id = "oat"; name = "Oatmeal" }))
        db.recipeDao().insertRecipes(listOf(Recipe().apply { id = "soup"; ownerId = user.id; name = "Soup" }))
        val dao = db.mealPlanDao()
        dao.insertMealPlan(MealPlan(id = "p1", title = "Week", startDate = null, tags = listOf("quick")))
        // insertIgnore leaves a stored plan as it is.
        dao.insertIgnore(MealPlan(id = "p1", title = "Other", startDate = null, tags = null))
        dao.insertMealPlanItems(listOf(
            MealPlanItem("p1", "oat", 1, 0, MealType.BREAKFAST, "cup", 1.5),
            MealPlanItem("p1", "soup", 0, 1, MealType.DINNER, "servings", 2.0),
        ))

        val plan = dao.getMealPlanSingle("p1", "u1").blockingGet()
        assertEquals("Week", plan.title)
        assertEquals(listOf("quick"), plan.tags)
        // An epoch start date reads back as none.
        assertNull(plan.startDate)
        assertEquals(listOf("Oatmeal"), plan.foods.map { it.food.name })
        assertEquals(listOf("Soup"), plan.customRecipes.map { it.recipe.name })
        assertEquals(MealType.DINNER, plan.customRecipes[0].mealPlanItem.meal)
        assertEquals(0, plan.customFoods.size + plan.recipes.size)

        // deleteById clears the plan's items; the plan row stays.
        dao.deleteById("p1")
        val cleared = dao.observeMealPlan("p1", "u1").blockingFirst()
        assertEquals(0, cleared.foods.size + cleared.customRecipes.size)
    }
}
