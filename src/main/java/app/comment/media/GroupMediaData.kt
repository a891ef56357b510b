/*
 * Packs a GroupMedia into WorkManager Data under fixed string keys and rebuilds it on the other
 * side. The write and read functions must use the same key strings, or values silently fall back
 * to defaults. The created and updated dates are carried as epoch milliseconds and turned back
 * into DateTime on read.
 */
package app.comment.media

import androidx.work.Data
import com.evdanor.itb.common.entities.GroupMedia
import org.joda.time.DateTime

/**
 * A null media returns the builder unchanged, so a later readGroupMedia finds no keys and returns
 * a GroupMedia made only of defaults.
 */
internal fun Data.Builder.putGroupMedia(media: GroupMedia?): Data.Builder {
    if (media == null) return this

    return putString("KEY_GROUP_MEDIA_GROUP_ID", media.id)
            .putString("KEY_GROUP_MEDIA_NAME", media.name)
            .putString("KEY_GROUP_MEDIA_DESCRIPTION", media.description)
            .putString("KEY_GROUP_MEDIA_OWNER_ID", media.ownerId)
            .putString("KEY_GROUP_MEDIA_LOGO", media.logo)
            .putBoolean("KEY_GROUP_MEDIA_IS_PUBLIC", media.isPublic)
            .putInt("KEY_GROUP_MEDIA_MEMBER_AMOUNT", media.memberAmount)
            .putLong("KEY_GROUP_MEDIA_CREATED", media.created.millis)
            .putLong("KEY_GROUP_MEDIA_UPDATED", media.updated.millis)
}

/**
 * Any missing key falls back to a default: strings other than logo become "", logo stays null,
 * memberAmount becomes 0, isPublic becomes true, and both dates become DateTime(0).
 */
internal fun Data.readGroupMedia(): GroupMedia {
    return GroupMedia(
            id = getString("KEY_GROUP_MEDIA_GROUP_ID").orEmpty(),
            name = getString("KEY_GROUP_MEDIA_NAME").orEmpty(),
            description = getString("KEY_GROUP_MEDIA_DESCRIPTION").orEmpty(),
            logo = getString("KEY_GROUP_MEDIA_LOGO"),
            memberAmount = getInt("KEY_GROUP_MEDIA_MEMBER_AMOUNT", 0),
            isPublic = getBoolean("KEY_GROUP_MEDIA_IS_PUBLIC", true),
            created = DateTime(getLong("KEY_GROUP_MEDIA_CREATED", 0)),
            updated = DateTime(getLong("KEY_GROUP_MEDIA_UPDATED", 0)),
            ownerId = getString("KEY_GROUP_MEDIA_OWNER_ID").orEmpty(),
    )
}
