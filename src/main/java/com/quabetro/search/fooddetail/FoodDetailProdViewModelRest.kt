package com.quabetro.search.fooddetail

// A call of FoodDetailProdViewModel.loadFood moved aside, out of the build (sources-out.txt): the
// meal-plan edit flow syncs its item through MealPlanRepository.syncMealPlan(FoodWithServings), which
// MealPlanRepository does not hold (it syncs lists of MealPlan). loadFood throws there, naming this file;
// the error reaches the screen as a message.

// loadFood, FoodDetailFlow.EditFromMealPlan:
                mealPlanUpdater.syncMealPlan(
                    flow.food
                )
