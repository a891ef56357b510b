package tracker

import app.codeless.AppUtils.startFragment
import com.evdanor.itb.common.db.entities.Food
import com.quabetro.search.createfood.CreateFoodFragmentFactory
import com.quabetro.search.createfood.CreateFoodMode
import com.selrovan.calculator.CalculatorCallbacks
import com.selrovan.calculator.CalculatorFragment

/**
 * The calculator's callbacks (Koin: CalculatorCallbacks): its result saved as a custom food opens the create-food
 * form filled with it.
 */
class TrackerFeature : CalculatorCallbacks {
    override fun onCreateFromFoodSearch(fragment: CalculatorFragment, food: Food) {
        fragment.startFragment(CreateFoodFragmentFactory.newInstance(CreateFoodMode.EditingFromCalculator(food), "Calculator"))
    }
}
