/*
 * Group search results: suggested groups, the user's own groups, further groups and categories,
 * plus a pagination object.
 */
package com.evdanor.itb.common.entities;

import java.util.List;

public final class SearchGroup {

    public Pagination morePagination;
    public List<Group> suggestGroups;
    public List<Group> mineGroups;
    public List<Group> moreGroups;
    public List<? extends Category> groupCategory;



}
