/*
 * Generic reply wrapper holding a status code, a message and a typed result.
 */
package com.evdanor.itb.common.entities;

public class ApiResponse<RequestType> {
    public int status;
    public String message;
    public RequestType result;

    public ApiResponse() {

    }

    public ApiResponse(int status, String message, RequestType result) {
        this.status = status;
        this.message = message;
        this.result = result;
    }

    /**
     * Success depends only on result being non-null; status and message are not checked.
     */
    public boolean isSuccess() {
        return result != null;
    }
}
