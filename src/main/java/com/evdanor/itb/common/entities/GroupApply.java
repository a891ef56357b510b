/*
 * Group application notice with sender, text and read state; ParamsBean carries a status code and
 * a group id.
 */
package com.evdanor.itb.common.entities;

public class GroupApply {
    public String id;
    public String updateTime;
    public String read;
    public String text;
    public String type;
    public String senderId;
    public CommunityUser sender;
    public ParamsBean params;

    public static class ParamsBean {
        public int status;
        public String groupId;
    }
}
