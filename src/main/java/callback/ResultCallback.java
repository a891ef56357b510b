package callback;

/** A call's outcome for the screen that asked: onStart before it runs, then onSuccess with its result or onFailure. */
public abstract class ResultCallback<T> {
    public void onStart() {
    }

    public void onSuccess(String message, T data) {
    }

    public void onFailure(int code, String message) {
    }
}
