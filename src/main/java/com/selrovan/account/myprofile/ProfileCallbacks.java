package com.selrovan.account.myprofile;

/**
 * Declares no methods; implementing it adds no obligations.
 */
public interface ProfileCallbacks {}
