// ViewClickHandler kinds whose classes are not in the build yet (verbatim); each moves back into
// ViewClickHandler.kt when its classes build. Not compiled (sources-out.txt).
// Imports these kinds add: android.widget.TextView, callbacks.TagsChangedCallback, com.appboy.models.cards.Card, com.braze.ui.contentcards.view.BaseContentCardView, com.evdanor.itb.business.adapter.onboarding.TrackFirstFoodTagAdapter, com.evdanor.itb.business.databinding.ItemGroceryListBinding, com.evdanor.itb.business.repository.MealPlanRepository, com.evdanor.itb.business.ui.mealplan.GroceryListAdapter, com.evdanor.itb.business.ui.mealplan.MealPlanDetailsFragment, com.evdanor.itb.business.ui.onboarding.TrackFirstFoodFragment, com.evdanor.itb.common.db.entities.Food, com.evdanor.itb.common.entities.Comment, com.evdanor.itb.common.entities.GroceryListItem, com.evdanor.itb.common.utils.RxSchedulers, app.db.dao.UpdateCheckedCallable, extensions.disposeWith, io.reactivex.internal.observers.EmptyCompletableObserver, scheduling.SchedulerProvider.

            // Toggles the food id in the adapter's own selection set and mirrors the state on the
            // tapped view.
            3 -> {
                val adapter = targt as TrackFirstFoodTagAdapter
                val food = payl as Food
                // Read before the set changes, so it decides between remove and add.
                val isSelected = adapter.selectedIds.contains(food.id)
                val ids = adapter.selectedIds
                val view = fragm as TextView
                if (isSelected) {
                    ids.remove(food.id)
                    view.isSelected = false
                } else {
                    ids.add(food.id)
                    view.isSelected = true
                }
                adapter.listener?.let {
                    val tagsView = ((it as TagsChangedCallback).target as TrackFirstFoodFragment).binding.btnSearch
                    // Search stays enabled only while at least one id is selected.
                    tagsView.isEnabled = ids.isNotEmpty()
                }
            }
            else -> BaseContentCardView.a(
                targt as BaseContentCardView?,
                payl as Card,
                fragm as com.braze.ui.actions.p_2?,
                v
            )
