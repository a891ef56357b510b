/*
 * Recognizer phases, split by whether any recognized text has arrived yet.
 */
package app.voice;

public enum ListeningState {
    IDLE,
    LISTENING_NO_DATA,
    LISTENING_WITH_DATA,
    FINISHED_NO_DATA,
    FINISHED_WITH_DATA
}
