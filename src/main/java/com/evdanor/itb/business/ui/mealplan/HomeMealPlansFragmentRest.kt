// HomeMealPlansFragment parts whose classes are not in the build yet: the browse tab's ExploreMealPlansFragment (its
// view model's actions, ExploreMealPlanAdapter and FragmentExploreMealPlansBinding are another version's, see README),
// with the tab switch that shows one child and hides the other. Until they move back into HomeMealPlansFragment.kt, the
// followed plan's tab is the one shown. Not compiled (sources-out.txt).
    private val exploreFragment by lazy { ExploreMealPlansFragment() }

        // Position 0 is the active meal plan tab and 1 is browse. Any other position, or a null
        // tab, returns after the typeface and selectedTab are updated, with no fragment
        // transaction.
        val (show, hide) = when (tab?.position) {
            0 -> detailsFragment to exploreFragment
            1 -> exploreFragment to detailsFragment
            else -> return
        }

        // commitNow cannot be combined with a back stack entry. It applies the show and hide
        // before this method returns, and Back never undoes a tab switch.
        childFragmentManager.beginTransaction()
            .show(show)
            .hide(hide)
            .disallowAddToBackStack()
            .commitNow()

                    .add(R.id.fragment_container, exploreFragment, browseTag)
