package app.analytics2

/**
 * A private group's join request, sent from the group's screen (GroupDetailsObserver); [DEFAULT] is
 * the one it sends.
 */
class LoginPromptAction private constructor() : TrackingEvent() {
    companion object {
        @JvmField
        val DEFAULT = LoginPromptAction()
    }
}
