/*
 * Callback that receives the adapter position of a clicked row.
 */
package com.evdanor.itb.common.adapter;

public interface ItemClickListener {

    void onItemClick(int position);
}
