package mentions

/**
 * Mentions in a post or comment text.
 */
object AppUtils {
    private val MENTION = Regex("@([A-Za-z0-9_.]*[A-Za-z0-9_])")

    /**
     * The user names mentioned with "@name" in the text, in order, without the "@".
     */
    @JvmStatic
    fun findMatchedGroups(text: String): ArrayList<String> {
        return MENTION.findAll(text).mapTo(ArrayList()) { it.groupValues[1] }
    }
}
