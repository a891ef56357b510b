/*
 * Models a feed post that can pass between Android components as a Parcel, carry uploadable media,
 * and take part in list diffing. Photos and videos are read and written through the nested Media
 * object, which is created on the first write. Equality and hashing use only the id.
 * areContentsTheSame compares the fields on display, so a list update can tell a changed post from
 * the same post in a new place. The Parcel constructor must read fields in exactly the order
 * writeToParcel writes them.
 */
package com.evdanor.itb.common.entities

import android.os.Parcel
import android.os.Parcelable
import com.evdanor.itb.common.db.enums.FeedType
import com.evdanor.itb.common.utils.DiffableItem
import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime
import java.util.Objects

open class Post : UploadAbleMedia, Parcelable, DiffableItem {
    @JvmField
    var id: String? = null
    var parentId: String? = null
    @JvmField
    var message: String? = null
    @JvmField
    var category: String? = null

    @SerializedName("datetime")
    var dateTime: DateTime? = null
    var sticky = false
    @JvmField
    var feedType: FeedType? = null
    var isFavorite = false
    var isLove = false
    @JvmField
    var commentClosed = false
    var commentActive: Boolean? = java.lang.Boolean.TRUE
    @JvmField
    var loveAmount = 0
    var shareAmount = 0
    @JvmField
    var commentAmount = 0
    var tags: MutableList<String>? = null
    @JvmField
    var comments: List<Comment>? = null
    @JvmField
    var user: CommunityUser? = null
    @JvmField
    var media: Media? = null
    @JvmField
    var groupId: String? = null
    @JvmField
    var group: Group? = null

    @JvmField
    var pinInGroup = false

    /**
     * Comments count as blocked when the post is sticky, when commentActive is explicitly false
     * (null counts as active), or when commentClosed is set.
     */
    val hasBlockedComments: Boolean
        get() = sticky || commentActive == false || commentClosed

    // Falls back to the local id for items that have not been uploaded yet
    override val identifier: String
        get() = id ?: localId ?: ""

    /**
     * The getter hands back a copy of the photo list, so changing the result leaves the media
     * untouched. The setter creates Media first if needed, so assigning to a post with no media
     * keeps the value.
     */
    override var photos: List<String>
        get() = media?.photo?.toList() ?: emptyList()
        set(value) {
            if (media == null) {
                media = Media()
            }
            media?.photo = value
        }

    // The single video, if set and not already listed, is appended to the video list
    override var videos: List<Media.VideoInfo>
        get() {
            // Example: videos [A] with video B gives [A, B], while video A gives just [A], so the
            // single video is never listed twice.
            val list = media?.videos?.toList() ?: emptyList()
            val info = media?.video
            return if (info != null && !list.contains(info)) list + info else list
        }
        set(value) {
            if (media == null) {
                media = Media()
            }
            media?.videos = value
        }

    constructor()

    /**
     * Each read mirrors a write in writeToParcel in the same position; adding or reordering a
     * field on one side alone shifts every field after it.
     */
    constructor(parcel: Parcel) {
        id = parcel.readString()
        parentId = parcel.readString()
        message = parcel.readString()
        category = parcel.readString()
        dateTime = parcel.readSerializable() as DateTime?
        sticky = parcel.readByte().toInt() != 0
        val tmpFeedType = parcel.readInt()
        // -1 stands for a null feed type; any other value is an ordinal, so reordering the
        // FeedType constants changes what a parceled value means.
        feedType = if (tmpFeedType == -1) null else FeedType.values()[tmpFeedType]
        isFavorite = parcel.readByte().toInt() != 0
        isLove = parcel.readByte().toInt() != 0
        commentClosed = parcel.readByte().toInt() != 0
        // readValue keeps a null commentActive distinct from false, matching writeValue in
        // writeToParcel.
        commentActive = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
        loveAmount = parcel.readInt()
        shareAmount = parcel.readInt()
        commentAmount = parcel.readInt()
        tags = parcel.createStringArrayList()
        comments = parcel.createTypedArrayList(Comment.CREATOR)
        user = parcel.readParcelable(CommunityUser::class.java.classLoader)
        media = parcel.readParcelable(Media::class.java.classLoader)
        groupId = parcel.readString()
        group = parcel.readParcelable(Group::class.java.classLoader)
        pinInGroup = parcel.readByte().toInt() != 0
    }

    override fun hasMedia(): Boolean {
        // Returns true if there is at least one photo, at least one entry in the video list, or a
        // single video set.
        return !media?.photo.isNullOrEmpty() || !media?.videos.isNullOrEmpty() || media?.video != null
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(parentId)
        dest.writeString(message)
        dest.writeString(category)
        dest.writeSerializable(dateTime)
        dest.writeByte((if (sticky) 1 else 0).toByte())
        // Writes -1 for a null feed type, which the Parcel constructor maps back to null.
        dest.writeInt(if (feedType == null) -1 else feedType!!.ordinal)
        dest.writeByte((if (isFavorite) 1 else 0).toByte())
        dest.writeByte((if (isLove) 1 else 0).toByte())
        dest.writeByte((if (commentClosed) 1 else 0).toByte())
        dest.writeValue(commentActive)
        dest.writeInt(loveAmount)
        dest.writeInt(shareAmount)
        dest.writeInt(commentAmount)
        dest.writeStringList(tags)
        dest.writeTypedList(comments)
        dest.writeParcelable(user, flags)
        dest.writeParcelable(media, flags)
        dest.writeString(groupId)
        dest.writeParcelable(group, flags)
        dest.writeByte((if (pinInGroup) 1 else 0).toByte())
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact class check means a subclass instance never equals a plain Post, even with the
        // same id.
        if (null == other || javaClass != other.javaClass) return false
        val that = other as Post
        return id == that.id
    }

    override fun hashCode(): Int {
        return Objects.hash(id)
    }

    /**
     * Like counts, share counts, comment counts and tags are not compared, so a change only in
     * those reports the contents as the same.
     */
    override fun areContentsTheSame(other: DiffableItem): Boolean {
        if (other !is Post) return false
        return id == other.id &&
            message == other.message &&
            category == other.category &&
            media == other.media &&
            feedType == other.feedType &&
            isFavorite == other.isFavorite &&
            isLove == other.isLove &&
            state == other.state
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Post> = object : Parcelable.Creator<Post> {
            override fun createFromParcel(source: Parcel): Post {
                return Post(source)
            }

            override fun newArray(size: Int): Array<Post?> {
                return arrayOfNulls(size)
            }
        }
    }
}
