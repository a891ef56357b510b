/*
 * Backs the post composer. Every SharingHandler and MentionsDelegate member is forwarded to the
 * injected objects unless overridden here, and most setters pass straight to sharingHandler's
 * share bean. Local fields hold attached items and the before-and-after draft; isEmptyDraft reads
 * them to decide whether typed text controls sheet visibility. sheetVisible and bottomSheetState
 * are LiveData for the screen. The media property casts sharingHandler, so the injected handler
 * must also be a MediaHandler.
 */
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
import com.evdanor.itb.common.entities.Media
import com.evdanor.itb.common.entities.MealPlan
import com.evdanor.itb.common.entities.MilestoneType
import com.evdanor.itb.common.entities.Post
import community.MentionsDelegate
import community.SharingHandler
import app.comment.media.MediaHandler
import com.evdanor.itb.business.repository.UserRepository

class ShareViewModel(
    private val userRepo: UserRepository,
    private val sharingHandler: SharingHandler,
    private val mentionsDelegate: MentionsDelegate
) : BaseViewModel(),
    SharingHandler by sharingHandler,
    MentionsDelegate by mentionsDelegate {

    /**
     * The screen sets these attachments directly, and any non-null one makes the draft non-empty.
     */
    var recipe: Recipe? = null
    var spoonacularRecipe: SpoonacularRecipe? = null
    var milestoneType: MilestoneType? = null
    var mealPlan: MealPlan? = null
    var groupMedia: GroupMedia? = null

    val sheetVisible = MutableLiveData(false)
    val bottomSheetState = MutableLiveData(BottomSheetState.BOTTOM_EXPANDED)
    /**
     * Null until a before-and-after action creates a snapshot; later actions mutate that same
     * snapshot.
     */
    val postDraft = MutableLiveData<BeforeAndAfterSnapshot?>()

    var content = ""

    /** The draft's picked media: the composer (SharingHandler) holds them. */
    val media: MediaHandler
        get() = sharingHandler as MediaHandler

    fun setMedia(ctx: Context, mediaPaths: List<String>, feedMode: Boolean) {
        media.setMedia(ctx, mediaPaths, feedMode)
    }

    fun shareMedia(ctx: Context, mediaPaths: List<String>, feedMode: Boolean) {
        media.appendMedia(ctx, mediaPaths, feedMode)
    }

    /**
     * Keeps an existing snapshot's paths and creates an empty one only when none exists.
     */
    fun setBeforeAfterMode() {
        val post = postDraft.value ?: BeforeAndAfterSnapshot(null, null, null, null)
        getShareBean().feedType = FeedType.BEFORE_AFTER
        getShareBean().category = "Before & After"
        postDraft.value = post
        bottomSheetState.value = BottomSheetState.BOTTOM_HIDDEN
        sheetVisible.value = true
    }

    /**
     * Calls the handler directly, not the override below, so postDraft and sheetVisible stay as
     * they are. setImagePath does the same for the after path.
     */
    fun setPhotoPath(path: String) {
        sharingHandler.setBeforePath(path)
    }

    fun setImagePath(path: String) {
        sharingHandler.setAfterPath(path)
    }

    override fun setGroupId(groupId: String) {
        sharingHandler.setGroupId(groupId)
    }

    override fun setCategory(category: String) {
        sharingHandler.setCategory(category)
    }

    fun setText(strValue: String) {
        sharingHandler.setBeforeLbs(strValue)
    }

    fun setSourceUrl(strValue: String) {
        sharingHandler.setAfterLbs(strValue)
    }

    /**
     * Makes the same call as clearAll, and neither touches the attachment fields, postDraft or
     * media.
     */
    fun reset() {
        sharingHandler.resetShareBean()
    }

    fun clearPost() {
        sharingHandler.clearComposeResult()
    }

    fun clearAll() {
        sharingHandler.resetShareBean()
    }

    fun clearMedia() {
        media.clearMedia()
    }

    fun hasContent(): Boolean {
        return getShareBean().content.isNotEmpty()
    }

    /**
     * Unlike hasContent, a draft with no text but one photo counts as valid.
     */
    fun isValid(): Boolean {
        return getShareBean().content.isNotEmpty() || media.mediaCount > 0
    }

    fun getPostLiveData(post: Post, source: String): LiveData<*> {
        return sharingHandler.shareFromPost(post, source)
    }

    /**
     * Checks only the attachments and the before-and-after snapshot, not the text or media.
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
     * The path goes to picturePathBefore and to the before path. setAfterPath fills
     * picturePathAfter and the after path.
     */
    override fun setBeforePath(path: String) {
        val post = postDraft.value ?: BeforeAndAfterSnapshot(null, null, null, null)
        post.picturePathBefore = path
        sharingHandler.setBeforePath(path)
        // Reassigned even when the same object was mutated, because mutating it alone does not
        // notify LiveData observers.
        postDraft.value = post
        sheetVisible.value = true
    }

    override fun setAfterPath(path: String) {
        val post = postDraft.value ?: BeforeAndAfterSnapshot(null, null, null, null)
        post.picturePathAfter = path
        sharingHandler.setAfterPath(path)
        postDraft.value = post
        sheetVisible.value = true
    }

    fun setPost(post: Post) {
        sharingHandler.loadFromPost(post)
    }

    fun setMediaLists(photos: List<String>, videos: List<String>) {
        getShareBean().feedType = FeedType.MEDIA
        bottomSheetState.value = BottomSheetState.BOTTOM_HIDDEN
        // Each video path is wrapped with null and 0L. The sheet's visibility is not changed here.
        media.setPhotosAndVideos(photos, videos.map { Media.VideoInfo(it, null, 0L) })
    }

    fun shareMediaFeed(ctx: Context, media: List<String>) {
        shareMedia(ctx, media, true)
        getShareBean().feedType = FeedType.MEDIA
        bottomSheetState.value = BottomSheetState.BOTTOM_HIDDEN
    }

    /**
     * Works like shareMediaFeed, but with feedMode false and the gallery-only sheet state.
     */
    fun shareGalleryOnly(ctx: Context, media: List<String>) {
        shareMedia(ctx, media, false)
        getShareBean().feedType = FeedType.MEDIA
        bottomSheetState.value = BottomSheetState.BOTTOM_GALLERY_ONLY
    }

    fun onTagChanged(tag: String?) {
        mentionsDelegate.searchTags(tag)
    }

    /**
     * content and getShareBean()'s text are always stored, emptied text too. Visibility changes
     * only for an empty draft, where it shows with text or at least one photo.
     */
    fun setContent2(value: String) {
        this.content = value
        getShareBean().content = value
        // For example, an empty draft with text "" and no media hides the sheet. Once a recipe is
        // set, typing no longer changes visibility.
        if (isEmptyDraft()) {
            sheetVisible.value = value.isNotEmpty()
                    || media.mediaCount > 0
        }
    }

}
