// Imports of DefinitionFactory2.kt whose classes no file holds; nothing in DefinitionFactory2 names them any more
// (its branches all stand in DefinitionFactory2.kt, which holds its other imports). Each moves back when its class
// builds. Out of the build (sources-out.txt).
package app.di2

import account.UserProvider
import dao.FoodDao
import domain.MealPlanUpdater
import domain.ResourceFetcher
import domain.TrackerItemUpdater
import experiment.glp.UserRepository
import notification.RxSchedulersKt
import search.FoodSearchRepository
import search.RecipeSearchRepository
import com.evdanor.itb.business.repository.HealthSyncRepository
