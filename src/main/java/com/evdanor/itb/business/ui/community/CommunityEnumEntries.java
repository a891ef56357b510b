/*
 * Exposes the MealPlan2 constants as an EnumEntries list, built once when the class loads.
 */
package com.evdanor.itb.business.ui.community;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import com.evdanor.itb.common.db.enums.MealPlan2;

public abstract class CommunityEnumEntries {
   public static final EnumEntries entries;

   static {
      entries = EnumEntriesKt.enumEntries(MealPlan2.values());
   }
}
