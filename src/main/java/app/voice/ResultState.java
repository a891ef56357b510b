/*
 * States of a recognition result: none yet, none found, found, or empty.
 */
package app.voice;

public enum ResultState {
    IDLE,
    NO_RESULT,
    HAS_RESULT,
    EMPTY
}
