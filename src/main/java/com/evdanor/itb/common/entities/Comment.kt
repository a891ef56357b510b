/*
 * Models a community comment with its text, author and attached media, and moves it between
 * components as a Parcelable. Photos, videos and mentions all live in one Media object, which is
 * created only when something is assigned to it. The message constructor starts every comment as a
 * draft, pulls mentions out of the text, and gives id-less comments a random local id. Equality
 * then uses the server id when both sides have one and falls back to the local id otherwise. The
 * Parcel constructor and writeToParcel must read and write the same fields in the same order.
 */
package com.evdanor.itb.common.entities

import android.os.Parcel
import android.os.Parcelable
import mentions.AppUtils
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.db.enums.FeedType
import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime
import java.util.Objects
import java.util.UUID

class Comment : UploadAbleMedia, Parcelable {
    @JvmField
    var id: String? = null
    var parentId: String? = null
    @JvmField
    var message: String? = null
    var category: String? = null
    @SerializedName("datetime")
    var dateTime: DateTime? = null
    private var sticky: Boolean = false
    var feedType: FeedType? = null
    @JvmField
    var user: CommunityUser? = null
    var duplicate: Int = 0
    @JvmField
    var media: Media? = null

    constructor(id: String?, parentId: String?, message: String?) {
        this.id = id
        this.parentId = parentId
        this.message = message
        state = UploadAbleMedia.State.Draft
        // only a comment without a server id gets a local id
        localId = if (id != null && !id.isBlank()) null else UUID.randomUUID().toString()
        setMentionsFromMessage(message)
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding, removing or reordering
     * a field in one place without the other corrupts every later value.
     */
    constructor(`in`: Parcel) {
        id = `in`.readString()
        parentId = `in`.readString()
        message = `in`.readString()
        category = `in`.readString()
        dateTime = `in`.readSerializable() as DateTime?
        sticky = `in`.readByte().toInt() != 0
        val tmpFeedType = `in`.readInt()
        // -1 stands for null; any other value is an ordinal, so reordering FeedType constants
        // changes what parcelled comments decode to.
        feedType = if (tmpFeedType == -1) null else FeedType.values()[tmpFeedType]
        user = `in`.readParcelable<CommunityUser>(CommunityUser::class.java.classLoader)
        duplicate = `in`.readInt()
        media = `in`.readParcelable<Media>(Media::class.java.classLoader)
        localId = `in`.readString()
    }

    fun setMentions(mentions: List<String>) {
        if (media == null) {
            media = Media()
        }
        media?.mentions = mentions
    }

    /**
     * Media is created only when the message has at least one match from
     * AppUtils.findMatchedGroups, so a comment without mentions keeps media null.
     */
    private fun setMentionsFromMessage(message: String?) {
        var matchers: List<String>? = null

        if (message != null) {
            val tempMentions = AppUtils.findMatchedGroups(message)
            if (tempMentions != null && tempMentions.isNotEmpty()) {
                matchers = tempMentions
            }
        }

        if (matchers == null) { // must not null
            matchers = ArrayList()
        }

        if (matchers.isNotEmpty()) {
            if (media == null) {
                media = Media()
            }
            media?.mentions = matchers
        }
    }

    fun setUser(obj: User) {
        user = CommunityUser.createCommunityUserByUser(obj)
    }

    fun getMentions(): List<String> {
        return media?.mentions ?: emptyList()
    }

    /**
     * Reading gives an empty list when media is null; writing creates Media first, so the value is
     * never dropped.
     */
    override var photos: List<String>
        get() = media?.photo ?: emptyList()
        set(value) {
        if (media == null) {
            media = Media()
        }
        media?.photo = value
    }

    override var videos: List<Media.VideoInfo>
        get() = media?.videos ?: emptyList()
        set(videos) {
        if (media == null) {
            media = Media()
        }
        media?.videos = videos
    }

    override fun hasMedia(): Boolean {
        return photos.isNotEmpty() || videos.isNotEmpty()
    }

    /**
     * Positions count photos first, then videos: with 2 photos and 3 videos, position 3 removes
     * video 1, position 1 removes photo 1, and position 5 or -1 does nothing.
     */
    fun deleteMediaAt(position: Int) {
        if (position < 0 || position >= photos.size + videos.size) {
            return
        }

        if (position - photos.size >= 0) {
            val index = position - photos.size
            media?.videos?.removeAt(index)
            return
        }

        media?.photo?.removeAt(position)
    }

    /**
     * When either id is missing, the comparison falls back to localId, so two drafts match only if
     * they share the same local UUID.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is Comment) return false
        if (id.isNullOrEmpty() || o.id.isNullOrBlank()) {
            return localId == o.localId
        }
        return id == o.id
    }

    override fun hashCode(): Int {
        // Hashes only id, so comments told apart by localId alone share one hash bucket when their
        // ids are null.
        return Objects.hash(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(parentId)
        dest.writeString(message)
        dest.writeString(category)
        dest.writeSerializable(dateTime)
        dest.writeByte((if (sticky) 1 else 0).toByte())
        dest.writeInt(feedType?.ordinal ?: -1)
        dest.writeParcelable(user, flags)
        dest.writeInt(duplicate)
        dest.writeParcelable(media, flags)
        dest.writeString(localId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Comment> = object : Parcelable.Creator<Comment> {
            override fun createFromParcel(`in`: Parcel): Comment {
                return Comment(`in`)
            }

            override fun newArray(size: Int): Array<Comment?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun empty(): Comment {
            return Comment("", "", "")
        }

    }
}
