package callback;

import com.evdanor.itb.common.exception.ApiException;

/**
 * A request's steps as its caller sees them: started, succeeded with a message and data, failed,
 * finished. Each step does nothing unless the caller overrides it.
 */
public abstract class ResultCallback<T> {

    public void onStart() {
    }

    public void onSuccess(String message, T data) {
    }

    public void onFailure(ApiException e) {
    }

    public void onFinish() {
    }
}
