/*
 * View model subclass that replaces the empty list from MyGroupsViewModel with a fixed list of 19
 * items. The list has four HeaderItems, A, C, E and G, each followed by its GroupCellItems, 15
 * cells in all. Everything else, including canJoinGroup and joinGroup, comes unchanged from the
 * superclass.
 */
package com.selrovan.account.publicprofile.mygroups;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlinx.coroutines.flow.MutableStateFlow;

@StabilityInferred(
   parameters = 1
)
public final class MyGroupsStubViewModel extends MyGroupsViewModel {
   /**
    * super() must run first because it creates uiState, which this constructor reads and
    * overwrites.
    */
   public MyGroupsStubViewModel() {
      super();
      // Replaces the empty list set by the superclass. The copy passes the current search text on,
      // so only the list changes.
      MutableStateFlow<MyGroupsViewState> state = this.uiState;
      // Within each header, the cells carry positions from FIRST to LAST: A has FIRST and LAST; C
      // has FIRST, MIDDLE and LAST; the single cell under E is SINGLE; G has FIRST, seven MIDDLE
      // cells (ids 5 to 11) and LAST. Ids are unique across the list even where names repeat, as
      // in the ten Group E cells with ids 3 to 12.
      state.setValue(state.getValue().copy(kotlin.collections.CollectionsKt.listOf(new MyGroupsKeyedItem[]{
              new HeaderItem("A"),
              new GroupCellItem(new GroupCellData("1", "Group A", 4, 0, null, GroupStatus.Owner.INSTANCE, GroupPosition.FIRST)),
              new GroupCellItem(new GroupCellData("AB", "Group B", 12331, 1999, null, new GroupStatus.Member(false), GroupPosition.LAST)),
              new HeaderItem("C"),
              new GroupCellItem(new GroupCellData("2", "Group C", 123, 32, null, new GroupStatus.Member(true), GroupPosition.FIRST)),
              new GroupCellItem(new GroupCellData("CC", "Group D", 3321, 3, null, GroupStatus.Owner.INSTANCE, GroupPosition.MIDDLE)),
              new GroupCellItem(new GroupCellData("CCD", "Group DC", 31321, 32, null, new GroupStatus.Member(true), GroupPosition.LAST)),
              new HeaderItem("E"),
              new GroupCellItem(new GroupCellData("3", "Group E", 0, 123, null, new GroupStatus.Member(false), GroupPosition.SINGLE)),
              new HeaderItem("G"),
              new GroupCellItem(new GroupCellData("4", "Group E", 0, 123, null, new GroupStatus.Member(false), GroupPosition.FIRST)),
              new GroupCellItem(new GroupCellData("5", "Group E", 0, 123, null, new GroupStatus.Member(false), GroupPosition.MIDDLE)),
              new GroupCellItem(new GroupCellData("6", "Group E", 0, 123, null, new GroupStatus.Member(false), GroupPosition.MIDDLE)),
              new GroupCellItem(new GroupCellData("7", "Group E", 0, 123, null, new GroupStatus.Member(false), GroupPosition.MIDDLE)),
              new GroupCellItem(new GroupCellData("8", "Group E", 0, 123, null, new GroupStatus.Member(false), GroupPosition.MIDDLE)),
              new GroupCellItem(new GroupCellData("9", "Group E", 0, 123, null, new GroupStatus.Member(false), GroupPosition.MIDDLE)),
              new GroupCellItem(new GroupCellData("10", "Group E", 0, 123, null, new GroupStatus.Member(false), GroupPosition.MIDDLE)),
              new GroupCellItem(new GroupCellData("11", "Group E", 0, 123, null, new GroupStatus.Member(false), GroupPosition.MIDDLE)),
              new GroupCellItem(new GroupCellData("12", "Group E", 0, 123, null, new GroupStatus.Member(false), GroupPosition.LAST))}), state.getValue().getSearchText()));
   }
}
