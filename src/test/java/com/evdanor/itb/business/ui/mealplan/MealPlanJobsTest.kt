package com.evdanor.itb.business.ui.mealplan

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.room.RoomSQLiteQuery
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.db.dao.GroceryListItemsCallable
import com.evdanor.itb.common.entities.GroceryListItem
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import api2.Loaders
import app.adapters.DateTimeAdapter
import app.db.dao.SubscriptionDao
import app.mealplan.request.FollowMealPlanRequest
import app.mealplan.request.PostMealPlanRequest
import com.evdanor.itb.business.R
import com.evdanor.itb.business.repository.MealPlanRepository
import com.evdanor.itb.business.repository.UserRepository
import com.evdanor.itb.business.ui.DeepLinkActivity
import com.evdanor.itb.common.R as CommonR
import com.evdanor.itb.common.base.FragmentsActivity
import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.db.entities.Subscription
import com.evdanor.itb.common.db.entities.TrackerItem
import com.evdanor.itb.common.db.enums.DiaryEntryType
import com.evdanor.itb.common.db.enums.MealPlan2
import com.evdanor.itb.business.ui.home.HomeFragment
import com.evdanor.itb.business.ui.home.HomeTrackerScrollFragment
import com.evdanor.itb.business.databinding.FragmentLoginBinding
import kotlinx.coroutines.runBlocking
import storage.local.DatabaseProvider
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.entities.FoodWithServings
import com.evdanor.itb.common.entities.MealPlan
import com.evdanor.itb.common.entities.MealPlanItem
import com.evdanor.itb.common.entities.MealPlanType
import com.evdanor.itb.common.entities.MealType
import com.evdanor.itb.common.entities.SpoonacularWithServings
import com.evdanor.itb.common.db.entities.SpoonacularRecipe
import com.quabetro.spoonacular.detail.SpoonacularDetailFragment
import com.evdanor.itb.common.utils.ChecklistPrefsHolder
import com.google.android.material.tabs.TabLayout
import com.google.gson.GsonBuilder
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StubServer
import java.time.Duration

/** Meal plans (J30, J31) from the program's start: a link opens them on home, on the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class MealPlanJobsTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = StubServer()

    @Before
    fun setUp() {
        server.start(0)
        System.setProperty("api.base.url", server.baseUrl())
        Loaders.loader.initialize()
    }

    /** The activities a test started; closed after it. */
    private val started = mutableListOf<org.robolectric.android.controller.ActivityController<out Activity>>()

    @After
    fun tearDown() {
        started.asReversed().forEach { it.pause().stop().destroy() }
        idle(1000)
        ChecklistPrefsHolder.defaultInstance.clear()
        System.clearProperty("api.base.url")
        server.stop()
    }

    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** The link opened as the host delivers it; gives the screen on top once [shown] holds for it (up to 60 s). */
    private fun openLink(path: String, shown: (Fragment?) -> Boolean): Fragment {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("${app.getString(CommonR.string.app_scheme)}://$path"))
        Robolectric.buildActivity(FragmentActivity::class.java).setup()
        Robolectric.buildActivity(DeepLinkActivity::class.java, link).setup()
        val screen = Robolectric.buildActivity(FragmentsActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // A fresh user's first home shows the quick tip in the link's place: the user skips it and opens the link again.
        if (testing.skipQuickTip(screen)) return openLink(path, shown)
        return waitFor(path) { screen.supportFragmentManager.findFragmentById(CommonR.id.activity_container)?.takeIf(shown) }
    }

    private fun <T : Any> waitFor(what: String, value: () -> T?): T {
        val end = System.currentTimeMillis() + 60_000
        while (true) {
            value()?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            idle(50)
            Thread.sleep(20)
        }
    }

    /** Launches each started activity in turn from this intent; gives the last one, the screen reached. */
    private fun follow(first: Intent?): FragmentActivity {
        var intent = first
        var screen: Activity? = null
        while (intent != null) {
            val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            screen = Robolectric.buildActivity(type, intent).also { started += it }.setup().get()
            idle(2000)
            intent = shadowOf(app).nextStartedActivity
        }
        return screen as FragmentActivity
    }

    private fun shown(host: FragmentActivity) = host.supportFragmentManager.findFragmentById(CommonR.id.activity_container)

    private fun views(view: View): List<View> =
        listOf(view) + if (view is android.view.ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    private fun <T : TextView> Fragment.text(id: Int) = requireView().findViewById<T>(id)?.text?.toString()

    // J31: a plan opened by its link shows its days and its grocery list, which sums its foods and stores a tick;
    // following it offers the upgrade to a user without Pro; a Pro user follows it from today (the server and the device
    // store it as the active plan) from the day picked in the start date sheet; the meal plans link then shows it as the
    // user's plan.
    @Test
    fun aPlanOpenedByItsLinkIsFollowedAndShowsItsGroceries() {
        val account = User.createUserV2(1).apply { email = "plan@example.com"; password = "pw-1"; birthDate = DateTime(1990, 5, 17, 0, 0) }
        server.store().createAccount(GsonBuilder().registerTypeAdapter(DateTime::class.java, DateTimeAdapter()).create()
            .toJsonTree(account).asJsonObject)
        val users = GlobalContext.get().get<UserRepository>()
        users.login("plan@example.com", "pw-1", null).blockingGet()
        val api = Loaders.loader.api
        val oat = api.createFood(Food().apply { name = "Oatmeal"; servingSize = "cup"; servingQuantity = 1.0 }).blockingFirst()
        fun item(day: Int) = FoodWithServings().apply {
            food = oat
            mealPlanItem = MealPlanItem("new", oat.id, 1, day, MealType.BREAKFAST, "cup", 1.5)
        }
        val id = api.createMealPlan(MealPlan(id = "new", title = "Oat week", startDate = null, tags = null, days = 2)
            .apply { foods = listOf(item(0), item(1)) }.toEditBody()).blockingGet().id

        val details = openLink("mealplans?id=$id") { (it as? MealPlanDetailsFragment)?.text<TextView>(R.id.tv_name) == "Oat week" }
        val list = details.requireView().findViewById<RecyclerView>(R.id.rv_items)!!
        waitFor("the plan's days") { list.adapter?.itemCount?.takeIf { it == 2 } }

        details.requireView().findViewById<TabLayout>(R.id.tab_layout)!!.getTabAt(2)!!.select()
        waitFor("the grocery list") { list.adapter?.takeIf { it.itemCount == 1 } }
        idle(100)
        assertEquals("Oatmeal", list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.tv_name)?.text)
        assertEquals("3 cup", list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.tv_amount_units)?.text)
        val repository = GlobalContext.get().get<MealPlanRepository>()
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<CheckBox>(R.id.chck_grocery_item)!!.performClick()
        val stored = RoomSQLiteQuery.acquire("SELECT * FROM GroceryListItem WHERE mealPlanId = ?", 1).apply { bindString(1, id) }
        waitFor("the ticked grocery") {
            (GroceryListItemsCallable(repository.groceriesDao, stored, 0).call() as List<*>).filterIsInstance<GroceryListItem>()
                .singleOrNull { it.isChecked }
        }

        // Following is Pro: the billing stand-in answers unpaid, so the upgrade offer shows.
        val start = details.requireView().findViewById<TextView>(R.id.btn_action)!!
        start.performClick()
        (waitFor("the upgrade offer") { details.childFragmentManager.findFragmentByTag("meal_plan_upgrade_dialog") } as MealPlanUpgradeDialogFragment).dismiss()
        users.setUser(users.getCachedUser()!!.apply { subscription = Subscription(id).apply { pro = true } })
        waitFor("the Pro user") { users.user?.isPro?.takeIf { it } }
        idle(500)
        start.performClick()
        // The start date sheet: a day of the shown month picked there starts the plan.
        val sheet = waitFor("the start date sheet") { details.childFragmentManager.findFragmentByTag("menu") as? MealPlanDateBottomSheet }
        idle(500)
        val today = java.time.LocalDate.now()
        val day = if (today.plusDays(1).month == today.month) today.plusDays(1) else today.minusDays(1)
        val calendar = sheet.binding.calendarView
        waitFor("the day cell") { views(calendar).firstOrNull { it is TextView && it.isShown && it.text == "${day.dayOfMonth}" } }
            .let { it.parent as View }.performClick()
        idle(200)
        sheet.binding.saveButton.performClick()
        waitFor("the followed plan") { repository.preferenceUtil.getString("mealPlanId", null)?.takeIf { it == id } }
        val followed = api.getMealPlan(id).blockingGet().startDate!!
        assertEquals(day.toString(), followed.toLocalDate().toString())

        val plans = openLink("mealplans") { it is HomeMealPlansFragment }
        val mine = waitFor("the user's plan shown") {
            plans.childFragmentManager.fragments.filterIsInstance<MealPlanDetailsFragment>().firstOrNull()
                ?.takeIf { it.text<TextView>(R.id.tv_name) == "Oat week" && it.isVisible }
        }

        // The plan's menu edits it: the form's start date row opens the date sheet, and the day picked there is the
        // plan's new start on the server once the form is saved.
        mine.requireView().findViewById<View>(R.id.bt_overflow_menu)!!.performClick()
        waitFor("the menu") { (mine.childFragmentManager.findFragmentByTag("menu") as? MealPlanOverflowMenuFragment)?.view }
            .findViewById<View>(R.id.bt_edit_mealplan)!!.performClick()
        val host = plans.requireActivity()
        val form = waitFor("the edit form") { shown(host) as? MealPlanCreateFragment }
        form.requireView().findViewById<View>(R.id.fl_mealplan_startdate)!!.performClick()
        val dates = waitFor("the date sheet") { form.childFragmentManager.findFragmentByTag("menu") as? MealPlanDateBottomSheet }
        idle(500)
        val later = if (day.plusDays(1).month == day.month) day.plusDays(1) else day.minusDays(1)
        waitFor("the new day's cell") { views(dates.binding.calendarView).firstOrNull { it is TextView && it.isShown && it.text == "${later.dayOfMonth}" } }
            .let { it.parent as View }.performClick()
        idle(200)
        dates.binding.saveButton.performClick()
        idle(500)
        form.requireView().findViewById<View>(R.id.bt_save_mealplan)!!.performClick()
        waitFor("the new start") { api.getMealPlan(id).blockingGet().startDate?.toLocalDate()?.toString()?.takeIf { it == later.toString() } }
        waitFor("the form closed") { shown(host) as? HomeMealPlansFragment }

        // The plan's menu stops it: neither the server nor the device holds it as followed, and the browse tab shows.
        mine.requireView().findViewById<View>(R.id.bt_overflow_menu)!!.performClick()
        waitFor("the menu") { (mine.childFragmentManager.findFragmentByTag("menu") as? MealPlanOverflowMenuFragment)?.view }
            .findViewById<View>(R.id.bt_stop_using_mealplan)!!.performClick()
        waitFor("the plan stopped") { repository.preferenceUtil.getString("mealPlanId", null).isNullOrEmpty().takeIf { it } }
        assertEquals(null, api.getMealPlan(id).blockingGet().startDate)
        waitFor("the browse tab") { plans.childFragmentManager.fragments.filterIsInstance<ExploreMealPlansFragment>().firstOrNull()?.takeIf { it.isVisible } }
    }

    // J30: a user who follows no plan lands on the browse tab, whose sections list another user's public plan; a search
    // for it lists it in the sections' place, and its card opens the plan.
    @Test
    @Config(qualifiers = "w360dp-h1800dp-xhdpi")
    fun browseListsPublicPlansAndASearchOpensOne() {
        val gson = GsonBuilder().registerTypeAdapter(DateTime::class.java, DateTimeAdapter()).create()
        for (email in listOf("creator@example.com", "explorer@example.com")) {
            server.store().createAccount(gson.toJsonTree(User.createUserV2(1).apply {
                this.email = email; password = "pw-1"; birthDate = DateTime(1990, 5, 17, 0, 0)
            }).asJsonObject)
        }
        val users = GlobalContext.get().get<UserRepository>()
        users.login("creator@example.com", "pw-1", null).blockingGet()
        val api = Loaders.loader.api
        val oat = api.createFood(Food().apply { name = "Oatmeal"; servingSize = "cup"; servingQuantity = 1.0 }).blockingFirst()
        api.createMealPlan(MealPlan(id = "new", title = "Oat week", startDate = null, tags = null, days = 1).apply {
            foods = listOf(FoodWithServings().apply { food = oat; mealPlanItem = MealPlanItem("new", oat.id, 1, 0, MealType.BREAKFAST, "cup", 1.0) })
        }.toEditBody()).blockingGet()
        // The search keeps to the user's own loss plan (a new user's is Calorie Command).
        api.createMealPlan(MealPlan(id = "new", title = "Rice days", plan = MealPlanType.CALORIES, startDate = null, tags = null, days = 1).toEditBody()).blockingGet()
        api.createMealPlan(MealPlan(id = "new", title = "Rice keto", plan = MealPlanType.KETO, startDate = null, tags = null, days = 1).toEditBody()).blockingGet()
        users.login("explorer@example.com", "pw-1", null).blockingGet()

        val plans = openLink("mealplans") { it is HomeMealPlansFragment }
        val explore = waitFor("the browse tab") {
            plans.childFragmentManager.fragments.filterIsInstance<ExploreMealPlansFragment>().firstOrNull()?.takeIf { it.isVisible }
        }
        val list = explore.requireView().findViewById<RecyclerView>(R.id.rv_explore)!!
        fun card(title: String) = views(list).firstOrNull { it is TextView && it.isShown && it.text == title }
        waitFor("the featured plan") { card("Oat week") }
        assertTrue(views(list).any { it is TextView && it.isShown && it.text == app.getString(R.string.featured) })

        explore.requireView().findViewById<TextView>(R.id.et_search)!!.text = "rice"
        waitFor("the search result") { card("Rice days")?.takeIf { card("Oat week") == null } }
        assertEquals(null, card("Rice keto"))
        views(list).first { it.id == R.id.card_root && it.isShown }.performClick()
        waitFor("the plan opened") { (shown(explore.requireActivity()) as? MealPlanDetailsFragment)?.takeIf { it.text<TextView>(R.id.tv_name) == "Rice days" } }
    }

    // J30: a section with more plans than its five cards offers See all, which lists the whole category; the creators'
    // See all lists every creator, and a creator's row opens the profile.
    @Test
    @Config(qualifiers = "w360dp-h1800dp-xhdpi")
    fun seeAllListsTheCategoryAndTheCreators() {
        val gson = GsonBuilder().registerTypeAdapter(DateTime::class.java, DateTimeAdapter()).create()
        val users = GlobalContext.get().get<UserRepository>()
        val api = Loaders.loader.api
        for (n in 1..7) {
            server.store().createAccount(gson.toJsonTree(User.createUserV2(1).apply {
                email = "cook$n@example.com"; password = "pw-1"; birthDate = DateTime(1990, 5, 17, 0, 0)
            }).asJsonObject)
            users.login("cook$n@example.com", "pw-1", null).blockingGet()
            if (n == 7) break
            val oat = api.createFood(Food().apply { name = "Oatmeal"; servingSize = "cup"; servingQuantity = 1.0 }).blockingFirst()
            api.createMealPlan(MealPlan(id = "new", title = "Plan $n", startDate = null, tags = null, days = 1).apply {
                foods = listOf(FoodWithServings().apply { food = oat; mealPlanItem = MealPlanItem("new", oat.id, 1, 0, MealType.BREAKFAST, "cup", 1.0) })
            }.toEditBody()).blockingGet()
        }

        val plans = openLink("mealplans") { it is HomeMealPlansFragment }
        val explore = waitFor("the browse tab") {
            plans.childFragmentManager.fragments.filterIsInstance<ExploreMealPlansFragment>().firstOrNull()?.takeIf { it.isVisible }
        }
        val list = explore.requireView().findViewById<RecyclerView>(R.id.rv_explore)!!
        fun seeAll() = views(list).filter { it.id == R.id.tv_see_all && it.isShown }
        waitFor("the sections' See all") { seeAll().takeIf { it.size == 4 } }.first().performClick()
        val host = explore.requireActivity()
        val featured = waitFor("the featured list") { shown(host) as? MealPlansCategoryFragment }
        val all = featured.requireView().findViewById<RecyclerView>(R.id.rv_meal_plans)!!
        waitFor("all six plans") { all.adapter?.itemCount?.takeIf { it == 6 } }
        idle(100)
        assertTrue(views(all).any { it is TextView && it.isShown && it.text == "Plan 6" })
        host.onBackPressedDispatcher.onBackPressed()
        val again = waitFor("the browse tab again") {
            (shown(host) as? HomeMealPlansFragment)?.childFragmentManager?.fragments?.filterIsInstance<ExploreMealPlansFragment>()
                ?.firstOrNull()?.view?.findViewById<RecyclerView>(R.id.rv_explore)?.takeIf { it.isShown }
        }
        waitFor("the creators' See all") { views(again).filter { it.id == R.id.tv_see_all && it.isShown }.getOrNull(1) }.performClick()
        val creators = waitFor("the creators list") { shown(host) as? MealPlanCreatorsFragment }
        val rows = creators.requireView().findViewById<RecyclerView>(R.id.rv_meal_plan_creators)!!
        waitFor("all six creators") { rows.adapter?.itemCount?.takeIf { it == 6 } }
        waitFor("the first creator's row") { rows.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        waitFor("the creator's profile") { shown(host) as? com.evdanor.itb.business.ui.community.UserProfileFragment }
    }

    // J30: a user without Pro takes the browse tab's upgrade offer, which opens the upgrade screen.
    @Test
    fun theBrowseTabsUpgradeOfferOpensTheUpgradeScreen() {
        server.store().createAccount(GsonBuilder().registerTypeAdapter(DateTime::class.java, DateTimeAdapter()).create()
            .toJsonTree(User.createUserV2(1).apply { email = "free@example.com"; password = "pw-1"; birthDate = DateTime(1990, 5, 17, 0, 0) }).asJsonObject)
        GlobalContext.get().get<UserRepository>().login("free@example.com", "pw-1", null).blockingGet()
        val plans = openLink("mealplans") { it is HomeMealPlansFragment }
        val explore = waitFor("the browse tab") {
            plans.childFragmentManager.fragments.filterIsInstance<ExploreMealPlansFragment>().firstOrNull()?.takeIf { it.isVisible }
        }
        explore.requireView().findViewById<View>(R.id.ib_button_add)!!.performClick()
        val offer = waitFor("the upgrade offer") {
            (explore.childFragmentManager.findFragmentByTag("meal_plan_upgrade_dialog") as MealPlanUpgradeDialogFragment?)?.takeIf { it.view != null }
        }
        val host = explore.requireActivity()
        offer.requireView().performClick()
        waitFor("the upgrade screen") { shown(host) as? com.evdanor.itb.business.ui.upgradepro.UpgradeProFragment }
    }

    // J32: the browse tab's add button offers the upgrade to a user without Pro, who also sees the upgrade banner; for a
    // Pro user it opens the create form,
    // which the server refuses without a name and which saves a named plan, with the loss plan picked in its sheet, as the
    // user's own, then opens it in its edit mode, where a day and a food are added (a long press removes the food, which
    // is added again) and Create stores them.
    @Test
    fun createButtonSavesANamedPlanForPro() {
        server.store().createAccount(GsonBuilder().registerTypeAdapter(DateTime::class.java, DateTimeAdapter()).create()
            .toJsonTree(User.createUserV2(1).apply { email = "maker@example.com"; password = "pw-1"; birthDate = DateTime(1990, 5, 17, 0, 0) }).asJsonObject)
        val users = GlobalContext.get().get<UserRepository>()
        users.login("maker@example.com", "pw-1", null).blockingGet()
        val plans = openLink("mealplans") { it is HomeMealPlansFragment }
        val explore = waitFor("the browse tab") {
            plans.childFragmentManager.fragments.filterIsInstance<ExploreMealPlansFragment>().firstOrNull()?.takeIf { it.isVisible }
        }
        val add = explore.requireView().findViewById<View>(R.id.ib_button_add)!!
        add.performClick()
        (waitFor("the upgrade offer") { explore.childFragmentManager.findFragmentByTag("meal_plan_upgrade_dialog") } as MealPlanUpgradeDialogFragment).dismiss()

        val banner = app.getString(R.string.text_upgrade_meal_plans)
        val list = explore.requireView().findViewById<RecyclerView>(R.id.rv_explore)!!
        waitFor("the upgrade banner") { views(list).firstOrNull { it is TextView && it.isShown && it.text == banner } }
        // The start's user loads (the server's copy, not Pro) would overwrite the Pro user set below: let them settle.
        var lastLoad = System.currentTimeMillis()
        val loads = users.userSubject.subscribe { lastLoad = System.currentTimeMillis() }
        waitFor("the user loads to settle") { (System.currentTimeMillis() - lastLoad > 1500).takeIf { it } }
        loads.dispose()
        users.setUser(users.getCachedUser()!!.apply { subscription = Subscription(id).apply { pro = true } })
        waitFor("the Pro user") { users.user?.isPro?.takeIf { it } }
        waitFor("the banner gone") { views(list).none { it is TextView && it.isShown && it.text == banner }.takeIf { it } }
        Thread.sleep(400) // the button takes one click per 300 ms
        idle(500)
        add.performClick()
        val host = explore.requireActivity()
        val form = waitFor("the create form") { shown(host) as? MealPlanCreateFragment }
        fun mine() = Loaders.loader.api.getMealPlans(com.evdanor.itb.common.entities.MealPlanCategory.MINE, 1).blockingGet()
        val save = form.requireView().findViewById<View>(R.id.bt_save_mealplan)!!
        save.performClick()
        idle(1000)
        Thread.sleep(500)
        idle(500)
        assertTrue(shown(host) is MealPlanCreateFragment)
        assertTrue(mine().isEmpty())

        // The loss plan row's sheet opens on the user's plan; the wheel's pick is kept once Done is tapped.
        form.requireView().findViewById<View>(R.id.fl_loss_plan)!!.performClick()
        val sheet = waitFor("the loss plan sheet") { form.childFragmentManager.findFragmentByTag("menu") as? LossPlanBottomSheet }
        idle(500)
        sheet.onLossPlanSelected(MealPlan2.KEEPING_KETO)
        sheet.rootView.findViewById<View>(R.id.mb_done)!!.performClick()
        waitFor("the loss plan shown") { form.text<TextView>(R.id.tv_loss_plan)?.takeIf { it == "Keeping Keto" } }

        form.requireView().findViewById<TextView>(R.id.tv_mealplan_name)!!.text = "Bean week"
        form.requireView().findViewById<TextView>(R.id.tv_mealplan_description)!!.text = "Beans each day"
        Thread.sleep(600)
        idle(500)
        save.performClick()
        val saved = waitFor("the saved plan") { mine().singleOrNull() }
        assertEquals("Bean week", saved.title)
        assertEquals("Beans each day", saved.description)
        assertEquals(MealPlanType.KETO, saved.plan)

        // The created plan opens in its edit mode: a day is added, its breakfast gets a food through the meal's sheet,
        // the search and the food detail, and Create stores the plan with the food on the server.
        val edit = waitFor("the plan's edit mode") { shown(host) as? MealPlanDetailsFragment }
        Loaders.loader.api.createFood(Food().apply { name = "Black beans"; calories = 220.0; servingQuantity = 1.0; servingSize = "cup" }).blockingFirst()
        waitFor("the plan shown") { edit.view?.findViewById<TextView>(R.id.tv_name)?.text?.takeIf { it.toString() == "Bean week" } }
        assertEquals(app.getString(R.string.text_create), edit.text<TextView>(R.id.bt_use_plan))
        fun breakfast(plan: MealPlanDetailsFragment): MealDetailsBottomSheet {
            val days = plan.requireView().findViewById<RecyclerView>(R.id.rv_items)!!
            Thread.sleep(400) // the day's meals take one click per 300 ms
            waitFor("the day's breakfast") { days.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.img_mealplan_breakfast) }
                .performClick()
            return waitFor("the meal's sheet") { plan.childFragmentManager.findFragmentByTag("meal-details") as? MealDetailsBottomSheet }
        }
        fun addBeans(plan: MealPlanDetailsFragment): MealPlanDetailsFragment {
            val meal = breakfast(plan)
            waitFor("the sheet's add food") { meal.binding.btnAddFood.takeIf { it.isShown } }.performClick()
            waitFor("the search") { shown(host) as? com.evdanor.itb.business.ui.search.SearchFragment }
            val end = System.currentTimeMillis() + 60_000
            while (true) {
                node(host, 60_000) { it.config.getOrNull(SemanticsActions.SetText) != null }!!.config[SemanticsActions.SetText].action!!(AnnotatedString("beans"))
                node(host, 10_000, "Black beans")?.let { it.config[SemanticsActions.OnClick].action!!() }?.let { break }
                check(System.currentTimeMillis() < end) { "timed out waiting for the search results" }
            }
            waitFor("the food detail") { shown(host) as? com.quabetro.search.fooddetail.FoodDetailFragment }
            node(host, 60_000, app.getString(R.string.plus_add_to_mealplan).uppercase())!!.config[SemanticsActions.OnClick].action!!()
            waitFor("the stored item") { DatabaseProvider.get().mealPlanDao().getMealPlanSingle(saved.id, "").blockingGet().takeUnless { it.isEmpty } }
            // Back through the search to the plan, which shows the added day with the item.
            val shownAgain = waitFor("the plan's edit mode again") {
                (shown(host) as? MealPlanDetailsFragment)?.takeIf { it.isResumed } ?: null.also { host.onBackPressedDispatcher.onBackPressed(); idle(500) }
            }
            waitFor("the item on the plan's day") { shownAgain.viewModel.activeMealPlan.value?.takeIf { it.days == 1 }?.mealsByDay?.single()?.singleOrNull() }
            return shownAgain
        }
        edit.requireView().findViewById<View>(R.id.bt_add_day)!!.performClick()
        val plan = addBeans(edit)
        // A long press on the meal's food removes it once confirmed; it is added again.
        val meal = breakfast(plan)
        waitFor("the food's row") { views(meal.binding.foodsRecipesList).firstOrNull { it.isLongClickable && "Black beans" in testing.shownTexts(it) } }
            .performLongClick()
        val confirm = waitFor("the confirmation") {
            org.robolectric.shadows.ShadowDialog.getLatestDialog()?.window?.decorView
                ?.takeIf { testing.shownTexts(it).contains(app.getString(R.string.confirm_remove_item)) }
        }
        views(confirm).first { it is TextView && it.text == "OK" }.performClick()
        waitFor("the food removed") { plan.viewModel.activeMealPlan.value?.takeIf { it.days == 1 && it.isEmpty } }
        meal.dismiss()
        waitFor("the sheet closed") { meal.isAdded.takeIf { !it } }
        val shownAgain = addBeans(plan)
        shownAgain.requireView().findViewById<View>(R.id.bt_use_plan)!!.performClick()
        val item = waitFor("the plan's food on the server") { mine().single().let { it.customFoods + it.foods }.singleOrNull() }
        assertEquals("Black beans", item.food.name)
        assertEquals(MealType.BREAKFAST, item.mealPlanItem.meal)
        assertEquals(0, item.mealPlanItem.day)
    }

    /** The Compose node that [has] (the node or its children shown [label], if given) on [host], waited for up to [ms]. */
    private fun node(host: Activity, ms: Long, label: String? = null, has: (SemanticsNode) -> Boolean = { it.config.getOrNull(SemanticsActions.OnClick) != null }): SemanticsNode? {
        @Suppress("OPT_IN_USAGE_ERROR", "OPT_IN_USAGE")
        fun nodes(view: View): List<SemanticsNode> = when (view) {
            is ViewRootForTest -> view.run { measureAndLayoutForTest(); semanticsOwner.getAllSemanticsNodes(true) }
            is android.view.ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
            else -> emptyList()
        }
        fun texts(node: SemanticsNode) = (node.config.getOrNull(SemanticsProperties.Text).orEmpty() +
            node.children.flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }).map { it.text }
        val end = System.currentTimeMillis() + ms
        while (true) {
            nodes(host.window.decorView).firstOrNull { has(it) && (label == null || label in texts(it)) }?.let { return it }
            if (System.currentTimeMillis() > end) return null
            idle(50)
            Thread.sleep(20)
        }
    }

    // J32: the plan's menu offers its owner edit and delete (no stop: the plan is not followed); edit opens the form on
    // the plan, whose save updates it on the server and the plan shown; delete asks first, deletes it on the server and
    // closes the plan.
    @Test
    fun overflowMenuEditsAndDeletesTheOwnPlan() {
        server.store().createAccount(GsonBuilder().registerTypeAdapter(DateTime::class.java, DateTimeAdapter()).create()
            .toJsonTree(User.createUserV2(1).apply { email = "owner@example.com"; password = "pw-1"; birthDate = DateTime(1990, 5, 17, 0, 0) }).asJsonObject)
        GlobalContext.get().get<UserRepository>().login("owner@example.com", "pw-1", null).blockingGet()
        val api = Loaders.loader.api
        val id = api.createMealPlan(MealPlan(id = "new", title = "Oat week", startDate = null, tags = null, days = 1).toEditBody()).blockingGet().id
        val details = openLink("mealplans?id=$id") { (it as? MealPlanDetailsFragment)?.text<TextView>(R.id.tv_name) == "Oat week" }
        val host = details.requireActivity()
        fun menu(): View {
            details.requireView().findViewById<View>(R.id.bt_overflow_menu)!!.performClick()
            return waitFor("the menu") { (details.childFragmentManager.findFragmentByTag("menu") as? MealPlanOverflowMenuFragment)?.view }
        }
        val shown = menu().let { root -> listOf(R.id.bt_edit_mealplan, R.id.bt_stop_using_mealplan, R.id.btn_delete).map { root.findViewById<View>(it)!!.visibility } }
        assertEquals(listOf(View.VISIBLE, View.GONE, View.VISIBLE), shown)
        menu().findViewById<View>(R.id.bt_edit_mealplan)!!.performClick()
        val form = waitFor("the edit form") { shown(host) as? MealPlanCreateFragment }
        val name = form.requireView().findViewById<TextView>(R.id.tv_mealplan_name)!!
        waitFor("the plan's name") { name.text?.toString()?.takeIf { it == "Oat week" } }
        name.text = "Oat fortnight"
        Thread.sleep(600)
        idle(500)
        form.requireView().findViewById<View>(R.id.bt_save_mealplan)!!.performClick()
        waitFor("the edited plan") { api.getMealPlan(id).blockingGet().takeIf { it.title == "Oat fortnight" } }
        waitFor("the edited plan shown") { (shown(host) as? MealPlanDetailsFragment)?.takeIf { it.text<TextView>(R.id.tv_name) == "Oat fortnight" } }

        Thread.sleep(400) // the button takes one click per 300 ms
        idle(500)
        menu().findViewById<View>(R.id.btn_delete)!!.performClick()
        val confirm = waitFor("the confirmation") {
            org.robolectric.shadows.ShadowDialog.getLatestDialog()?.window?.decorView
                ?.takeIf { testing.shownTexts(it).contains(app.getString(R.string.text_delete_meal_plan_confirm)) }
        }
        views(confirm).first { it is TextView && it.text == "OK" }.performClick()
        waitFor("the plan deleted") { api.getMealPlans(com.evdanor.itb.common.entities.MealPlanCategory.MINE, 1).blockingGet().isEmpty().takeIf { it } }
        waitFor("the plan closed") { details.isAdded.takeIf { !it } }
    }

    // J31: a link to a plan that is gone shows the server's error in a tip; the user leaves the app (its state is saved)
    // before the tip closes itself, and the tip still closes without a crash.
    @Test
    fun aMissingPlansErrorTipClosesAfterTheUserLeavesTheApp() {
        server.store().createAccount(GsonBuilder().registerTypeAdapter(DateTime::class.java, DateTimeAdapter()).create()
            .toJsonTree(User.createUserV2(1).apply { email = "gone@example.com"; password = "pw-1"; birthDate = DateTime(1990, 5, 17, 0, 0) }).asJsonObject)
        GlobalContext.get().get<UserRepository>().login("gone@example.com", "pw-1", null).blockingGet()
        val screen = openLink("mealplans?id=missing") { it is MealPlanDetailsFragment }.requireActivity()
        waitFor("the error tip") { screen.supportFragmentManager.findFragmentByTag("Dialog") }
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(screen, android.os.Bundle())
        idle(2000)
        assertEquals(null, screen.supportFragmentManager.findFragmentByTag("Dialog"))
    }

    // J32: a Pro user shares a plan from its header: the share dialog shows the plan, sharing on social offers the share
    // panel with the plan's link, sharing on the community opens the post composer with the plan.
    @Test
    fun theHeadersShareOffersThePlanOnSocialAndOnTheCommunity() {
        server.store().createAccount(GsonBuilder().registerTypeAdapter(DateTime::class.java, DateTimeAdapter()).create()
            .toJsonTree(User.createUserV2(1).apply { email = "sharer@example.com"; password = "pw-1"; birthDate = DateTime(1990, 5, 17, 0, 0) }).asJsonObject)
        val users = GlobalContext.get().get<UserRepository>()
        users.login("sharer@example.com", "pw-1", null).blockingGet()
        GlobalContext.get().get<SubscriptionDao>().insertArray(Subscription(users.getCachedUser()!!.id).apply { pro = true })
        // the held user takes the stored subscription when it is loaded again; the screen reads it when it opens
        val loading = users.observeUser().subscribe()
        waitFor("the Pro user") { users.getCachedUser()?.takeIf { it.isPro } }
        loading.dispose()
        val api = Loaders.loader.api
        val oat = api.createFood(Food().apply { name = "Oatmeal"; servingSize = "cup"; servingQuantity = 1.0 }).blockingFirst()
        val id = api.createMealPlan(MealPlan(id = "new", title = "Oat week", startDate = null, tags = null, days = 1).apply {
            foods = listOf(FoodWithServings().apply { food = oat; mealPlanItem = MealPlanItem("new", oat.id, 1, 0, MealType.BREAKFAST, "cup", 1.0) })
        }.toEditBody()).blockingGet().id
        val details = openLink("mealplans?id=$id") { (it as? MealPlanDetailsFragment)?.text<TextView>(R.id.tv_name) == "Oat week" }
        fun share(button: Int) {
            details.requireView().findViewById<View>(R.id.bt_share)!!.performClick()
            val dialog = waitFor("the share dialog") { details.childFragmentManager.findFragmentByTag("share-meal-plan")?.view }
            assertEquals("Oat week", dialog.findViewById<TextView>(R.id.tv_people_using_mealplan)!!.text.toString())
            idle(500)
            dialog.findViewById<View>(button)!!.performClick()
        }
        share(R.id.mb_share_social)
        val panel = waitFor("the share panel") { details.childFragmentManager.findFragmentByTag("share-panel") as? androidx.fragment.app.DialogFragment }
        assertTrue(panel.requireArguments().getParcelable<com.evdanor.itb.common.entities.ShareEntity>("share")!!.shareUrl.endsWith("/mealplan?id=$id"))
        panel.dismiss()
        Thread.sleep(400) // the button takes one click per 300 ms
        idle(500)
        share(R.id.mb_share_community)
        val composer = waitFor("the post composer") { shown(details.requireActivity()) as? com.evdanor.itb.business.ui.community.ShareFragment }
        assertEquals(id, composer.requireArguments().getParcelable<MealPlan>("mealPlan")!!.id)
    }

    // J31/J32: the plan's discussion tab lists its posts, and a comment typed in its bar, with a quick response, is posted to the plan and shows.
    @Test
    fun theDiscussionListsThePlansPostsAndSendsAComment() {
        val (id, details) = openDiscussion("talk@example.com", listOf("Day one done"))
        val api = Loaders.loader.api
        val list = details.requireView().findViewById<RecyclerView>(R.id.rv_items)!!
        fun shows(text: String) = testing.shownTexts(list).any { text in it }
        waitFor("the plan's post") { shows("Day one done").takeIf { it } }

        val input = details.requireView().findViewById<TextView>(R.id.et_comment)!!
        input.text = "Tasty oats"
        // A quick response is appended to the typed text.
        waitFor("the quick responses") { details.requireView().findViewById<RecyclerView>(R.id.rv_emoji_quick)!!.findViewHolderForAdapterPosition(0) }.itemView.performClick()
        details.requireView().findViewById<View>(R.id.iv_send)!!.performClick()
        waitFor("the sent comment shown") { shows("Tasty oats\ud83d\udc4d").takeIf { it } }
        assertEquals(listOf("Tasty oats\ud83d\udc4d", "Day one done"), api.getMealPlanPosts(id, 1, 20).blockingGet().map { it.message })
        assertEquals("", input.text.toString())
    }

    // J32: an @-mention typed in the discussion's comment bar is looked up; the suggestion list shows the user, and a tap
    // puts the mention in the comment and closes the list.
    @Test
    fun aMentionTypedInTheDiscussionIsSuggestedAndPutInTheComment() {
        Loaders.loader.api.createAccount(User.createUserV2(1).apply {
            email = "olly@example.com"; password = "pw-1"; username = "olly"; birthDate = DateTime(1990, 5, 17, 0, 0)
        }).blockingFirst()
        val (id, details) = openDiscussion("mention@example.com", emptyList())
        val input = details.binding.viewComment.commentInput
        input.apply { setText("Well done @ol"); setSelection(length()) }
        val tags = details.binding.atTagLv
        val name = waitFor("the suggestion") {
            Thread.sleep(50)
            views(tags).firstOrNull { it is TextView && it.text.toString() == "olly" }?.takeIf { tags.isShown }
        }
        var row: View? = name
        while (row != null && !row.hasOnClickListeners()) row = row.parent as? View
        row!!.performClick()
        waitFor("the mention in the comment") { input.text.toString().takeIf { it.startsWith("Well done @olly") } }
        waitFor("the list closed") { Unit.takeIf { !tags.isShown } }
        // The comment is sent with its mention.
        details.requireView().findViewById<View>(R.id.iv_send)!!.performClick()
        waitFor("the comment's mention") { Loaders.loader.api.getMealPlanPosts(id, 1, 20).blockingGet().firstOrNull()?.media?.mentions?.takeIf { it == listOf("olly") } }
    }

    /** A new account's plan with [posts] in its discussion, opened by its link on the discussion tab; gives the plan's id and screen. */
    private fun openDiscussion(email: String, posts: List<String>): Pair<String, MealPlanDetailsFragment> {
        server.store().createAccount(GsonBuilder().registerTypeAdapter(DateTime::class.java, DateTimeAdapter()).create()
            .toJsonTree(User.createUserV2(1).apply {
                this.email = email; password = "pw-1"; birthDate = DateTime(1990, 5, 17, 0, 0)
                // A username and a photo let the user comment.
                username = email.substringBefore("@"); profilePhotoUrl = "https://photos.example/$username.jpg"
            }).asJsonObject)
        GlobalContext.get().get<UserRepository>().login(email, "pw-1", null).blockingGet()
        val api = Loaders.loader.api
        val id = api.createMealPlan(MealPlan(id = "new", title = "Oat week", startDate = null, tags = null, days = 1).toEditBody()).blockingGet().id
        posts.forEach { api.postMealPlanDiscussion(PostMealPlanRequest(id, it, null)).blockingGet() }
        val details = openLink("mealplans?id=$id") { (it as? MealPlanDetailsFragment)?.text<TextView>(R.id.tv_name) == "Oat week" }
        details.requireView().findViewById<TabLayout>(R.id.tab_layout)!!.getTabAt(1)!!.select()
        return id to details as MealPlanDetailsFragment
    }

    // J31/J32: the discussion reads its posts 20 at a time; scrolling to the list's end reads the next page.
    @Test
    fun theDiscussionReadsItsNextPageAtTheListsEnd() {
        val details = openDiscussion("pages@example.com", listOf("Oldest note") + (1..20).map { "Note $it" }).second
        val posts = details.viewModel.mealPlanPosts
        waitFor("the first page") { posts.value?.takeIf { it.size == 20 } }
        val list = details.requireView().findViewById<RecyclerView>(R.id.rv_items)!!
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        waitFor("the next page") { posts.value?.takeIf { it.size == 21 } }
        assertEquals("Oldest note", posts.value!!.last().message)
    }

    /** A user (Pro when [pro], stored as a sync stores it) who follows a plan with oatmeal for today's breakfast, logged in
     *  from the launcher; gives the tracker's list, the user and the oatmeal. */
    private fun trackerWithFollowedPlan(
        email: String, pro: Boolean, planType: MealPlanType = MealPlanType.CALORIES, more: MealPlan.() -> Unit = {},
    ): Triple<RecyclerView, User, Food> {
        val account = User.createUserV2(1).apply { this.email = email; password = "pw-1"; birthDate = DateTime(1990, 5, 17, 0, 0) }
        server.store().createAccount(GsonBuilder().registerTypeAdapter(DateTime::class.java, DateTimeAdapter()).create()
            .toJsonTree(account).asJsonObject)
        val landing = follow(app.packageManager.getLaunchIntentForPackage(app.packageName))
        shown(landing)!!.requireView().findViewById<View>(R.id.landing_login)!!.performClick()
        idle()
        FragmentLoginBinding.bind(shown(landing)!!.requireView()).apply {
            etEmail.setText(email); edtPassword.setText("pw-1"); btnLogin.performClick()
        }
        waitFor("the home screen to start") { shadowOf(landing).peekNextStartedActivity() }

        val user = GlobalContext.get().get<UserRepository>().getCachedUser()!!
        if (pro) GlobalContext.get().get<SubscriptionDao>().insertArray(Subscription(user.id).apply { this.pro = true })
        val api = Loaders.loader.api
        val oat = api.createFood(Food().apply { name = "Oatmeal"; servingSize = "cup"; servingQuantity = 1.0; calories = 150.0 }).blockingFirst()
        // The account's loss plan is Calorie Command, the Calories plan type unless a test asks for another.
        val id = api.createMealPlan(MealPlan(id = "new", title = "Oat week", startDate = null, tags = null, days = 2, plan = planType).apply {
            foods = listOf(FoodWithServings().apply { food = oat; mealPlanItem = MealPlanItem("new", oat.id, 1, 0, MealType.BREAKFAST, "cup", 1.5) })
            more()
        }.toEditBody()).blockingGet().id
        api.followMealPlan(FollowMealPlanRequest(id, DateTime.now().withTimeAtStartOfDay())).blockingGet()
        GlobalContext.get().get<MealPlanRepository>().saveMealPlan(api.getMealPlan(id).blockingGet()).blockingGet()

        val home = follow(shadowOf(landing).nextStartedActivity).also { testing.skipQuickTip(it) }
        val tab = (shown(home) as HomeFragment).childFragmentManager.findFragmentByTag("FRAGMENT_HOME") as HomeTrackerScrollFragment
        return Triple(tab.requireView().findViewById(R.id.rv_tracker_table)!!, user, oat)
    }

    // J31: a Pro user's followed plan shows today's meals on the tracker's meal plan card; a tap on a meal logs its
    // foods with the plan's servings to that meal of the day, the card marks the meal as tracked, a second tap removes them; its see-detail opens the plans.
    @Test
    @Config(qualifiers = "w360dp-h1800dp-xhdpi")
    fun aMealOfTheFollowedPlanIsLoggedFromTheTrackersCard() {
        val (list, user, oat) = trackerWithFollowedPlan("card@example.com", pro = true)
        waitFor("the plan's card") { list.findViewById<View>(R.id.layout_breakfast)?.takeIf { it.isShown } }.performClick()
        val logged = waitFor("the logged meal") {
            runBlocking { DatabaseProvider.get().trackerItemDao().getUnsyncedItems(user.id) }.singleOrNull { it.trackedId == oat.id }
        }
        assertEquals(DiaryEntryType.BREAKFAST, logged.trackerType)
        assertEquals(1.5, logged.servingQuantity, 0.0)
        waitFor("the row under breakfast") { views(list).any { it is TextView && it.isShown && it.text == "Oatmeal" } }
        waitFor("the meal marked tracked") { list.findViewById<View>(R.id.img_mealplan_breakfast_checked)?.takeIf { it.isShown } }

        // A tracked meal tapped again has its items of the day deleted.
        list.findViewById<View>(R.id.layout_breakfast)!!.performClick()
        waitFor("the meal removed") {
            runBlocking { DatabaseProvider.get().trackerItemDao().getUnsyncedItems(user.id) }.single { it.id == logged.id }.takeIf { it.isDeleted }
        }

        // The card's see-detail opens the meal plans screen on the followed plan.
        list.findViewById<View>(R.id.btn_see_detail)!!.performClick()
        waitFor("the meal plans screen") { shown(list.context as FragmentActivity) as? HomeMealPlansFragment }
    }

    // J31: a meal of a followed plan made for another loss plan asks first (the loss plan mismatch sheet); continuing logs it.
    @Test
    @Config(qualifiers = "w360dp-h1800dp-xhdpi")
    fun aMealOfAPlanForAnotherLossPlanAsksBeforeItIsLogged() {
        val (list, user, oat) = trackerWithFollowedPlan("keto@example.com", pro = true, MealPlanType.KETO)
        fun logged() = runBlocking { DatabaseProvider.get().trackerItemDao().getUnsyncedItems(user.id) }.filter { it.trackedId == oat.id && !it.isDeleted }
        waitFor("the plan's card") { list.findViewById<View>(R.id.layout_breakfast)?.takeIf { it.isShown } }.performClick()
        val tab = (shown(list.context as FragmentActivity) as HomeFragment).childFragmentManager.findFragmentByTag("FRAGMENT_HOME")!!
        val sheet = waitFor("the mismatch sheet") { tab.childFragmentManager.findFragmentByTag("mismatch")?.view }
        assertTrue(logged().isEmpty())
        sheet.findViewById<View>(R.id.btn_continue)!!.performClick()
        waitFor("the logged meal") { logged().singleOrNull() }
        waitFor("the sheet closed") { tab.childFragmentManager.findFragmentByTag("mismatch")?.let { null } ?: Unit }
    }

    /** From the tracker's plan card, the followed plan's first day's breakfast opened in its sheet. */
    private fun openBreakfastSheet(list: View): MealDetailsBottomSheet {
        waitFor("the plan's card") { list.findViewById<View>(R.id.btn_see_detail)?.takeIf { it.isShown } }.performClick()
        val plans = waitFor("the meal plans screen") { shown(list.context as FragmentActivity) as? HomeMealPlansFragment }
        val days = waitFor("the followed plan's days") {
            plans.childFragmentManager.fragments.filterIsInstance<MealPlanDetailsFragment>().firstOrNull()
                ?.takeIf { it.isVisible }?.requireView()?.findViewById<RecyclerView>(R.id.rv_items)
        }
        waitFor("the first day's breakfast") { days.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.img_mealplan_breakfast) }
            .performClick()
        val details = plans.childFragmentManager.fragments.filterIsInstance<MealPlanDetailsFragment>().first()
        return waitFor("the meal's sheet") { details.childFragmentManager.findFragmentByTag("meal-details") as? MealDetailsBottomSheet }
    }

    // J31: a meal of the followed plan's day opens in its detail sheet, which lists its foods; the sheet's use button logs
    // them with the plan's servings to that meal of today, and the tracker shows them.
    @Test
    @Config(qualifiers = "w360dp-h1800dp-xhdpi")
    fun aMealOfThePlanIsLoggedFromItsDetailSheet() {
        val (list, user, oat) = trackerWithFollowedPlan("sheet@example.com", pro = true)
        val host = list.context as FragmentActivity
        val sheet = openBreakfastSheet(list)
        waitFor("the meal's food") { testing.shownTexts(sheet.binding.foodsRecipesList).takeIf { "Oatmeal" in it } }
        sheet.binding.btnUsePlan.performClick()
        val logged = waitFor("the logged meal") {
            runBlocking { DatabaseProvider.get().trackerItemDao().getUnsyncedItems(user.id) }.singleOrNull { it.trackedId == oat.id }
        }
        assertEquals(DiaryEntryType.BREAKFAST, logged.trackerType)
        assertEquals(1.5, logged.servingQuantity, 0.0)

        host.onBackPressedDispatcher.onBackPressed()
        waitFor("the row under breakfast on the tracker") {
            ((shown(host) as? HomeFragment)?.childFragmentManager?.findFragmentByTag("FRAGMENT_HOME") as? HomeTrackerScrollFragment)
                ?.view?.findViewById<RecyclerView>(R.id.rv_tracker_table)
                ?.takeIf { tracker -> views(tracker).any { it is TextView && it.isShown && it.text == "Oatmeal" } }
        }
    }

    // J31: a hub recipe among a meal's items opens its detail from the meal's sheet.
    @Test
    @Config(qualifiers = "w360dp-h1800dp-xhdpi")
    fun aHubRecipeOfAPlansMealOpensItsDetail() {
        val hubId = server.store().hubRecipe("Bean chili", listOf("trending"), "main course", "mexican", "vegan", "", 480.0, 22.0, 9.0, 70.0)
        val (list, _, _) = trackerWithFollowedPlan("hubmeal@example.com", pro = true) {
            recipes = listOf(SpoonacularWithServings().apply {
                spoonacularRecipe = SpoonacularRecipe().apply { id = hubId; itbId = hubId }
                mealPlanItem = MealPlanItem("new", hubId, 2, 0, MealType.BREAKFAST, "servings", 1.0)
            })
        }
        val host = list.context as FragmentActivity
        val sheet = openBreakfastSheet(list)
        val rows = sheet.binding.foodsRecipesList
        val name = waitFor("the hub recipe's row") { views(rows).firstOrNull { it is TextView && it.isShown && it.text == "Bean chili" } }
        generateSequence(name) { it.parent as? View }.first { it.parent === rows }.performClick()
        waitFor("the hub recipe's detail") { shown(host) as? SpoonacularDetailFragment }
    }

    // The card is Pro's: a user without Pro who follows a plan gets no card once the plan and the day's items are loaded.
    @Test
    @Config(qualifiers = "w360dp-h1800dp-xhdpi")
    fun theTrackersMealPlanCardIsForProOnly() {
        val (list, _, _) = trackerWithFollowedPlan("free@example.com", pro = false)
        val repository = GlobalContext.get().get<MealPlanRepository>()
        waitFor("the followed plan") { repository.mealPlanSubject.value?.takeIf { it.title == "Oat week" } }
        waitFor("the tracker's meals") { views(list).firstOrNull { it is TextView && it.isShown && it.text == app.getString(R.string.text_breakfast) } }
        idle(1000)
        assertEquals(null, list.findViewById<View>(R.id.layout_breakfast))
    }
}
