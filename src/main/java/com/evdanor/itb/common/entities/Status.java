package com.evdanor.itb.common.entities;

/**
 * State of a {@link Resource}. ERROR carries the last error code (HTTP-like) in {@link #getCode()}.
 */
public enum Status {
    START, LOADING, SUCCESS, ERROR,
    ADD, UPDATE, DELETE, CREATE,
    UPDATED, CREATED, DELETED, CHANGED, REMOVED, REGROUPED, COMMENTED, FAILED,
    POST_ADDED, POST_UPDATED, POST_REMOVED,
    OFFLINE_MODE, MUTE_LOADING, IDLE;

    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /** The status itself (some callers log {@code resource.status.status}). */
    public Status getStatus() {
        return this;
    }
}
