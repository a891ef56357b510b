/*
 * Simple reply object with a success flag, status text and error details, plus factories for the
 * two outcomes.
 */
package com.evdanor.itb.common.entities;

public class BasicResponse {
    public String message;
    public String status;
    public boolean success;
    public int errCode;
    public String errMessage;

    /**
     * Sets only success and errMessage; errCode stays 0 and the other strings stay null.
     */
    public static BasicResponse error(String errMessage) {
        BasicResponse response = new BasicResponse();
        response.success = false;
        response.errMessage = errMessage;
        return response;
    }

    public static BasicResponse success() {
        BasicResponse response = new BasicResponse();
        response.success = true;
        return response;
    }
}
