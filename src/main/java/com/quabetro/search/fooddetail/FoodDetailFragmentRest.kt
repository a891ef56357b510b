package com.quabetro.search.fooddetail

// A form of FoodDetailFragment's edit action moved aside, out of the build (sources-out.txt): it opens
// CreateFoodFragment through appNavigator and CreateFoodFlow.EditFood, which stand nowhere, and reads
// FoodDetailProdViewModel's serving. FoodDetailFragment edits through FoodDetailCallbacks.openEditFood
// (CreateFoodNavigator), as FoodDetailListener does, and its result listener calls refreshFood.

// onViewCreated, the menu's R.id.food_edit:
            if (viewModel.food != null) {
              appNavigator?.from(this@FoodDetailFragment)
                ?.to(
                  CreateFoodFragment.Args(
                    flow = CreateFoodFlow.EditFood(
                      food = viewModel.food!!,
                      serving = viewModel.serving.value
                    )
                  )
                )
                ?.withResultListener(REQUEST_KEY_EDIT_FOOD)
                ?.setReturnToHome(false)
                ?.navigate()
            }
