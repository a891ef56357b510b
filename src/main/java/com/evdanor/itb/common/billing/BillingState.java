/*
 * Common type shared by the billing states, such as idle and error.
 */
package com.evdanor.itb.common.billing;

public interface BillingState {}
