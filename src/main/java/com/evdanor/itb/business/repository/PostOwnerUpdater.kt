/*
 * Writes a user's username and photo URL into a post's meal plan and returns that same Post,
 * changed in place.
 */
package com.evdanor.itb.business.repository

import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.entities.Post

class PostOwnerUpdater(val post: Post, val type: Int) : Function1<User, Post> {

    override fun invoke(owner: User): Post {
        val ownerUsername = owner.username
        // Null owner fields, or a post with no media or meal plan, leave the post unchanged.
        if (ownerUsername != null) {
            post.media?.mealPlan?.ownerUsername = ownerUsername
        }

        val avatar = owner.profilePhotoUrl
        if (avatar != null) {
            post.media?.mealPlan?.ownerAvatar = avatar
        }

        return post
    }
}
