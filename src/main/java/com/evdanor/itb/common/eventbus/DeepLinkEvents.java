/*
 * Holds two payloads: one wraps a DeepLinkTO, and one carries no data, so its type alone is the
 * signal.
 */
package com.evdanor.itb.common.eventbus;

import com.evdanor.itb.common.entities.DeepLinkTO;

public class DeepLinkEvents {
    public static class DeepLinkEvent {
        public DeepLinkTO deepLinkTO;

        public DeepLinkEvent(DeepLinkTO deepLinkTO) {
            this.deepLinkTO = deepLinkTO;
        }
    }

    public static class RemindersEvent {
        public RemindersEvent() {
        }
    }
}
