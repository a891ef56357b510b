package com.evdanor.itb.business.bean

import com.evdanor.itb.common.db.entities.Recipe
import com.evdanor.itb.common.db.entities.SpoonacularRecipe
import com.evdanor.itb.common.db.enums.WeightUnit
import com.evdanor.itb.common.db.enums.FeedType
import com.evdanor.itb.common.entities.GroupMedia
import com.evdanor.itb.common.entities.MealPlan
import com.evdanor.itb.common.entities.Media
import com.evdanor.itb.common.entities.MilestoneType
import com.evdanor.itb.common.entities.Post

class ShareBean {
    @JvmField
    var id: String? = ""
    var groupId: String = ""
    var content: String = ""
    @JvmField
    var category: String = ""

    @JvmField
    var beforeLbs = 0.0
    @JvmField
    var afterLbs = 0.0
    @JvmField
    var localBeforePath: String = ""
    @JvmField
    var localAfterPath: String = ""

    var photos = mutableListOf<String>()
    var videos = mutableListOf<Media.VideoInfo>()

    var recipe: Recipe? = null
    var isLocked = false
    var feedType: FeedType? = FeedType.PLAIN_TEXT
    var spoonacularRecipe: SpoonacularRecipe? = null
    var mentions: MutableList<String>? = mutableListOf()

    var localId: String? = null
    var milestoneType: MilestoneType? = null
    var weightUnit: WeightUnit? = null
    var mealPlan: MealPlan? = null
    var groupMedia: GroupMedia? = null
    var streakLength: Int? = null

    constructor()

    /**
     * Copies a Post, keeping only the media that matches post.feedType; every other media field
     * stays null, empty or 0.0.
     */
    constructor(post: Post) : this() {
        photos = mutableListOf()
        videos = mutableListOf()
        id = post.id
        localId = post.localId
        groupId = post.groupId ?: ""
        content = post.message ?: ""

        // MEDIA keeps every photo and every video: the videos list first, then the single video
        // appended after it.
        if (post.feedType == FeedType.MEDIA && (post.media?.photo?.isNotEmpty() == true || post.media?.video != null || post.media?.videos?.isNotEmpty() == true)) {
            post.media?.photo?.let {
                photos.addAll(it)
            }
            post.media?.videos?.let {
                videos.addAll(it)
            }
            post.media?.video?.let {
                videos.add(it)
            }
        } else if (post.feedType == FeedType.PHOTO && (post.media?.photo?.isNotEmpty() == true)) {
            // PHOTO keeps only the first photo.
            post.media?.photo?.let {
                if (it.isNotEmpty()) {
                    photos.add(it[0])
                }
            }
        } else if (post.feedType == FeedType.VIDEO && (post.media?.videos?.isNotEmpty() == true || post.media?.video != null)) {
            // VIDEO keeps one video, preferring the single video over the first list item.
            if (post.media?.video != null) {
                videos.add(post.media?.video!!)
            } else {
                post.media?.videos?.let {
                    if (it.isNotEmpty()) {
                        videos.add(it[0])
                    }
                }
            }
        }

        recipe = if (post.feedType == FeedType.RECIPE) {
            post.media?.recipe
        } else {
            null
        }
        if (post.feedType == FeedType.MILESTONE) {
            milestoneType =
                MilestoneType.fromOrdinal(post.media?.milestone?.milestoneType ?: -1)
            weightUnit = post.media?.milestone?.weightUnit
        }

        isLocked = false
        // isLocked is true only for SPOONACULAR_RECIPE posts.
        spoonacularRecipe = if (post.feedType == FeedType.SPOONACULAR_RECIPE) {
            isLocked = true
            post.media?.spoonacularRecipe
        } else {
            null
        }

        category = post.category ?: ""
        localBeforePath = ""
        localAfterPath = ""
        beforeLbs = 0.0
        afterLbs = 0.0

        groupMedia = if (post.feedType == FeedType.GROUP) {
            post.media?.group
        } else {
            null
        }

        if (post.feedType == FeedType.BEFORE_AFTER) {
            // The before and after photos go into the local path fields; a missing side keeps ""
            // and 0.0.
            post.media?.before?.let {
                localBeforePath = it.photo
                beforeLbs = it.weightLbs
            }
            post.media?.after?.let {
                localAfterPath = it.photo
                afterLbs = it.weightLbs
            }
        }

        streakLength = if (post.feedType == FeedType.STREAK) {
            post.media?.streak?.length
        } else {
            null
        }

        feedType = post.feedType
        // Mentions are copied into a new list, empty when the post has none.
        mentions = post.media?.mentions?.toMutableList() ?: mutableListOf()
    }
}
