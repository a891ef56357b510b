/*
 * Names two tasks, each mapped by its own switch to a short key string and to a use-case string.
 */
package app.ixdanex;

import org.jetbrains.annotations.NotNull;

import kotlin.NoWhenBranchMatchedException;

public enum MtmlTask {
    MTML_INTEGRITY_DETECT,
    MTML_APP_EVENT_PREDICTION;

    @NotNull
    public final String toKey() {
        switch (this) {
            case MTML_INTEGRITY_DETECT:
                return "integrity_detect";
            case MTML_APP_EVENT_PREDICTION:
                return "app_event_pred";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    @NotNull
    public final String toUseCase() {
        // The use-case string is not always the constant's name: the prediction task returns a
        // shortened form.
        switch (this) {
            case MTML_INTEGRITY_DETECT:
                return "MTML_INTEGRITY_DETECT";
            case MTML_APP_EVENT_PREDICTION:
                return "MTML_APP_EVENT_PRED";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
