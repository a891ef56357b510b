/*
 * Row click callback for BaseVLayoutAdapter; it takes the clicked position.
 */
package com.evdanor.itb.common.adapter;

public interface VLayoutItemClickListener {

    void onItemClick2(int position);
}
