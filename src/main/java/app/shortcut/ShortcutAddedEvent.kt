package app.shortcut

import app.util5.getShortcutEventName
import app.util5.getShortcutEventParams

/** The "+" menu's shortcut tapped: its title, 1-based place, the subscription flag and the shortcuts shown. */
data class ShortcutAddedEvent(val addedShortcutName: String, val position: Int, val customized: Boolean, val totalShortcuts: Int) : TappedState {
    override val name: String get() = getShortcutEventName(this)
    override val properties: Map<String, Any?> get() = getShortcutEventParams(this)
}
