/*
 * Holds the Gender constants as a Kotlin EnumEntries list, built once from Gender.values().
 */
package com.selrovan.account.myprofile;

public abstract class ProfileConstants {
    public static final kotlin.enums.EnumEntries genderEntries = kotlin.enums.EnumEntriesKt.enumEntries(com.evdanor.itb.common.db.enums.Gender.values());
}
