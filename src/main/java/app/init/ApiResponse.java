package app.init;

import java.util.HashMap;

/**
 * Layout ids of the app module's own binding layouts, by root tag. The app module has none: its
 * mapper hands every layout on to the modules it depends on.
 */
public class ApiResponse {
    public static final HashMap<String, Integer> layoutIdsByName = new HashMap<String, Integer>(0);
}
