// Branches of ModuleDefinition.invoke (ModuleDefinition.kt) whose classes are not in the build yet;
// each moves back into that `when` as its classes build. Out of the build (sources-out.txt).
package app.di2

import com.evdanor.itb.business.repository.CommunityRepository
import com.evdanor.itb.business.repository.FoodRepository
import com.evdanor.itb.business.repository.GroupUnreadRepository
import com.evdanor.itb.business.repository.TrackerRepository
import com.evdanor.itb.business.repository.LatestCheckQuery
import com.evdanor.itb.business.repository.MealPlanRepository
import com.evdanor.itb.business.repository.RepositoryProvider
import com.evdanor.itb.business.ui.ScannerResultNavigator
import com.evdanor.itb.business.viewmodel.SearchIngredientsViewModel
import com.evdanor.itb.business.viewmodel.TrackFirstFoodServingViewModel
import data.FoodDataSource
import org.koin.android.ext.koin.androidContext
import app.callbacks3.SyncController
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal fun moduleDefinitionRest(index: Int, scope: Scope, params: ParametersHolder): Any {
        return when (index) {
            1 -> { // Module.viewModel
                return SearchIngredientsViewModel(scope.get(), scope.get(), scope.get())
            }
            else -> error("No ModuleDefinitionRest body for index $index")
        }
}
