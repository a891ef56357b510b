// ViewModelCallback kinds whose classes are not in the build yet (DayMealsView, out; RecipeMenuOption and
// HubWidgetItem, which no file holds) or lack the member called (app.callbacks4.ResponseData, a sealed class of
// OnSuccess and OnError, has no getData()). Each moves back into ViewModelCallback.kt when its classes build; until then
// its kind fails with an error. Not compiled (sources-out.txt).
// Imports they add: app.callbacks4.ResponseData, com.evdanor.itb.widget.mealplan.DayMealsView, com.quabetro.search.recipedetail.RecipeMenuOption,
// com.quabetro.spoonacular.hub.widgets.HubWidgetItem.
            9 -> {
                (p0 as ResponseData).getData() as User?
            }
            15 -> {
                DayMealsView.mealNameOf(
                    p0 as IMealListItem?
                )
            }
            24 -> {
                p0 as RecipeMenuOption
                Unit
            }
            27 -> {
                p0 as HubWidgetItem
                Unit
            }
