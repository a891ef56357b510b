/*
 * Numbers the four MembershipTier constants PRO, FREE, COACH and NONE as cases 1 to 4 by ordinal.
 * Each assignment has its own try block, so a constant absent at run time leaves only its slot at
 * 0.
 */
package com.selrovan.account.publicprofile;

public abstract class PublicProfileTierSwitchMap {
    public static final int[] $SwitchMap$com$selrovan$account$publicprofile$MembershipTier;

    static {
        // For example, if COACH had ordinal 0, map[0] would become 3.
        int[] map = new int[MembershipTier.values().length];
        try {
            map[MembershipTier.PRO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[MembershipTier.FREE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[MembershipTier.COACH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[MembershipTier.NONE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$selrovan$account$publicprofile$MembershipTier = map;
    }
}
