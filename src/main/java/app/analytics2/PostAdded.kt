/*
 * Tracking event that carries the added Post as its only field.
 */
package app.analytics2

import com.evdanor.itb.common.entities.Post

data class PostAdded(val post: Post) : TrackingEvent()
