/*
 * Single-method callback for anything that can reload its content on request.
 */
package com.evdanor.itb.common.adapter;

public interface Refreshable {

    void refresh();
}
