/*
 * Declares no methods, so implementing it adds only a type that can be checked.
 */
package com.evdanor.itb.common.base;

public interface MarkerInterface {}
