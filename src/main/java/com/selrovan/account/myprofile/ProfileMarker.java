/*
 * A final class with no fields or methods, so it carries no state or behavior.
 */
package com.selrovan.account.myprofile;

public final class ProfileMarker {}
