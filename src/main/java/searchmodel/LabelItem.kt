package searchmodel

import androidx.annotation.StringRes

/**
 * A tab's title row in a results list, given by the tab's label resource.
 */
data class LabelItem(@StringRes val titleRes: Int) : SearchItem {
    override val name: String? get() = null
}
