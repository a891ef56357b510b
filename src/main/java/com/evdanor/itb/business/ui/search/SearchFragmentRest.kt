package com.evdanor.itb.business.ui.search

// Branches of SearchFragment moved aside, out of the build (sources-out.txt): they open screens not
// in the build yet (SeeAllBrandFoodFragment, VoiceTrackingFragment). In
// SearchFragment each such branch throws, naming this file; the branch comes back when its screen builds.

// permissionLauncher, all permissions granted:
                VoiceTrackingAction(this)()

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
