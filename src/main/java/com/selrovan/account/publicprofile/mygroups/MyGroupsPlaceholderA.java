/*
 * Declares no fields or methods, so it carries no state or behavior.
 */
package com.selrovan.account.publicprofile.mygroups;

public final class MyGroupsPlaceholderA {
}
