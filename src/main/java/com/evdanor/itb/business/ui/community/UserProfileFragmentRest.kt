// UserProfileFragment's lines whose screens or sections are not in the build yet, verbatim: the meal-plan
// row's listener (UserProfileMealPlanListener: the meal-plan screens), the menu's invite (InviteToGroupsFragment)
// and settings (SettingsPanelFragment) orders, and the progress section's callback (UserProfileAdapterRest.kt).
// In their place each menu order fails with an error until it moves back. UserProfileAction's kinds 2, 3 and 6 (the
// argument list, FeedActionHandler, the groups list: MyGroupsFragment)
// wait here the same way. Not compiled (sources-out.txt).
// Imports they add: com.selrovan.account.settingspanel.SettingsPanelFragment, injection.listOfArgs,
// com.selrovan.account.publicprofile.mygroups.MyGroupsFragment.

    val mealPlanListener = UserProfileMealPlanListener(this)

            0 -> {
                val fragment = InviteToGroupsFragment()
                fragment.arguments = bundleOf(
                    "userId" to userId,
                    "userName" to userName,
                    "userUrl" to currentUser?.profilePhotoUrl
                )
                replace(fragment)
            }

            1 -> replace(SettingsPanelFragment())

        mAdapter.userProfileHolder.holderView = UserProfileHolder(this)

// UserProfileAction.invoke's kinds 2, 3 and 6:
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
            else -> {
                // Same rule using the groups count; the id goes to the groups screen under the
                // "userId" argument.
                if (fragment.currentUser != null && fragment.currentUser?.isBlocked == false && fragment.publicProfileViewModel.profileState.value.groupsCount > 0) {
                    val fragmentInstance = MyGroupsFragment()
                    fragmentInstance.arguments = bundleOf(
                        Pair(
                            "userId",
                            fragment.userId ?: ""
                        )
                    )
                    fragment.startFragment(fragmentInstance)
                }
            }
        }
