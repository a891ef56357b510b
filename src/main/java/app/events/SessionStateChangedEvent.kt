/*
 * Data record of a session id and an event type, printed with both values quoted.
 */
package app.events

public data class SessionStateChangedEvent(
    val sessionId: String,
    val eventType: ActiveMealPlanCreator
) {
    override fun toString() = "SessionStateChangedEvent{" +
        "sessionId='" + sessionId + '\'' +
        ", eventType='" + eventType + "'}"
}
