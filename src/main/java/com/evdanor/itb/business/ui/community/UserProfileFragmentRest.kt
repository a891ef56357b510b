// UserProfileFragment's lines whose screens or sections are not in the build yet, verbatim: the meal-plan
// row's listener (UserProfileMealPlanListener: the meal-plan screens) and the progress section's callback
// (UserProfileAdapterRest.kt). UserProfileAction's kind 3 (FeedActionHandler)
// waits here the same way. Not compiled (sources-out.txt).

    val mealPlanListener = UserProfileMealPlanListener(this)


        mAdapter.userProfileHolder.holderView = UserProfileHolder(this)

// UserProfileAction.invoke's kind 3:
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
