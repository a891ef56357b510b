/*
 * Builds a PublicProfileViewModel on a new UserProvider and then fills its profile state with a
 * fixed sample profile: a null first value, the SUGAR_SMART plan, the COACH tier and the numbers
 * 10, 20 and 30.
 */
package com.selrovan.account.publicprofile;

import androidx.compose.runtime.internal.StabilityInferred;

import com.evdanor.itb.common.db.enums.MealPlan2;

@StabilityInferred(parameters = 1)
public final class PublicProfileStubViewModel extends PublicProfileViewModel {
    public PublicProfileStubViewModel() {
        super(new users.UserProvider());
        // This runs after super returns, so it replaces whatever profile state the parent
        // constructor left.
        this.getProfileState().setValue(new ProfileData(null, MealPlan2.SUGAR_SMART, "Alex T", MembershipTier.COACH, "30", "Male", 10, 20, 30));
    }
}
