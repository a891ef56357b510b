/*
 * Contract for turning request data and options into a cache key string.
 */
package app.coil;

import coil.request.Options;

public interface Keyer {
    String key(Object data, Options options);
}
