/*
 * Reports progress as a status plus an optional percent, message and post. Each shorter
 * constructor goes through the four-argument one, filling the missing values with a percent of 0,
 * an empty message and a null post.
 */
package com.evdanor.itb.common.entities;

public class PhotoProgress {
    public Status status;
    public int percent;
    public String message;
    public Post post;

    public PhotoProgress(Status status) {
        this(status, 0, "", null);
    }

    public PhotoProgress(Status status, int percent) {
        this(status, percent, "", null);
    }

    public PhotoProgress(Status status, String message) {
        this(status, 0, message, null);
    }

    public PhotoProgress(Status status, Post post) {
        this(status, 0, "", post);
    }

    public PhotoProgress(Status status, int percent, String message, Post post) {
        this.status = status;
        this.percent = percent;
        this.message = message;
        this.post = post;
    }
}
