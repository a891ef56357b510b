package app.coil;

import coil.request.k_2;

/**
 * Turns request data into a string key. Options may go unused, as in FilePathKeyer.
 */
public interface Keyer {
    String key(Object data, k_2 options);
}
