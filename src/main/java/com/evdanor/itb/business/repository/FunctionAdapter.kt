/*
 * Wraps one function object so RxJava can take it as a Function, BiFunction, Function3, Function4,
 * Consumer or Predicate. The Rx method that RxJava calls fixes the arity, and kind picks the casts
 * applied to delegate and to its result. Kinds 0 and 1 ignore delegate and parse JSON themselves.
 * A kind that a method does not list falls to that method's else branch, so a kind paired with the
 * wrong delegate type fails with ClassCastException when it is called.
 */
package com.evdanor.itb.business.repository

import com.evdanor.itb.business.bean.CommunityData
import com.evdanor.itb.common.entities.GroupMember
import com.evdanor.itb.common.entities.Post
import com.evdanor.itb.common.entities.SearchGroup
import android.text.TextUtils
import com.evdanor.itb.common.entities.ContactResponse
import com.google.gson.Gson
import java.util.Collections
import app.lambdas.DefinitionDispatcher
import app.lambdas.LambdaDispatcher

/**
 * Adapts Kotlin function objects to the Rx functional interfaces; [kind] selects the wrapped function.
 */
class FunctionAdapter(
    val delegate: Any,
    val kind: Int
) : io.reactivex.functions.Function<Any, Any>, io.reactivex.functions.BiFunction<Any, Any, Any>, io.reactivex.functions.Function3<Any, Any, Any, Any>, io.reactivex.functions.Consumer<Any?>,
    io.reactivex.functions.Function4<Any, Any, Any, Any, Any>, io.reactivex.functions.Predicate<Any> {
    /**
     * Ignores kind. The delegate must be a LambdaDispatcher whose result is a Boolean.
     */
    override fun test(t: Any): Boolean {
        return (delegate as LambdaDispatcher).invoke(t) as Boolean
    }

    override fun apply(t: Any): Any {
        // Kinds not listed here, for example 3, treat delegate as a RepositoryCallback and expect
        // a Post back.
        return when (kind) {
            // t must be a JSON string. It is parsed with the type from ListTypeToken.
            0 -> Gson().fromJson(t as String, ListTypeToken().type) as List<*>
            1 -> {
                // Merges the valid and invalid contacts into one sorted list
                val response = t as ContactResponse
                // TextUtils.isEmpty is true for both null and "", so a missing valid list becomes
                // null instead of being parsed.
                val validUsers: List<Any?>? = if (!TextUtils.isEmpty(response.validUsers)) {
                    Gson().fromJson(response.validUsers, ContactUserListType().type) as List<Any?>
                } else {
                    null
                }
                // Starts as an empty list so the valid users can still be added when there are no
                // invalid users.
                var users: MutableList<Any?> = ArrayList()
                if (!TextUtils.isEmpty(response.invalidUsers)) {
                    // Replaces the empty list with the parsed invalid users. The valid users are
                    // appended after them, and the sort below then sets the final order.
                    users = Gson().fromJson(response.invalidUsers, ContactUserListTypeAlt().type) as MutableList<Any?>
                }
                if (validUsers != null && validUsers.size > 0) {
                    users.addAll(validUsers)
                }
                // Sorts the merged list in place with the comparator built from
                // LambdaComparator(10).
                Collections.sort(users, androidx.compose.foundation.lazy.layout.LambdaComparator(10))
                users
            }
            2 -> (delegate as LambdaDispatcher).invoke(t) as List<*>
            5 -> (delegate as LambdaDispatcher).invoke(t) as Boolean
            7 -> (delegate as LambdaDispatcher).invoke(t) as Boolean
            8 -> (delegate as LambdaDispatcher).invoke(t) as Boolean
            9 -> (delegate as LambdaDispatcher).invoke(t) as List<*>
            11 -> (delegate as LambdaDispatcher).invoke(t) as Map<*, *>
            13 -> (delegate as LambdaDispatcher).invoke(t) as List<*>
            // Kinds 14, 15 and 23 return the delegate's ObservableSource, and kinds 17 and 22
            // return its SingleSource. Only the cast differs between them.
            14 -> (delegate as PostFeedFunction).invoke(t) as io.reactivex.ObservableSource<*>
            15 -> (delegate as PostFeedFunction).invoke(t) as io.reactivex.ObservableSource<*>
            17 -> (delegate as PostFeedFunction).invoke(t) as io.reactivex.SingleSource<*>
            18 -> (delegate as LambdaDispatcher).invoke(t) as List<*>
            22 -> (delegate as PostFeedFunction).invoke(t) as io.reactivex.SingleSource<*>
            23 -> (delegate as PostFeedFunction).invoke(t) as io.reactivex.ObservableSource<*>
            else -> (delegate as RepositoryCallback).invoke(t) as Post
        }
    }

    override fun apply(t: Any, u: Any): Any {
        // Any unlisted kind uses a DefinitionDispatcher and expects a Boolean result.
        return when (kind) {
            10 -> (delegate as DefinitionDispatcher).invoke(t, u) as GroupMember
            12 -> (delegate as DefinitionDispatcher).invoke(t, u) as List<*>
            20 -> (delegate as NotificationMergeFunction2).invoke(t, u) as Int
            21 -> (delegate as MultiModeFunction2).invoke(t, u) as com.evdanor.itb.common.entities.Comment
            else -> (delegate as DefinitionDispatcher).invoke(t, u) as Boolean
        }
    }

    override fun apply(t1: Any, t2: Any, t3: Any): Any {
        // Only kind 16 uses ShareRequestMapper. Kind 25 and every other kind go through
        // TripleArgMapper.
        return when (kind) {
            16 -> (delegate as androidx.compose.material3.carousel.ShareRequestMapper).invoke(t1, t2, t3) as com.evdanor.itb.common.entities.ShareRequest
            25 -> (delegate as TripleArgMapper).invoke(t1, t2, t3) as List<*>
            else -> (delegate as TripleArgMapper).invoke(t1, t2, t3) as CommunityData
        }
    }

    /**
     * The result is discarded. Kinds 4 and 6 need a HashMap argument and kind 19 needs a
     * PostResponse. Other kinds pass t, which may be null, straight to a LambdaDispatcher.
     */
    override fun accept(t: Any?) {
        when (kind) {
            4 -> (delegate as GroupActionCallback).invoke(t as HashMap<*, *>)
            6 -> (delegate as GroupActionCallback).invoke(t as HashMap<*, *>)
            19 -> (delegate as BlockActionHandler).invoke(t as com.evdanor.itb.common.entities.PostResponse)
            else -> (delegate as LambdaDispatcher).invoke(t)
        }
    }

    /**
     * Ignores kind and always expects a ResultZipper that yields a SearchGroup.
     */
    override fun apply(t1: Any, t2: Any, t3: Any, t4: Any): Any {
        return (delegate as ResultZipper).invoke(t1, t2, t3, t4) as SearchGroup
    }
}
