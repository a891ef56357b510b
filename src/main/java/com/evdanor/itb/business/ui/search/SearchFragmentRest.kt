package com.evdanor.itb.business.ui.search

// Branches of SearchFragment moved aside, out of the build (sources-out.txt): they open screens not
// in the build yet (CreateFoodFragment, SeeAllBrandFoodFragment, VoiceTrackingFragment). In
// SearchFragment each such branch throws, naming this file; the branch comes back when its screen builds.
// The imports they need:
// import com.quabetro.search.createfood.CreateFoodFragment

// permissionLauncher, all permissions granted:
                VoiceTrackingAction(this)()

// onCreateClicked, a food tab:
            startFragment(
                CreateFoodFragment.newInstance(mode, "Add - Food - " + viewModel.getCurrentTab().name)
            )

// onRestaurantClicked, unlocked:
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
