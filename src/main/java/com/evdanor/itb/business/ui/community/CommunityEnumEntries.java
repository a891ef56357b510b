package com.evdanor.itb.business.ui.community;

import app.util4.AppUtils;

import enums.EnumEntries;

import com.evdanor.itb.common.db.enums.MealPlan2;

public abstract class CommunityEnumEntries {
   public static final EnumEntries entries;

   static {
      // Built once at class load, in the declaration order of MealPlan2's constants.
      entries = AppUtils.enumEntries(MealPlan2.values());
   }
}
