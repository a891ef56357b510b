/*
 * A mutable bean describing a share request: server id, local id, message, feed type, attached
 * Media, category, tags and group id. The fields are private and reached only through final
 * getters and setters. There is no validation and there are no defaults, so every field stays null
 * until its setter runs, and callers must null-check anything they read.
 */
package com.evdanor.itb.common.entities;

import com.evdanor.itb.common.db.enums.FeedType;

import java.util.List;

public final class ShareRequest {

    private String id;
    private String localId;
    private String message;
    private FeedType feedType;
    /**
     * The setter stores the caller's Media object itself, so later changes the caller makes to
     * that object are visible here.
     */
    private Media media;
    private String category;
    /**
     * The setter stores the caller's list itself, so later changes to that list are visible here.
     */
    private List<String> tags;
    private String groupId;


    // <editor-fold desc="JavaBeans">
    public final String getCategory() {
        return category;
    }

    public final FeedType getFeedType() {
        return feedType;
    }

    public final String getGroupId() {
        return groupId;
    }

    public final String getId() {
        return id;
    }

    public final String getLocalId() {
        return localId;
    }

    public final Media getMedia() {
        return media;
    }

    public final String getMessage() {
        return message;
    }

    public final List<String> getTags() {
        return tags;
    }

    public final void setCategory(String category) {
        this.category = category;
    }


    public final void setFeedType(FeedType feedType) {
        this.feedType = feedType;
    }

    public final void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setLocalId(String localId) {
        this.localId = localId;
    }

    public final void setMedia(Media media) {
        this.media = media;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setTags(List<String> tags) {
        this.tags = tags;
    }
    // </editor-fold>
}
