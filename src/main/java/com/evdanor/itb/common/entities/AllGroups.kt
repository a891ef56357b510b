/*
 * Singleton pinned post with the fixed display name "Groups" and a cover URL that can be changed
 * at runtime.
 */
package com.evdanor.itb.common.entities

object AllGroups : Post(), Pinned {
    override fun getDisplayedName(): String = "Groups"
    override fun getReferenceId(): String = ""
    /**
     * Lives on the singleton, so a cover URL set here is seen by every caller.
     */
    private var coverUrl: String = ""
    override fun getCoverUrl(): String = coverUrl
    override fun setCoverUrl(url: String) { coverUrl = url }
}
