/*
 * Builds three lookup tables, indexed by enum ordinal, that turn ActionResult, Status and
 * CommunityEvents.Status constants into case numbers counting up from 1 for switch statements. All
 * three are filled once in the static initializer when the class first loads, and this code never
 * changes them afterwards.
 */
package com.evdanor.itb.business.ui.community;

import com.evdanor.itb.common.entities.Status;
import com.evdanor.itb.common.eventbus.CommunityEvents;
import com.evdanor.itb.common.utils.ActionResult;

public abstract class CommunityEnumSwitchMaps {
   public static final int[] $SwitchMap$com$evdanor$itb$common$utils$ActionResult;
   public static final int[] $SwitchMap$com$evdanor$itb$common$entities$Status;
   public static final int[] $SwitchMap$com$evdanor$itb$common$eventbus$CommunityEvents$Status;

   static {
      // Sized by the enum's current number of constants, so any constant not listed below keeps
      // the default 0, which matches no case.
      int[] checkResults = new int[ActionResult.values().length];

      // Each store is guarded on its own: if the loaded enum lacks a constant, naming it throws
      // NoSuchFieldError, and only that entry stays 0 while the rest still get filled.
      try {
         checkResults[ActionResult.SUCCESS.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         checkResults[ActionResult.INCOMPLETE.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         checkResults[ActionResult.NON_PRO.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }

      $SwitchMap$com$evdanor$itb$common$utils$ActionResult = checkResults;
      int[] statuses = new int[Status.values().length];

      try {
         statuses[Status.START.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         statuses[Status.LOADING.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         statuses[Status.SUCCESS.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }

      try {
         statuses[Status.ERROR.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }

      $SwitchMap$com$evdanor$itb$common$entities$Status = statuses;
      int[] eventStatuses = new int[CommunityEvents.Status.values().length];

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
