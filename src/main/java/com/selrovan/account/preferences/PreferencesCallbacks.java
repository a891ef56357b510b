package com.selrovan.account.preferences;

/**
 * Declares no methods, so implementing it adds no obligations.
 */
public interface PreferencesCallbacks {
}
