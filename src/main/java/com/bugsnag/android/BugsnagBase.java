/*
 * Declares an empty abstract base type with no fields or methods.
 */
package com.bugsnag.android;

public abstract class BugsnagBase {}
