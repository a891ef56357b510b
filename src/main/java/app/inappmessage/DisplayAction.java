/*
 * Three outcomes for an in-app message: show now, show later, or discard.
 */
package app.inappmessage;

public enum DisplayAction {
    DISPLAY_NOW,
    DISPLAY_LATER,
    DISCARD
}
