package callbacks

/** The feed filter header's rows (favourites, my posts, users like me); each one resets the filter. */
fun interface CommunityHost {
    fun onHeaderClick()

    fun loadFavorites() = onHeaderClick()

    fun loadMyPosts() = onHeaderClick()
}
