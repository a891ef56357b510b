package app.events

import app.engine.q2_2
import app.engine.v2_2
import com.braze.models.inappmessage.a_2
import com.braze.support.z0_2
import org.json.JSONObject

public data class InAppMessageTriggerEvent(
    val triggerEvent: q2_2,
    val triggerAction: v2_2,
    val inAppMessage: a_2,
    val triggerContext: String?
) {
    /**
     * Text comes only from the message JSON. The cast throws if forJsonPut returns anything other
     * than a JSONObject.
     */
    override fun toString(): String = z0_2.e(inAppMessage.forJsonPut() as JSONObject)
}
