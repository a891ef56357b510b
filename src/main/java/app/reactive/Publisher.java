/*
 * A source that Subscriber instances register with through subscribe.
 */
package app.reactive;

public interface Publisher {
    void subscribe(Subscriber subscriber);
}
