package com.evdanor.itb.common.utils;

import android.util.LruCache;

/**
 * The cache is raw and stays null until it is assigned.
 */
public final class LruCacheHolder {
    @SuppressWarnings("rawtypes")
    public LruCache cache;
}
