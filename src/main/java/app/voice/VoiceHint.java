/*
 * Hints the voice screen can show: none, permission denied, not caught, not found.
 */
package app.voice;

public enum VoiceHint {
    NO_HINT,
    PERMISSION_DENIED,
    DID_NOT_CATCH,
    COULD_NOT_FIND
}
