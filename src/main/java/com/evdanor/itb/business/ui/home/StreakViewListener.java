/*
 * Declares an empty public interface with no methods in the home package.
 */
package com.evdanor.itb.business.ui.home;

public interface StreakViewListener {}
