package app.events

/**
 * An event of the app that knows how to handle itself; `app.util6.AppUtils` implements it (its handling does nothing).
 */
interface AppEvent {
    fun handle()
}
