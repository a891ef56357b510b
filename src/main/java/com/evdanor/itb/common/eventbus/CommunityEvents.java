/*
 * Groups the event payloads for community features: posts, comments, follows, blocks, pins,
 * groups, group post reads, tag or category clicks and panel closing. Most nested classes are
 * plain holders whose public, mutable fields are set once by the constructor. The shared Status
 * enum tells a subscriber whether the post, comment or group it receives was added, deleted or
 * updated, or whether a comment was deleted.
 */
package com.evdanor.itb.common.eventbus;

import com.evdanor.itb.common.entities.Comment;
import com.evdanor.itb.common.entities.Group;
import com.evdanor.itb.common.entities.Post;

public class CommunityEvents {
    public static class PostEvent {
        public Status status;
        public Post post;

        public PostEvent(Status status, Post post) {
            this.status = status;
            this.post = post;
        }
    }

    public static class CommentEvent {
        public Status status;
        public Comment comment;

        public CommentEvent(Status status, Comment comment) {
            this.status = status;
            this.comment = comment;
        }
    }

    public static class FollowEvent {
        public boolean isFollowed;
        public String userId;

        /**
         * Arguments come as userId then isFollowed, the reverse of the field declarations above.
         */
        public FollowEvent(String userId, boolean isFollowed) {
            this.userId = userId;
            this.isFollowed = isFollowed;
        }
    }

    public static class BlockEvent {
        public String userId;

        public BlockEvent(String userId) {
            this.userId = userId;
        }
    }

    public static class BlockPostEvent {
        public String postId;

        public BlockPostEvent(String postId) {
            this.postId = postId;
        }
    }

    public static class PinEvent {
        public Post post;

        public PinEvent(Post post) {
            this.post = post;
        }
    }

    public static class GroupEvent {
        public Status status;
        public Group group;

        public GroupEvent(Status status, Group group) {
            this.status = status;
            this.group = group;
        }
    }

    public static class GroupReadPostsEvent {
        public String groupId;

        public GroupReadPostsEvent(String groupId) {
            this.groupId = groupId;
        }
    }

    public static class ClickEvent {
        public Type type;
        public String tag;
        public String category;

        /**
         * Exactly one of tag and category is set. HASH_TAG fills tag, while both CATEGORY and
         * AT_TAG fill category, and the other field stays null.
         */
        public ClickEvent(Type type, String tag) {
            this.type = type;
            if (type == Type.HASH_TAG) {
                // Hashtags
                this.tag = tag;
            } else {
                // Categories
                this.category = tag;
            }
        }
    }

    public static class ClosePanelEvent {
    }

    /**
     * Shared by PostEvent, CommentEvent and GroupEvent. COMMENT_DELETED is one more value
     * alongside ADD, DELETE and UPDATE.
     */
    public enum Status {
        ADD, DELETE, UPDATE, COMMENT_DELETED
    }

    public enum Type {
        HASH_TAG, CATEGORY, AT_TAG
    }
}
