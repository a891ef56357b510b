package com.evdanor.itb.business.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evdanor.itb.business.ui.community.BeforeAndAfterSnapshot
import com.evdanor.itb.common.base.BaseViewModel
import com.evdanor.itb.common.db.entities.Recipe
import com.evdanor.itb.common.db.entities.SpoonacularRecipe
import com.evdanor.itb.common.db.enums.FeedType
import com.evdanor.itb.common.entities.GroupMedia
import com.evdanor.itb.common.entities.MealPlan
import com.evdanor.itb.common.entities.MilestoneType
import com.evdanor.itb.common.entities.Post
import community.MentionsDelegate
import community.SharingHandler
import user.UserRepository

/**
 * Both interfaces are delegated. The overrides below forward explicitly to the same instances.
 */
class ShareViewModel(
    private val userRepo: UserRepository,
    private val sharingHandler: SharingHandler,
    private val mentionsDelegate: MentionsDelegate
) : BaseViewModel(),
    SharingHandler by sharingHandler,
    MentionsDelegate by mentionsDelegate {

    var recipe: Recipe? = null
    var spoonacularRecipe: SpoonacularRecipe? = null
    var milestoneType: MilestoneType? = null
    var mealPlan: MealPlan? = null
    var groupMedia: GroupMedia? = null

    val sheetVisible = MutableLiveData(false)
    val bottomSheetState = MutableLiveData(BottomSheetState.BOTTOM_EXPANDED)
    val postDraft = MutableLiveData<BeforeAndAfterSnapshot?>()

    private var content = ""

    override fun setMedia(ctx: Context, mediaPaths: List<String>, feedMode: Boolean) {
        sharingHandler.setMedia(ctx, mediaPaths, feedMode)
    }

    override fun shareMedia(ctx: Context, mediaPaths: List<String>, feedMode: Boolean) {
        sharingHandler.shareMedia(ctx, mediaPaths, feedMode)
    }

    /**
     * shareBean resolves through delegation to sharingHandler. An existing draft is kept,
     * otherwise a new snapshot is created.
     */
    fun setBeforeAfterMode() {
        val post = postDraft.value ?: BeforeAndAfterSnapshot()
        shareBean.feedType = FeedType.BEFORE_AFTER
        shareBean.category = "Before & After"
        postDraft.value = post
        bottomSheetState.value = BottomSheetState.BOTTOM_HIDDEN
        sheetVisible.value = true
    }

    override fun setPhotoPath(path: String) {
        sharingHandler.setPhotoPath(path)
    }

    override fun setImagePath(path: String) {
        sharingHandler.setImagePath(path)
    }

    override fun setGroupId(groupId: String) {
        sharingHandler.setGroupId(groupId)
    }

    override fun setCategory(category: String) {
        sharingHandler.setCategory(category)
    }

    override fun setText(strValue: String) {
        sharingHandler.setText(strValue)
    }

    override fun setSourceUrl(strValue: String) {
        sharingHandler.setSourceUrl(strValue)
    }

    override fun setMediaLimit(limit: Int) {
        sharingHandler.setMediaLimit(limit)
    }

    override fun reset() {
        sharingHandler.reset()
    }

    override fun clearPost() {
        sharingHandler.clearPost()
    }

    override fun clearAll() {
        sharingHandler.clearAll()
    }

    override fun clearMedia() {
        sharingHandler.clearMedia()
    }

    override fun hasContent(): Boolean {
        return sharingHandler.hasContent()
    }

    override fun isValid(): Boolean {
        return sharingHandler.isValid()
    }

    override fun getPostLiveData(post: Post, source: String): LiveData<*> {
        return sharingHandler.getPostLiveData(post, source)
    }

    /**
     * Text content is not considered. Only attachments and the before/after snapshot count.
     */
    fun isEmptyDraft(): Boolean {
        return recipe == null &&
                spoonacularRecipe == null &&
                groupMedia == null &&
                milestoneType == null &&
                mealPlan == null &&
                postDraft.value == null
    }

    /**
     * The path goes to picturePathAfter and to the photo path. setAfterPath fills
     * picturePathBefore and the image path.
     */
    fun setBeforePath(path: String) {
        val post = postDraft.value ?: BeforeAndAfterSnapshot()
        post.picturePathAfter = path
        sharingHandler.setPhotoPath(path)
        // Reassigning the same object still notifies observers of the mutated fields.
        postDraft.value = post
        sheetVisible.value = true
    }

    fun setAfterPath(path: String) {
        val post = postDraft.value ?: BeforeAndAfterSnapshot()
        post.picturePathBefore = path
        sharingHandler.setImagePath(path)
        postDraft.value = post
        sheetVisible.value = true
    }

    override fun setPost(post: Post) {
        sharingHandler.setPost(post)
    }

    override fun setMediaLists(photos: List<String>, videos: List<String>) {
        shareBean.feedType = FeedType.MEDIA
        bottomSheetState.value = BottomSheetState.BOTTOM_HIDDEN
        sharingHandler.setMediaLists(photos, videos)
    }

    /**
     * feedMode is true here. The feed type is set after shareMedia runs.
     */
    fun shareMediaFeed(ctx: Context, media: List<String>) {
        sharingHandler.shareMedia(ctx, media, true)
        sharingHandler.shareBean.feedType = FeedType.MEDIA
        bottomSheetState.value = BottomSheetState.BOTTOM_HIDDEN
    }

    /**
     * feedMode is false, and the sheet switches to the gallery-only state.
     */
    fun shareGalleryOnly(ctx: Context, media: List<String>) {
        sharingHandler.shareMedia(ctx, media, false)
        sharingHandler.shareBean.feedType = FeedType.MEDIA
        bottomSheetState.value = BottomSheetState.BOTTOM_GALLERY_ONLY
    }

    override fun onTagChanged(tag: String?) {
        mentionsDelegate.onTagChanged(tag)
    }

    /**
     * content is always stored. shareBean only takes non-empty text, so clearing the text leaves
     * the previous content in shareBean. Visibility changes only for an empty draft, where it
     * shows with text or at least one photo.
     */
    fun setContent2(value: String) {
        this.content = value
        if (value.isNotEmpty()) {
            sharingHandler.shareBean.content = value
        }
        if (isEmptyDraft()) {
            sheetVisible.value = value.isNotEmpty()
                    || sharingHandler.photoCount > 0
        }
    }

}
