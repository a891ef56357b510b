// UserProfileFragment's lines whose screens or sections are not in the build yet, verbatim: the meal-plan
// row's listener (UserProfileMealPlanListener: the meal-plan screens), the menu's settings (SettingsPanelFragment)
// order, and the progress section's callback (UserProfileAdapterRest.kt).
// In its place the menu order fails with an error until it moves back. UserProfileAction's kinds 2 and 3 (the
// argument list, FeedActionHandler)
// wait here the same way. Not compiled (sources-out.txt).
// Imports they add: com.selrovan.account.settingspanel.SettingsPanelFragment, injection.listOfArgs.

    val mealPlanListener = UserProfileMealPlanListener(this)

            1 -> replace(SettingsPanelFragment())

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
