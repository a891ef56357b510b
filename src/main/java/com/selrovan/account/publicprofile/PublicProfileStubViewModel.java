package com.selrovan.account.publicprofile;

import androidx.compose.runtime.internal.StabilityInferred;

import com.evdanor.itb.common.db.enums.MealPlan2;

@StabilityInferred(parameters = 1)
public final class PublicProfileStubViewModel extends PublicProfileViewModel {
    public PublicProfileStubViewModel() {
        super(new x3.b_2());
        // Fixed sample profile: COACH tier, SUGAR_SMART plan, first field null. It is set once, at
        // construction.
        this.profileState.j(null, new ProfileData(null, MealPlan2.SUGAR_SMART, "Alex T", MembershipTier.COACH, "30", "Male", 10, 20, 30));
    }
}
