/*
 * Switch table indexed by Status ordinal: ERROR maps to case 1 and every other constant stays 0.
 */
package billing.acknowledge;

import com.evdanor.itb.common.entities.Status;

public abstract class StatusSwitchMap {
    public static final int[] $SwitchMap$com$evdanor$itb$common$entities$Status;

    static {
        int[] mapping = new int[Status.values().length];
        try {
            mapping[Status.ERROR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$evdanor$itb$common$entities$Status = mapping;
    }
}
