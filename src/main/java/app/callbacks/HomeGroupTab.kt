package app.callbacks

/**
 * The groups home header's two tabs: the header adapter shows one of them as selected.
 */
enum class HomeGroupTab {
    ALL_GROUPS,
    MY_GROUPS
}
