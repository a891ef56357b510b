/*
 * An empty final class: it has no members, and nothing in it runs.
 */
package com.selrovan.account.preferences;

public final class PreferencesNamespace {
}
