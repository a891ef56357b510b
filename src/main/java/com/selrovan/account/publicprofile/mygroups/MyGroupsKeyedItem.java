/*
 * Items of the my-groups list expose a key through getKey; HeaderItem and GroupCellItem are both
 * stored as this type in the stub list.
 */
package com.selrovan.account.publicprofile.mygroups;

public interface MyGroupsKeyedItem {
   Object getKey();
}
