package tc

import java.util.Optional

/**
 * PostWorker's lookups (kinds 20 to 22): the recipe, Spoonacular recipe or meal plan that a shared
 * post names, as a present Optional for CommunityActionHandler's SHARE_DATA step.
 */
class Transform(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = Optional.ofNullable(p1)
}
