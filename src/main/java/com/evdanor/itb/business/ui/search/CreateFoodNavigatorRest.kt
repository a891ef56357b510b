package com.evdanor.itb.business.ui.search

// The body of CreateFoodNavigator.openEditFood moved aside, out of the build (sources-out.txt): it opens
// CreateFoodFragment, which is not in the build yet. In CreateFoodNavigator it throws, naming this file.
// imports: com.quabetro.search.createfood.CreateFoodFragment, com.quabetro.search.createfood.CreateFoodMode,
// app.codeless.AppUtils

// openEditFood(fragment, food, mealType, flow):
        val companion = CreateFoodFragment.Companion
        val editing = CreateFoodMode.Editing(food, mealType)
        AppUtils.startFragment(
            fragment,
            companion.newInstance(editing, null)
        )
