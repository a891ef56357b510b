/*
 * Groups plain event payloads as static nested classes whose public fields are only assigned by
 * their constructors. Post, comment and group events pair an entity with a Status of add, delete
 * or update. The other events carry an id, a follow flag, a post or nothing. ClickEvent is the
 * only one with logic: it routes its one string into tag or category by its Type.
 */
package com.evdanor.itb.business.eventbus;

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
         * Only HASH_TAG fills tag, and both CATEGORY and AT_TAG fill category, so exactly one of
         * the two fields is set. For example, new ClickEvent(Type.AT_TAG, "x") leaves tag null and
         * category "x".
         */
        public ClickEvent(Type type, String data) {
            this.type = type;
            if (type == Type.HASH_TAG) {
                this.tag = data;
            } else {
                this.category = data;
            }
        }
    }

    /**
     * Has no fields, so the event's class alone is its whole payload.
     */
    public static class ClosePanelEvent {
    }

    public static class FollowEvent {
        public String userId;
        /**
         * Stored exactly as passed. The constructor does no checks on userId or the flag.
         */
        public boolean isFollowed;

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

    /**
     * Shared by PostEvent, CommentEvent and GroupEvent to say what happened to their entity.
     */
    public enum Status {
        ADD,
        DELETE,
        UPDATE
    }

    /**
     * Read only by the ClickEvent constructor to choose the field that receives its data.
     */
    public enum Type {
        HASH_TAG,
        CATEGORY,
        AT_TAG
    }
}
