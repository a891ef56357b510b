/*
 * Keeps one ApiClient in a public final field; the superclass constructor receives 5.
 */
package com.evdanor.itb.business.repository;

import api2.ApiClient;

public final class SourceHolder extends com.bugsnag.android.internal.dag.d {
    public final ApiClient source;

    public SourceHolder(ApiClient source) {
        super(5);
        this.source = source;
    }
}
