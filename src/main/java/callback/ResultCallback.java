package callback;

import com.evdanor.itb.common.exception.ApiException;

/**
 * A call's outcome for the screen that asked: onStart before it runs, then onSuccess with its
 * result or onFailure, then onFinish. Each step does nothing unless the caller overrides it.
 */
public abstract class ResultCallback<T> {
    public void onStart() {
    }

    public void onSuccess(String message, T data) {
    }

    public void onFailure(int code, String message) {
    }

    /** A failure as the client's ApiException; by default its code and message. */
    public void onFailure(ApiException e) {
        onFailure(e.errorCode, e.errorMessage);
    }

    public void onFinish() {
    }
}
