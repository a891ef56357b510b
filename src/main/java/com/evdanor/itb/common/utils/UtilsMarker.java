/*
 * Empty interface; implementing it adds no methods or behavior.
 */
package com.evdanor.itb.common.utils;

public interface UtilsMarker {
}
