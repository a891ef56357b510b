/*
 * Has no methods; callers cast it to PersonalDetailFragment before each use.
 */
package com.evdanor.itb.business.ui.onboarding;

public interface PersonalDetailView {
}
