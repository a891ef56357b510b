package com.evdanor.itb.business.utils

import com.evdanor.itb.common.db.entities.Recipe
import com.evdanor.itb.common.db.entities.SpoonacularRecipe
import com.evdanor.itb.common.entities.Comment
import com.evdanor.itb.common.entities.CommunityUser
import com.evdanor.itb.common.entities.MealPlan
import com.evdanor.itb.common.entities.Post

/**
 * What a post list hands back to its screen: the taps on a post's parts. Written from
 * GroupDetailFragment, which implements it, and PostAdapter, which calls it.
 */
interface CommunityActionListener {
    fun onCategorySelected(category: String)
    fun onAtTagClicked(atTag: String)
    fun onHashTagClicked(hashTag: String)
    fun onUserClicked(user: CommunityUser)
    fun onShareClicked(post: Post)
    fun onCancelUpload(post: Post)
    fun onFollowClicked(userId: String, isFromPost: Boolean)
    fun onFavoriteClicked(post: Post)
    fun onTrackRecipeClicked(recipe: Recipe)
    fun onSpoonacularRecipeClicked(recipe: SpoonacularRecipe?)
    fun onPostClicked(post: Post)
    fun onCommentClicked(post: Post, comment: Comment)
    fun onMediaClicked(position: Int, media: List<MediaItem>)
    fun onBeforeImageClicked(urls: List<String>)
    fun onAfterImageClicked(urls: List<String>)
    fun onCommentDenied(title: Int, message: Int)
    fun onMealPlanClicked(post: Post, mealPlan: MealPlan)
    fun onLoveClicked(post: Post)
    fun onCommentsIconClicked(post: Post)
    fun onMoreClicked(post: Post, comment: Comment?)
    fun onRetryUpload(post: Post)
}
