/*
 * Callbacks for a Publisher: the subscription handle, the items, completion and errors.
 */
package app.reactive;

public interface Subscriber {
    void onComplete();

    void onError(Throwable error);

    void onNext(Object item);

    void onSubscribe(Subscription2 subscription);
}
