// Stand-in for the in-app survey SDK's (com.teldaro, not served) error report.
package com.teldaro.internal.network.requests;

public final class RecordError {
    public final String message;
    public final String stackTrace;

    public RecordError(Throwable throwable) {
        this.message = String.valueOf(throwable.getMessage());
        this.stackTrace = android.util.Log.getStackTraceString(throwable);
    }
}
