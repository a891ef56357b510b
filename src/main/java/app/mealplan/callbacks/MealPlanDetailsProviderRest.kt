// MealPlanDetailsProvider's kinds 0 and 1, verbatim: MealPlanDetailsViewModel's searchTags/searchUsers, which wait in
// MealPlanDetailsViewModelRest.kt on app/profile/ProfileCallback (out) and a CommunityRepository.searchTags that no
// file holds. In their place each fails with an error until it moves back. Not compiled (sources-out.txt).
            0 -> {
                // Kinds 0 and 1 run the tag or user search with a null query and return Unit.
                fragment.viewModel.searchTags(null)
                return Unit
            }
            1 -> {
                fragment.viewModel.searchUsers(null)
                return Unit
            }
