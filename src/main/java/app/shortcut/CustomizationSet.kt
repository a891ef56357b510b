package app.shortcut

import app.util5.getShortcutEventName
import app.util5.getShortcutEventParams

/** The shortcuts the user saved: their titles in order and how many. */
data class CustomizationSet(val positions: List<String>, val totalShortcuts: Int) : TappedState {
    override val name: String get() = getShortcutEventName(this)
    override val properties: Map<String, Any?> get() = getShortcutEventParams(this)
}
