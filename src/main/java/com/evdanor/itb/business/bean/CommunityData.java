package com.evdanor.itb.business.bean;

import com.evdanor.itb.common.entities.Group;
import com.evdanor.itb.common.entities.Post;

import java.util.List;

/**
 * One load of a community feed: the pinned posts, the recommended groups and the posts.
 */
public class CommunityData {
    public List<Post> pinnedPosts;
    public List<Group> groups;
    public List<Post> normalPosts;
}
