package com.selrovan.account.myprofile;

public abstract class ProfileConstants {
    /**
     * All Gender values, in declaration order.
     */
    public static final enumentries.EnumEntryList genderEntries = app.util4.AppUtils.enumEntries(com.evdanor.itb.common.db.enums.Gender.values());
}
