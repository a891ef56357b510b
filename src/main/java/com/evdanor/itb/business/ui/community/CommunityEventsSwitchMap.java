/*
 * Holds a single table from CommunityEvents.Status ordinals to case numbers 1, 2 and 3 for ADD,
 * UPDATE and DELETE, filled once when the class loads, with the same layout as the matching table
 * in CommunityEnumSwitchMaps.
 */
package com.evdanor.itb.business.ui.community;

import com.evdanor.itb.common.eventbus.CommunityEvents;

public abstract class CommunityEventsSwitchMap {
   public static final int[] $SwitchMap$com$evdanor$itb$common$eventbus$CommunityEvents$Status;

   static {
      int[] eventStatuses = new int[CommunityEvents.Status.values().length];

      // An entry left at 0 means that constant could not be resolved when the table was built.
      try {
         eventStatuses[CommunityEvents.Status.ADD.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         eventStatuses[CommunityEvents.Status.UPDATE.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         eventStatuses[CommunityEvents.Status.DELETE.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }

      $SwitchMap$com$evdanor$itb$common$eventbus$CommunityEvents$Status = eventStatuses;
   }
}
