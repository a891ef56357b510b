// RecipeViewFragment's lines that wait (verbatim): its meal-plan serving sheet, MealPlanServingSizeBottomSheet, is
// out of the build, and the newInstance, Config(targetName, points, quantity, ...), setPointsCalculator and
// setOnServingSelected these lines call stand in no version of it. Each moves back when the sheet builds. Not compiled
// (sources-out.txt). Reached only in meal-plan mode (is-mealplan_add_remove), which no opener of the screen sets.

// import com.evdanor.itb.business.ui.mealplan.MealPlanServingSizeBottomSheet

// updateActionButtons, meal-plan mode, the action button of a recipe not yet in the plan, in place of its comment:
//                                        showEditServingSize();

// updateActionButtons, after the meal-plan branch, in place of its comment:
//        secondaryButton?.let { button -> rxViewClick(button) { showEditServingSize() }.addTo(mDisposable) };

// after setServing:
//    /**
//     * The sheet opens only when the recipe, the tracker item and a cached user with a loss plan
//     * are all present. Otherwise it returns silently.
//     */
//    private fun showEditServingSize() {
//        val currentRecipe = recipe ?: return;
//        val item = trackerItem ?: return;
//
//        val sheet = MealPlanServingSizeBottomSheet.newInstance(
//            MealPlanServingSizeBottomSheet.Config(
//                targetName = currentRecipe.name ?: "",
//                photoSource = PhotoSource.RecipeSource(currentRecipe.logo),
//                points = currentRecipe.calculatePoints(
//                    foodStoreViewModel.cachedUser?.lossPlan ?: return,
//                    item.servingQuantity,
//                ),
//                quantity = item.servingQuantity,
//                servingSize = item.servingSize ?: "",
//                useDecimals = foodStoreViewModel.cachedUser?.isUseDecimals ?: return,
//                isMealPlanEdit = isInMealPlan,
//            ),
//        );
//        sheet.setPointsCalculator { quantity, _ ->
//            // Update points value for the new quantity.
//            recipe?.let {
//                // With no cached user, points fall back to the CONQUER_CRAVINGS plan. With no
//                // recipe, points are 0.0.
//                val plan = foodStoreViewModel.cachedUser?.lossPlan ?: LossPlan.CONQUER_CRAVINGS;
//                it.calculatePoints(plan, quantity);
//            } ?: 0.0
//        };
//        sheet.setOnServingSelected { quantity, servingSize ->
//            setServing(servingSize, quantity);
//            foodStoreViewModel.addRecipeToMealPlan(currentRecipe, item.servingSize ?: "", item.servingQuantity)
//                .observe(viewLifecycleOwner) { resource ->
//                    if (resource.status == Status.SUCCESS) {
//                        closeScreen();
//                    }
//                }
//        };
//        sheet.show(childFragmentManager, "edit-serving");
//    }
