package app.adapters;

import java.util.Map;

import types.TypeCapture;

/**
 * Subclassing keeps Map<String, ? extends Object> in the generic superclass at runtime.
 */
public final class StringMapTypeToken extends TypeCapture<Map<String, ? extends Object>> {
    public StringMapTypeToken() {
    }
}
