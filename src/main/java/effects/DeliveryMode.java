/*
 * Lists three delivery modes; the constants carry no data or behaviour of their own.
 */
package effects;

public enum DeliveryMode {
    Immediately,
    ImmediatelyIfStarted,
    NextStartEvent
}
