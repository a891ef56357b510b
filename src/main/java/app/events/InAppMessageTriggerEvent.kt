/*
 * Immutable record tying a trigger event and action to the message they produced. Its string form
 * is the message's JSON, pretty printed.
 */
package app.events

import bo.app.qz
import bo.app.uz
import com.braze.models.inappmessage.IInAppMessage
import com.braze.support.getPrettyPrintedString
import org.json.JSONObject

public data class InAppMessageTriggerEvent(
    val triggerEvent: qz,
    val triggerAction: uz,
    val inAppMessage: IInAppMessage,
    val triggerContext: String?
) {
    /**
     * The cast throws ClassCastException if forJsonPut returns anything other than a JSONObject.
     */
    override fun toString(): String = (inAppMessage.forJsonPut() as JSONObject).getPrettyPrintedString()
}
