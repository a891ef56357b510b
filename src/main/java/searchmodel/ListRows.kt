package searchmodel

import androidx.annotation.StringRes

/**
 * The other rows of a tab's results list: the brand filter row, the food database banner for a user who is not Pro,
 * and a section's header (its title, a lock on a locked section, and its edit toggle unless showEdit is null).
 */
object FilterItem : SearchItem {
    override val name: String? get() = null
}

object PromoBannerItem : SearchItem {
    override val name: String? get() = null
}

data class ToggleHeaderItem(@StringRes val titleRes: Int, val isLocked: Boolean = false, val showEdit: Boolean? = null) : SearchItem {
    override val name: String? get() = null
}
