// UserProfileFragment's lines whose screens or sections are not in the build yet, verbatim: the meal-plan
// row's listener (UserProfileMealPlanListener: the meal-plan screens) and the progress section's callback
// (UserProfileAdapterRest.kt). UserProfileAction's kinds 2 and 3 (the
// argument list, FeedActionHandler)
// wait here the same way. Not compiled (sources-out.txt).
// Imports they add: injection.listOfArgs.

    val mealPlanListener = UserProfileMealPlanListener(this)


        mAdapter.userProfileHolder.holderView = UserProfileHolder(this)

// UserProfileAction.invoke's kinds 2 and 3:
            2 -> return listOfArgs(fragment)
            3 -> return FeedActionHandler(
                fragment,
                fragment.presenter,
                fragment.viewModel,
                fragment.viewModel,
                fragment.analytics,
                fragment.eventBus,
                fragment.source,
                4
            )
