package com.evdanor.itb.business.bean;

/**
 * One page of a user's followers or followees, filtered by a search key.
 */
public class FilterFollowBean extends FilterBean {
    public String userId;
    public String key;
    /** "1" for the users followed, any other value for the followers. */
    public String type;
}
