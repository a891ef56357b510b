// DependencyLookup's kind 27, whose fragment (CreateActivityFragment) is not in the build yet, verbatim; it moves back
// into DependencyLookup.kt when that class builds. Not compiled (sources-out.txt).
// Imports it adds: com.evdanor.itb.business.ui.tracker.CreateActivityFragment.
        27 -> (receiver as CreateActivityFragment).lazyCreateActivityFragment()

private fun CreateActivityFragment.lazyCreateActivityFragment(): CreateActivityFragment = this
