package com.evdanor.itb.common.utils

import org.koin.core.context.GlobalContext

/** App-wide values the screens share while the app runs. */
object AppHolder {
    /** The store product of the Pro plan chosen in this run, or null before one is chosen. */
    @JvmStatic
    var productId: String? = null

    /** The device's maker and model, as log exports give it. */
    @JvmStatic
    fun deviceModel(): String = "${android.os.Build.MANUFACTURER} ${android.os.Build.MODEL}"

    /** The app's preferences store, where the checklist keeps its flags. */
    @JvmStatic
    val preferences: ChecklistPrefs get() = ChecklistPrefsHolder.defaultInstance

    /** When the app-rating prompt is due. */
    @JvmStatic
    val ratingManager: RatingManager get() = RatingManager

    /** The holder itself, as the adapters reach it. */
    @JvmStatic
    val defaultInstance: AppHolder get() = this

    /** The signed-in user's id (Koin's UserRepository), or null when no one is signed in. */
    fun currentUserId(): String? =
        GlobalContext.get().get<com.evdanor.itb.business.repository.UserRepository>().user?.id
}
