/*
 * Holds group applications and members (admins, moderators and others), each side with its own
 * pagination. addAll merges another instance into this one and clearAll empties the lists; neither
 * touches the pagination fields.
 */
package com.evdanor.itb.common.entities;

import java.util.ArrayList;
import java.util.List;

public class GroupMember {
    public Pagination applyPagination;
    public List<GroupApply> groupApplies;

    public Pagination memberPagination;
    public List<CommunityUser> adminCommunity;
    public List<CommunityUser> moderatorCommunity;
    public List<CommunityUser> otherCommunity;

    /**
     * Appends each non-empty list of groupMember to the matching list here, creating that list
     * sized to the incoming one when it is null; groupMember must not be null. Existing lists are
     * appended in place, so they must be mutable. Duplicates are not removed, so merging the same
     * data twice repeats its entries.
     */
    public void addAll(GroupMember groupMember) {
        if (groupMember.groupApplies != null && !groupMember.groupApplies.isEmpty()) {
            if (this.groupApplies == null) {
                this.groupApplies = new ArrayList<>(groupMember.groupApplies.size());
            }
            this.groupApplies.addAll(groupMember.groupApplies);
        }

        if (groupMember.adminCommunity != null && !groupMember.adminCommunity.isEmpty()) {
            if (this.adminCommunity == null) {
                this.adminCommunity = new ArrayList<>(groupMember.adminCommunity.size());
            }
            this.adminCommunity.addAll(groupMember.adminCommunity);
        }

        if (groupMember.moderatorCommunity != null && !groupMember.moderatorCommunity.isEmpty()) {
            if (this.moderatorCommunity == null) {
                this.moderatorCommunity = new ArrayList<>(groupMember.moderatorCommunity.size());
            }
            this.moderatorCommunity.addAll(groupMember.moderatorCommunity);
        }

        if (groupMember.otherCommunity != null && !groupMember.otherCommunity.isEmpty()) {
            if (this.otherCommunity == null) {
                this.otherCommunity = new ArrayList<>(groupMember.otherCommunity.size());
            }
            this.otherCommunity.addAll(groupMember.otherCommunity);
        }
    }

    /**
     * Empties lists in place but keeps them non-null, so a later addAll appends to them rather
     * than creating new ones.
     */
    public void clearAll() {
        if (groupApplies != null) {
            groupApplies.clear();
        }

        if (adminCommunity != null) {
            adminCommunity.clear();
        }

        if (moderatorCommunity != null) {
            moderatorCommunity.clear();
        }

        if (otherCommunity != null) {
            otherCommunity.clear();
        }
    }
}
