/*
 * Lists the four states a post can be in: original, updated, deleted or added.
 */
package com.evdanor.itb.business.bean;

public enum PostStatus {
    ORIGINAL,
    UPDATED,
    DELETED,
    ADDED
}
