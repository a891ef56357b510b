// Stand-in for the Bugsnag error reporter (com.bugsnag:bugsnag-android), which Maven Central does
// not serve here. Written from the app's calls: breadcrumbs and reported errors are kept in memory
// and written to the Android log instead of being sent to a server. Extended with the call
// FragmentBreadcrumbLogger makes: leaveBreadcrumb(message, metadata, type), and the user that
// UserRepoFunction1 attaches to reports: setUser(id, email, name).
package com.bugsnag.android;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class Bugsnag {
    private static final Client CLIENT = new Client();

    private Bugsnag() {}

    public static Client getClient() {
        return CLIENT;
    }

    public static void notify(Throwable exception) {
        CLIENT.notify(exception);
    }

    public static void setUser(String id, String email, String name) {
        CLIENT.user = new String[]{id, email, name};
    }

    /** The reporting client: keeps the breadcrumbs and the errors it was told of. */
    public static final class Client {
        public final List<String> breadcrumbs = new ArrayList<>();
        public final List<Throwable> errors = new ArrayList<>();
        /** The user attached to reports: id, email, name. */
        public volatile String[] user;

        public synchronized void leaveBreadcrumb(String message) {
            breadcrumbs.add(message);
        }

        public synchronized void leaveBreadcrumb(String message, Map<String, Object> metadata, BreadcrumbType type) {
            breadcrumbs.add(message);
            Log.d("Bugsnag", type + " " + message + " " + metadata);
        }

        public synchronized void notify(Throwable exception) {
            errors.add(exception);
            Log.w("Bugsnag", "notify", exception);
        }
    }
}
