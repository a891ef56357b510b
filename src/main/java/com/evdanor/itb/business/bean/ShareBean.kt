/*
 * Holds the editable state of a feed share and converts it in both directions. The secondary
 * constructor fills the bean from a Post, copying only the fields that match the post's FeedType.
 * The two extension functions turn the bean back into a Post or a ShareRequest. Both converters
 * follow the same steps: copy the ids, message and category; pull tags from the message; stop
 * early for plain text with no mentions; then fill one Media section for the feed type. toPost
 * writes the bean's local paths, while toRequest takes the upload URLs and the feed type from its
 * caller.
 */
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
import com.evdanor.itb.common.entities.MediaStreak
import com.evdanor.itb.common.entities.ShareRequest
import com.evdanor.itb.common.utils.TextUtils2

class ShareBean {
    /**
     * Nullable because it is copied straight from Post.id; toPost and toRequest pass it on
     * unchanged.
     */
    @JvmField
    var id: String? = ""
    /**
     * An empty string stands for no group; the Post constructor maps a null groupId to it.
     */
    var groupId: String = ""
    var content: String = ""
    @JvmField
    var category: String = ""

    /**
     * Weights for a before/after share, used only for BEFORE_AFTER; they stay 0.0 when not set.
     */
    @JvmField
    var beforeLbs = 0.0
    @JvmField
    var afterLbs = 0.0
    /**
     * Photo paths for a before/after share; toPost sends them as they are, while toRequest
     * replaces them with its beforeUrl and afterUrl.
     */
    @JvmField
    var localBeforePath: String = ""
    @JvmField
    var localAfterPath: String = ""

    /**
     * Filled by the Post constructor according to feed type; toPost writes photos for MEAL_PLAN,
     * PHOTO and MEDIA, and videos for VIDEO and MEDIA.
     */
    var photos = mutableListOf<String>()
    var videos = mutableListOf<Media.VideoInfo>()

    var recipe: Recipe? = null
    var isLocked = false
    /**
     * Defaults to PLAIN_TEXT, so a new bean converts to a Post with no Media unless mentions are
     * added.
     */
    var feedType: FeedType? = FeedType.PLAIN_TEXT
    var spoonacularRecipe: SpoonacularRecipe? = null
    /**
     * Copied into the Media of the Post or request only when non-empty; a null list counts as
     * empty.
     */
    var mentions: MutableList<String>? = mutableListOf()

    var localId: String? = null
    /**
     * Rebuilt from a stored ordinal in the constructor and written back as its ordinal, with -1
     * when absent.
     */
    var milestoneType: MilestoneType? = null
    var weightUnit: WeightUnit? = null
    var mealPlan: MealPlan? = null
    var groupMedia: GroupMedia? = null
    /**
     * Set only for STREAK posts; a MediaStreak is written only when this is not null.
     */
    var streakLength: Int? = null

    /** The picked photo, video and video cover of a photo or video share (CommunityViewModel), uploaded by CommunityRepository. */
    var localPhotoPath: String? = ""
    var videoPath: String = ""
    var videoCoverPath: String = ""

    constructor()

    /**
     * Starts from fresh lists, then copies only the fields that match post.feedType and clears the
     * rest.
     */
    constructor(post: Post) : this() {
        photos = mutableListOf()
        videos = mutableListOf()
        id = post.id
        localId = post.localId
        groupId = post.groupId ?: ""
        content = post.message ?: ""

        // A MEDIA post takes every photo, then the video list, then the single video appended
        // last; for example, 2 photos, 1 listed video and 1 single video give 2 photos and 2
        // videos, with the single video second.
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
            // A PHOTO post keeps only its first photo.
            post.media?.photo?.let {
                if (it.isNotEmpty()) {
                    photos.add(it[0])
                }
            }
        } else if (post.feedType == FeedType.VIDEO && (post.media?.videos?.isNotEmpty() == true || post.media?.video != null)) {
            // A VIDEO post keeps one video, preferring the single video field over the first entry
            // of the list.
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

        // MEAL_PLAN matches none of the branches above, so photos holds only the meal plan photos.
        if (post.feedType == FeedType.MEAL_PLAN) {
            post.media?.photo?.let {
                photos.addAll(it)
            }
        }
        mealPlan = if (post.feedType == FeedType.MEAL_PLAN) {
            post.media?.mealPlan
        } else {
            null
        }

        recipe = if (post.feedType == FeedType.RECIPE) {
            post.media?.recipe
        } else {
            null
        }
        // A missing milestone is passed to fromOrdinal as ordinal -1.
        if (post.feedType == FeedType.MILESTONE) {
            milestoneType =
                MilestoneType.fromOrdinal(post.media?.milestone?.milestoneType ?: -1)
            weightUnit = post.media?.milestone?.weightUnit
        }

        // Only SPOONACULAR_RECIPE sets isLocked to true; every other type leaves it false.
        isLocked = false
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

        // The before/after values keep the cleared defaults above unless the post has that side.
        if (post.feedType == FeedType.BEFORE_AFTER) {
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
        // Copied into a new list, so later edits to the bean's mentions do not touch the post's
        // own list.
        mentions = post.media?.mentions?.toMutableList() ?: mutableListOf()
    }
}

/**
 * 将ShareBean转换为Post
 */
fun ShareBean.toPost(): Post {
    // 基础参数设置
    val post = Post()
    post.id = id
    post.localId = localId
    post.groupId = groupId
    post.message = content
    // tags
    val tags = mutableListOf<String>()
    // Each match of TAG_PATTERN in the message loses its first character, and a match of length 1
    // is skipped, so a 4-character match yields a 3-character tag.
    val textMatcher = TextUtils2.TAG_PATTERN.matcher(content)
    while (textMatcher.find()) {
        if (textMatcher.group().length > 1) {
            tags.add(textMatcher.group().substring(1))
        }
    }
    post.tags = tags
    // 分享文章的类型
    val feedType = feedType
    post.feedType = feedType
    // 分类
    post.category = category
    // Plain text with no mentions returns without creating a Media; plain text with mentions still
    // gets a Media that holds only the mentions.
    if (feedType == FeedType.PLAIN_TEXT && mentions.isNullOrEmpty()) {
        return post
    }
    post.media = Media()
    // 各种类型
    when (feedType) {
        FeedType.PLAIN_TEXT -> {}
        FeedType.BEFORE_AFTER -> {
            // This type overrides the category copied above.
            post.category = "Before & After"
            post.media?.before = Media.PhotoInfo(localBeforePath, beforeLbs)
            post.media?.after = Media.PhotoInfo(localAfterPath, afterLbs)
        }

        FeedType.MEAL_PLAN -> {
            post.media?.photo = photos
            post.media?.mealPlan = mealPlan
        }

        FeedType.PHOTO -> {
            post.media?.photo = photos
        }

        FeedType.RECIPE -> {
            // Only the recipe id is carried, inside a new Recipe; it becomes an empty string when
            // no recipe is set.
            post.media?.recipe = Recipe()
            post.media?.recipe?.id = recipe?.id ?: ""
        }

        FeedType.SPOONACULAR_RECIPE -> {
            post.media?.spoonacularRecipe = SpoonacularRecipe()
            post.media?.spoonacularRecipe?.id = spoonacularRecipe?.id ?: ""
        }

        FeedType.MILESTONE -> {
            // Stored as the ordinal, or -1 when no type is set; the Post constructor reads it back
            // through fromOrdinal.
            post.media?.milestone = Media.MilestoneInfo(milestoneType?.ordinal ?: -1, weightUnit)
        }

        FeedType.VIDEO -> {
            // The first video fills the single video field, and the whole list fills videos.
            if (!videos.isNullOrEmpty()) {
                post.media?.video = videos?.get(0)
                post.media?.videos = videos
            }
        }

        FeedType.MEDIA -> {
            // Empty lists are not assigned, so those Media fields are left as Media() created
            // them.
            if (photos.isNotEmpty()) {
                post.media?.photo = photos
            }
            if (!videos.isNullOrEmpty()) {
                post.media?.videos = videos
            }
        }

        FeedType.GROUP -> {
            post.media?.group = groupMedia
        }

        FeedType.STREAK -> {
            // No streak section is written when streakLength is null.
            streakLength?.let {
                post.media?.streak = MediaStreak(it.toInt())
            }
        }

        else -> {
        }
    }
    if (!mentions.isNullOrEmpty()) {
        post.media?.mentions = mentions
    }
    return post
}

/**
 * Runs the same steps as toPost, but the feed type comes from the caller rather than the bean, and
 * the photo and before/after images come from the given upload URLs.
 */
fun ShareBean.toRequest(
    feedType: FeedType,
    photoUrls: List<String>,
    beforeUrl: String,
    afterUrl: String
): ShareRequest {
    // 基础参数设置
    val request = ShareRequest()
    request.id = id
    request.groupId = groupId
    request.message = content
    // tags
    val tags = mutableListOf<String>()
    val textMatcher = TextUtils2.TAG_PATTERN.matcher(content)
    while (textMatcher.find()) {
        if (textMatcher.group().length > 1) {
            tags.add(textMatcher.group().substring(1))
        }
    }
    request.tags = tags
    // 分享文章的类型
    request.feedType = feedType
    // 分类
    request.category = category
    // Checks the feedType parameter, not the bean's own field.
    if (feedType == FeedType.PLAIN_TEXT && mentions.isNullOrEmpty()) {
        return request
    }
    request.media = Media()
    // 各种类型
    when (feedType) {
        FeedType.PLAIN_TEXT -> {}
        FeedType.BEFORE_AFTER -> {
            request.category = "Before & After"
            // The weights come from the bean, and the images come from the passed URLs.
            request.media?.before = Media.PhotoInfo(beforeUrl, beforeLbs)
            request.media?.after = Media.PhotoInfo(afterUrl, afterLbs)
        }

        FeedType.MEAL_PLAN -> {
            request.media?.photo = photoUrls
            request.media?.mealPlan = mealPlan
        }

        FeedType.PHOTO -> {
            request.media?.photo = photoUrls
        }

        FeedType.RECIPE -> {
            request.media?.recipe = Recipe()
            request.media?.recipe?.id = recipe?.id ?: ""
        }

        FeedType.SPOONACULAR_RECIPE -> {
            request.media?.spoonacularRecipe = SpoonacularRecipe()
            request.media?.spoonacularRecipe?.id = spoonacularRecipe?.id ?: ""
        }

        FeedType.MILESTONE -> {
            request.media?.milestone = Media.MilestoneInfo(milestoneType?.ordinal ?: -1, weightUnit)
        }

        FeedType.VIDEO -> {
            // Only the first video is sent; unlike toPost, the videos list is not set.
            if (!videos.isNullOrEmpty()) {
                request.media?.video = videos?.get(0)
            }
        }

        FeedType.MEDIA -> {
            // Writes photoUrls here instead of the bean's local photos, while videos are still
            // taken from the bean.
            if (photoUrls.isNotEmpty()) {
                request.media?.photo = photoUrls
            }
            if (!videos.isNullOrEmpty()) {
                request.media?.videos = videos
            }
        }

        FeedType.GROUP -> {
            request.media?.group = groupMedia
        }

        FeedType.STREAK -> {
            streakLength?.let {
                request.media?.streak = MediaStreak(it.toInt())
            }
        }

        else -> {
        }
    }
    // Mentions are attached last, for any feed type that reached this point.
    if (!mentions.isNullOrEmpty()) {
        request.media?.mentions = mentions
    }
    return request
}
