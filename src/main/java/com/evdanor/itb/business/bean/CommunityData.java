package com.evdanor.itb.business.bean;

import com.evdanor.itb.common.entities.Group;
import com.evdanor.itb.common.entities.Post;

import java.util.ArrayList;
import java.util.List;

/**
 * One load of a community feed: the pinned posts, the recommended groups and the posts.
 */
public class CommunityData {
    public List<Post> pinnedPosts;
    public List<Group> groups;
    public List<Post> normalPosts;

    /** Empties the feed before its first page is loaded again. */
    public void clearAll() {
        pinnedPosts = null;
        groups = null;
        normalPosts = null;
    }

    /** Appends a loaded page's posts to the feed's posts. */
    public void addAllItems(List<Post> posts) {
        if (normalPosts == null) {
            normalPosts = new ArrayList<>();
        }
        normalPosts.addAll(posts);
    }

    /** Takes a loaded page into the feed: its pinned posts and groups where it has some, its posts appended. */
    public void add(CommunityData page) {
        if (page.pinnedPosts != null && !page.pinnedPosts.isEmpty()) {
            pinnedPosts = page.pinnedPosts;
        }
        if (page.groups != null && !page.groups.isEmpty()) {
            groups = page.groups;
        }
        addAllItems(page.normalPosts != null ? page.normalPosts : new ArrayList<Post>());
    }
}
