/*
 * Holds a reference to a UserProfileFragment and nothing else.
 */
package com.evdanor.itb.business.ui.community;

public final class UserProfileHolder {
   public final UserProfileFragment fragment;

   public UserProfileHolder(UserProfileFragment fragment) {
      this.fragment = fragment;
   }
}
