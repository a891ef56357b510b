package com.evdanor.itb.common.listener;

/** Asks for the next page of a list; written from its caller, the local foods list's load-more row. */
public interface OnLoadMoreListener {
    void onLoadMore();
}
