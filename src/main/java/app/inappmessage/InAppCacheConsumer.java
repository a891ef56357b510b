/*
 * Feeds events into the shared AppSession, with kind choosing the action. Kind 0 resets the
 * session's pending, active and queued messages. Any other kind records a trigger event and queues
 * its message.
 */
package app.inappmessage;

import app.events.CommunityHost;
import app.events.InAppMessageTriggerEvent;

import com.braze.models.inappmessage.a_2;

public final class InAppCacheConsumer implements CommunityHost {
    // Selects which callback this instance handles: 0 resets the session state, anything else stores a trigger event.
    public final int kind;
    public final AppSession manager;

    public InAppCacheConsumer(AppSession appSession, int i11) {
        this.kind = i11;
        this.manager = appSession;
    }

    @Override // app.events.CommunityHost
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                // Only null is accepted; any non-null argument throws ClassCastException and
                // leaves the session untouched.
                if (obj == null) {
                    AppSession appSession = this.manager;
                    appSession.pendingMessages.clear();
                    appSession.activeMessage = null;
                    appSession.queuedMessage = null;
                    return;
                }
                throw new ClassCastException();
            default:
                InAppMessageTriggerEvent event = (InAppMessageTriggerEvent) obj;
                AppSession appSession2 = this.manager;
                a_2 message = event.inAppMessage;
                // The event is stored under its message before addMessage, so the map already
                // holds it when the message is added.
                appSession2.triggerEvents.put(message, event);
                appSession2.addMessage(message);
                return;
        }
    }
}
