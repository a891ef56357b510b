// ServingSelectLambda's else case, which names holder.LazyValueHolder and mealplan.MealPlanInfo, which no file holds;
// it moves back into ServingSelectLambda.kt when they build. Not compiled (sources-out.txt).
import mealplan.MealPlanInfo
import holder.LazyValueHolder
      else -> {
      val holder = first as LazyValueHolder
      // Any caseId outside 0 to 12 lands here. The initializer runs only while the value is null,
      // so a null result makes it run again on the next call.
      if (holder.initialized == null) {
        holder.initialized = holder.initializer(second as MealPlanInfo)
      }
      Unit
    }
// The first line of cases 6 and 7, which reads HealthConnectActivity.DEFAULT_CODE (a member no file holds) into a
// local that nothing uses; each moves back at the head of its case when that member builds.
import com.selrovan.health.HealthConnectActivity
      val defaultCode = HealthConnectActivity.DEFAULT_CODE
      val defaultCode = HealthConnectActivity.DEFAULT_CODE
