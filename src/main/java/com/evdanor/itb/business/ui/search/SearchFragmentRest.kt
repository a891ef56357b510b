package com.evdanor.itb.business.ui.search

// Branches of SearchFragment moved aside, out of the build (sources-out.txt): they open screens not
// in the build yet (CreateRecipeFragment and RecipeDetailFragment of the recipes part, UpgradeProFragment
// of the settings part, CreateFoodFragment, SeeAllBrandFoodFragment, VoiceTrackingFragment). In
// SearchFragment each such branch throws, naming this file; the branch comes back when its screen builds.
// The imports they need:
// import com.evdanor.itb.business.ui.upgradepro.UpgradeProFragment
// import com.quabetro.search.createfood.CreateFoodFragment
// import com.quabetro.search.createrecipe.CreateRecipeFragment
// import com.quabetro.search.createrecipe.CreateRecipeMode
// import com.quabetro.search.recipedetail.RecipeDetailFlow
// import com.quabetro.search.recipedetail.RecipeDetailFragment

// permissionLauncher, all permissions granted:
                VoiceTrackingAction(this)()

// onCreateClicked, the RECIPES tab:
            if (isFeatureUnlocked(viewModel.getCurrentUser(), ProFeature.RECIPES)) {
                analyticsManager.dispatch(CreateTapped)
                val mealPlanData = viewModel.mealPlanData.replayCache.firstOrNull()
                val stickyEvent = eventBus.getStickyEvent(TrackEvents.VoiceTrackingEvent::class.java)
                val fragment = if (viewModel.isMealPlanAddRemove && mealPlanData != null) {
                    CreateRecipeFragment.newInstance(
                        CreateRecipeMode.CreateFromMealPlan(viewModel.mealType.toMealType(), mealPlanData),
                        "Add - Food - RECIPES"
                    )
                } else if (stickyEvent != null) {
                    CreateRecipeFragment.newInstance(
                        CreateRecipeMode.CreateFromVoice(
                            stickyEvent.trackerItem,
                            FoodDetailMode.toVoiceAction(stickyEvent.action)
                        ),
                        "Add - Food - RECIPES"
                    )
                } else if (isRecipeAddRemove) {
                    CreateRecipeFragment.newInstance(
                        CreateRecipeMode.CreateFromCustomRecipe,
                        "Add - Food - RECIPES"
                    )
                } else {
                    // Every recipe mode uses the same source label, unlike foods, whose label
                    // includes the tab.
                    CreateRecipeFragment.newInstance(CreateRecipeMode.Create(), "Add - Food - RECIPES")
                }
                startFragment(fragment)
            } else {
                startFragment(
                    UpgradeProFragment.newInstance(
                        "Add - Recipe",
                        UpgradeProFragment.FeatureDisplayMode.FeatureHighlight(
                            UpgradeProFragment.FeatureDisplayMode.Feature.RECIPE_BUILDER
                        )
                    )
                )
            }

// onCreateClicked, a food tab:
            startFragment(
                CreateFoodFragment.newInstance(mode, "Add - Food - " + viewModel.getCurrentTab().name)
            )

// onBrandFoodClicked, locked:
            startFragment(
                UpgradeProFragment.newInstance(
                    if (type == BrandFoodType.Snack) "Brands - Snacks" else "Brands - Beers",
                    UpgradeProFragment.FeatureDisplayMode.FeatureHighlight(
                        UpgradeProFragment.FeatureDisplayMode.Feature.SNACK_BEER_GUIDE
                    )
                )
            )

// onRestaurantClicked, both branches:
            // Forwards the meal-plan and recipe-editing context so the restaurant list can keep
            // the same add-flow precedence.
            startFragment(
                SeeAllBrandFoodFragment.newInstance(
                    BrandFoodType.Restaurant(restaurant.id, restaurant.name),
                    viewModel.selectedDate,
                    viewModel.mealType,
                    viewModel.searchKey,
                    viewModel.isMealPlanAddRemove,
                    viewModel.mealPlanData,
                    isRecipeAddRemove
                )
            )
        } else {
            startFragment(
                UpgradeProFragment.newInstance(
                    "Brands - Restaurants",
                    UpgradeProFragment.FeatureDisplayMode.FeatureHighlight(
                        UpgradeProFragment.FeatureDisplayMode.Feature.RESTAURANT_GUIDE
                    )
                )
            )

// onItemTapped, a RecipeItem outside edit mode:
                    val mealPlanData = viewModel.mealPlanData.replayCache.firstOrNull()
                    val stickyEvent = eventBus.getStickyEvent(TrackEvents.VoiceTrackingEvent::class.java)
                    val flow = if (viewModel.isMealPlanAddRemove && mealPlanData != null) {
                        // Recipes added to a meal plan start at a quantity of 1.0.
                        RecipeDetailFlow.MealPlanAdd(item.recipe, null, mealPlanData, 1.0)
                    } else if (stickyEvent != null) {
                        RecipeDetailFlow.VoiceSearch(
                            item.recipe,
                            stickyEvent.trackerItem,
                            FoodDetailMode.toVoiceAction(stickyEvent.action)
                        )
                    } else if (isRecipeAddRemove) {
                        RecipeDetailFlow.ModifyCustomRecipe(item.recipe, false)
                    } else {
                        RecipeDetailFlow.View(item.recipe, viewModel.mealType.toMealType(), viewModel.selectedDate)
                    }
                    startFragment(RecipeDetailFragment.newInstance(flow, null))
