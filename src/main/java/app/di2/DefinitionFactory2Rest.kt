// Branches of DefinitionFactory2.invoke (DefinitionFactory2.kt) whose classes are not in the build yet; each
// moves back into that `when` as its classes build. Out of the build (sources-out.txt).
package app.di2

import account.UserProvider
import app.analytics2.AnalyticsDispatcher
import com.evdanor.itb.business.repository.CommunityRepository
import com.evdanor.itb.business.repository.FoodRepository
import com.evdanor.itb.business.repository.HealthSyncRepository
import com.evdanor.itb.business.repository.LatestCheckQuery
import com.evdanor.itb.business.repository.RecipeRepository
import com.evdanor.itb.business.repository.RepositoryCallback2
import com.evdanor.itb.business.repository.RepositoryDependencies
import com.evdanor.itb.business.repository.RepositoryProvider
import com.evdanor.itb.business.repository.RequestManagerRepository
import com.evdanor.itb.business.ui.community.UserProfileViewModel
import com.evdanor.itb.business.ui.mealplan.ExploreMealPlansViewModel
import com.evdanor.itb.business.ui.mealplan.HomeMealPlansViewModel
import com.evdanor.itb.business.ui.mealplan.MealPlanCreateViewModel
import com.evdanor.itb.business.ui.mealplan.MealPlanDetailsViewModel
import com.evdanor.itb.business.ui.search.CreateFoodListenerImpl
import com.evdanor.itb.business.ui.search.CreateFoodNavigator
import com.evdanor.itb.business.ui.search.CreateRecipeSearchListener
import com.evdanor.itb.business.ui.search.RecipeDetailListener
import com.evdanor.itb.business.ui.setting.ProfileViewModel
import com.evdanor.itb.business.ui.tracker.FoodStoreViewModel
import com.evdanor.itb.business.ui.upgradepro.AddPromoCodeViewModel
import com.evdanor.itb.business.viewmodel.HomeViewModel
import com.evdanor.itb.business.viewmodel.MealViewModel
import com.evdanor.itb.business.viewmodel.ShareViewModel
import com.evdanor.itb.business.viewmodel.UpgradeProViewModel
import com.evdanor.itb.business.viewmodel.UserSettingsViewModel
import com.evdanor.itb.common.billing.BillingDataSource
import com.evdanor.itb.common.billing.BillingService
import com.evdanor.itb.common.utils.AndroidToaster
import com.evdanor.itb.common.utils.AppPreferences
import com.evdanor.itb.common.utils.UriFileCopier
import com.evdanor.itb.common.utils.UtilsMarker
import com.google.gson.Gson
import com.quabetro.search.createfood.CreateFoodProdViewModel
import com.quabetro.search.createrecipe.CreateRecipeProdViewModel
import com.quabetro.search.fooddetail.FoodDetailProdViewModel
import com.quabetro.search.recipedetail.RecipeDetailProdViewModel
import com.quabetro.spoonacular.hub.viewmodels.ObroRexProdViewModel
import com.selrovan.tracker.glp1.GLPBannerRepository
import app.comment.posting.CommentHandler
import community.CommunityHandler
import community.MentionsDelegate
import community.PostHandler
import community.SharingHandler
import dao.FoodDao
import app.db.dao.GlobalActionDao
import app.db.dao.SubscriptionDao
import domain.MealPlanUpdater
import domain.ResourceFetcher
import domain.TrackerItemUpdater
import experiment.glp.UserRepository
import app.callbacks4.GlobalActionRepository
import local.LocalFoodRepository
import api2.ItbApi
import api2.Loaders
import org.greenrobot.eventbus.EventBus
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import notification.RxSchedulersKt
import search.FoodSearchRepository
import search.RecipeSearchRepository
import settings.SettingsManager
import spoonacular.SpoonacularRepository
import tracker.TrackerFeature

internal fun definitionFactory2Rest(definitionId: Int, scope: Scope, params: ParametersHolder): Any {
        return when (definitionId) {




            // Ids 21 (FoodDetailProdViewModel), 22 (CreateFoodNavigator) and 23 (CreateFoodProdViewModel,
            // whose FoodSearchRepository is FoodRepository) are in DefinitionFactory2.

            // Its else (ObroRexProdViewModel) is DefinitionFactory2 29.
        }
}
