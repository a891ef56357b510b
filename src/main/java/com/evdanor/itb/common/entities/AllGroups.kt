package com.evdanor.itb.common.entities

object AllGroups : Post(), Pinned {
    override val displayedName: String = "Groups"
    override val referenceId: String = ""
    /**
     * Writable on a shared singleton, so any assignment is seen everywhere.
     */
    override var coverUrl: String = ""
}
