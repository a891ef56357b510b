package holders;

import com.evdanor.itb.common.eventbus.RxBus;

/**
 * Holds the app's one RxBus, built when RxBus.get() first reads it.
 */
public final class AlertMessage {
    public static final RxBus INSTANCE = new RxBus(0);
}
