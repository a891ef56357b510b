// Stand-in for Bugsnag's BreadcrumbType (com.bugsnag:bugsnag-android is not served here): the kind of
// a breadcrumb; only the constant the app uses.
package com.bugsnag.android;

public enum BreadcrumbType {
    NAVIGATION
}
