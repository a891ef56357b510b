/*
 * Builds one shared ApiClient, initialized before the class publishes it.
 */
package api2;

public abstract class Loaders {
    public static final ApiClient loader;

    static {
        ApiClient apiClient = new ApiClient();
        apiClient.initialize();
        loader = apiClient;
    }
}
