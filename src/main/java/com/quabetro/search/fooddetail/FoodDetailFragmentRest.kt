package com.quabetro.search.fooddetail

// Parts of FoodDetailFragment moved aside, out of the build (sources-out.txt): the edit action opens
// CreateFoodFragment through appNavigator and CreateFoodFlow.EditFood, which are not in the build yet,
// and reads FoodDetailProdViewModel's serving; its result listener calls refreshFood. In
// FoodDetailFragment the edit action throws, naming this file; both come back with the create-food screen.
// imports: app.codeless.AppUtils.setResultListener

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

// onViewCreated, after the Compose body is set:
    // An edit result reloads the food so the screen shows the saved changes.
    setResultListener(REQUEST_KEY_EDIT_FOOD) { _, _ ->
      viewModel.refreshFood()
    }

