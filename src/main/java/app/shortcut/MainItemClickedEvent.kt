package app.shortcut

import app.util5.getShortcutEventName
import app.util5.getShortcutEventParams

/** One of the "+" menu's main items tapped: its title, the subscription flag and the shortcuts shown. */
data class MainItemClickedEvent(val itemName: String, val customized: Boolean, val totalShortcuts: Int) : TappedState {
    override val name: String get() = getShortcutEventName(this)
    override val properties: Map<String, Any?> get() = getShortcutEventParams(this)
}
