// SpoonacularDetailFragment's share lines (verbatim), which wait for the more-actions sheet
// (views/MoreActionsBottomSheet.java: RecomposeUpdater and ShareOptionsKt's sheet are out) and the share itself
// (ShareRecipeCoroutine.kt's shareRecipe, which its call names sharePost: coil's loader b_2.e and ShareHelper
// are out). Each moves back into the fragment when its types build. Not compiled (sources-out.txt).
// Import: com.quabetro.spoonacular.detail.views.MoreActionsBottomSheet

// onViewCreated, the menu's R.id.more branch, after the share event:
//                    MoreActionsBottomSheet()
//                        .apply {
//                            onRequestPermissions = { permissions -> permissionLauncher.launch(permissions) }
//                        }
//                        .show(childFragmentManager, "more-actions")

// the permission launcher's result, after the link:
//                    // Sharing runs in the view's scope and is cancelled if the view is destroyed
//                    // first.
//                    viewLifecycleOwner.lifecycleScope.launch {
//                        sharePost(recipe, subject, link)
//                    }
