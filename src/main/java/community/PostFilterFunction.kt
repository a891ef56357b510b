/*
 * Kind 0 matches posts by id against the held post; other kinds return the list with the held post
 * appended, with null counting as empty.
 */
package community

import com.evdanor.itb.common.entities.Post

class PostFilterFunction(private val post: Post, private val kind: Int) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?): Any? {
        when (kind) {
            0 -> return (obj as Post).id == post.id
            else -> return ((obj as List<Post>?) ?: emptyList()) + listOf(post)
        }
    }
}
