package com.evdanor.itb.common.exception;

/**
 * A failed API call or a failed data operation: an HTTP-like {@link #errorCode} and a message
 * fit to show. Checked, so API interfaces declare it; Rx code passes it through onError.
 * The two values are plain fields (subclasses such as StreakError declare their own properties
 * under the same names).
 */
public class ApiException extends Exception {
    public int errorCode;
    public String errorMessage;

    public ApiException(int errorCode, String errorMessage) {
        this(errorCode, errorMessage, null);
    }

    public ApiException(int errorCode, String errorMessage, Throwable cause) {
        super(errorMessage, cause);
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    @Override
    public String toString() {
        return "ApiException{errorCode=" + errorCode + ", errorMessage='" + errorMessage + "'}";
    }
}
