package paging

/** The page a list restores to: the stored page, or [first] when none was loaded yet. */
object PageUtils {
    @JvmStatic
    fun getPage(page: Int, first: Int): Int = if (page < first) first else page
}
