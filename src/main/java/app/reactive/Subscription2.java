/*
 * The handle a subscriber uses to request count more items or to cancel.
 */
package app.reactive;

public interface Subscription2 {
    void cancel();

    void request(long count);
}
