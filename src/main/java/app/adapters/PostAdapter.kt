/*
 * Builds a Post from a JSON object field by field. Only "id" is required. Any exception during the
 * build, including those from nested deserialization, is rethrown as JsonParseException. Nested
 * values (feed type, tags, comments, user, media, group) go through the context, so each is null
 * or empty when no context is given. Flags read through asBooleanSafe default to false. Counts
 * default to 0 when their key is missing. The datetime is parsed by DateUtils with
 * longTimeFormatter.
 */
package app.adapters

import app.callbacks2.asBooleanSafe
import com.google.gson.JsonDeserializationContext
import com.evdanor.itb.common.db.enums.FeedType
import com.evdanor.itb.common.entities.Comment
import com.evdanor.itb.common.entities.CommunityUser
import com.evdanor.itb.common.entities.Group
import com.evdanor.itb.common.entities.Media
import com.evdanor.itb.common.entities.Post
import com.evdanor.itb.common.utils.DateUtils
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import java.lang.reflect.Type

class PostAdapter : JsonDeserializer<Post?> {

    /**
     * Pattern handed to DateUtils.parseDateTime for the "datetime" field; one formatter per
     * adapter instance.
     */
    val longTimeFormatter: DateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Post? {
        try {
            // An absent or JSON-null element gives a null Post, not an error.
            if (json == null || json is JsonNull) {
                return null
            }

            // A non-object element throws here, and the catch below wraps it.
            val obj = json.asJsonObject
            
            // Parse required id
            val id = if (!obj.has("id")) {
                // Only the key's absence is checked: "id": null reaches asString, throws, and
                // fails the whole parse.
                throw IllegalStateException("id cannot be null")
            } else {
                obj.get("id").asString
            }

            // Parse optional fields
            val parentId = obj.get("parentId")?.takeIf { it !is JsonNull }?.asString
            val message = obj.get("message")?.takeIf { it !is JsonNull }?.asString
            val category = obj.get("category")?.takeIf { it !is JsonNull }?.asString
            
            // Parse datetime
            val datetime = obj.get("datetime")?.takeIf { it !is JsonNull }?.let { element ->
                element.asString?.let { dateStr ->
                    DateUtils.parseDateTime(dateStr, longTimeFormatter)
                }
            }
            
            // Parse boolean fields
            val sticky = obj.get("sticky")?.asBooleanSafe() ?: false
            // Only the key's presence is checked, so a JSON-null feedType is still passed to the
            // context.
            val feedType = if (obj.get("feedType") != null && context != null) {
                context.deserialize<FeedType>(obj.get("feedType"), FeedType::class.java)
            } else null
            val favorite = obj.get("isFavorite")?.asBooleanSafe() ?: false
            val love = obj.get("isLove")?.asBooleanSafe() ?: false
            val commentActive = obj.get("commentActive")?.asBooleanSafe() ?: false
            val commentClosed = obj.get("commentClosed")?.asBooleanSafe() ?: false
            
            // Parse amounts
            val loveAmount = obj.get("loveAmount")?.asInt
            val shareAmount = obj.get("shareAmount")?.asInt
            val commentAmount = obj.get("commentAmount")?.asInt
            
            // Parse collections
            val tags = obj.get("tags")?.asJsonArray?.let { 
                // A "tags" value that is not an array throws on asJsonArray; with no context the
                // tags are empty.
                if (context != null) context.deserialize<Array<String>>(it, Array<String>::class.java) else null
            } ?: emptyArray()
            val comments = obj.get("comments")?.asJsonArray?.let { 
                if (context != null) context.deserialize<Array<Comment>>(it, Array<Comment>::class.java) else null
            } ?: emptyArray()
            
            // Parse user
            val user = if (obj.get("user") != null && context != null) {
                context.deserialize<CommunityUser>(obj.get("user"), CommunityUser::class.java)
            } else null
            
            // Parse media
            val media = obj.get("media")?.let { element ->
                when (element) {
                    is JsonArray -> {
                        // When media arrives as an array, only its first element is kept; an empty
                        // array gives null.
                        context?.deserialize<Array<Media>>(element, Array<Media>::class.java)?.firstOrNull()
                    }
                    is JsonObject -> {
                        context?.deserialize<Media>(element, Media::class.java)
                    }
                    else -> null
                }
            }
            
            // Parse group
            val groupId = obj.get("groupId")?.takeIf { it !is JsonNull }?.asString
            val group = if (obj.get("group") != null && context != null) {
                context.deserialize<Group>(obj.get("group"), Group::class.java)
            } else null

            // Create the Post object
            val post = Post()
            post.id = id
            post.parentId = parentId
            post.message = message
            post.category = category
            post.dateTime = datetime
            post.sticky = sticky
            post.feedType = feedType
            post.isFavorite = favorite
            post.isLove = love
            post.commentActive = commentActive
            post.commentClosed = commentClosed
            post.loveAmount = loveAmount ?: 0
            post.shareAmount = shareAmount ?: 0
            post.commentAmount = commentAmount ?: 0
            // Tags are copied into a mutable list, while comments are wrapped by asList as a
            // fixed-size view over the array.
            post.tags = tags.toMutableList()
            post.comments = comments.asList()
            post.user = user
            post.media = media
            post.groupId = groupId
            post.group = group

            return post
        } catch (e: Exception) {
            throw JsonParseException(e)
        }
    }
}
