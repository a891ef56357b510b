/*
 * Declares one no-argument method, refresh, for implementers to supply.
 */
package com.evdanor.itb.common.utils;

public interface Refreshable {
    void refresh();
}
