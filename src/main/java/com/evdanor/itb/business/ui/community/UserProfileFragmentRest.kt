// UserProfileFragment's lines whose screens or sections are not in the build yet, verbatim: the progress
// section's callback (UserProfileAdapterRest.kt; the meal-plan row's listener is back). UserProfileAction's kind 3 (FeedActionHandler)
// waits here the same way. Not compiled (sources-out.txt).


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
