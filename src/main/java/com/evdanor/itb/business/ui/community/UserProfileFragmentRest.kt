// UserProfileFragment's lines whose screens or sections are not in the build yet, verbatim: the progress
// section's callback (UserProfileAdapterRest.kt; the meal-plan row's listener is back). Not compiled (sources-out.txt).


        mAdapter.userProfileHolder.holderView = UserProfileHolder(this)

