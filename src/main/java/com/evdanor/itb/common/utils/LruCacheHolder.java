package com.evdanor.itb.common.utils;

import android.util.LruCache;

import io.reactivex.Observable;

/**
 * The cache is raw and stays null until it is assigned.
 */
public final class LruCacheHolder {
    @SuppressWarnings("rawtypes")
    public LruCache cache;

    /** Keeps value under key; nothing is kept while the cache is unset. */
    @SuppressWarnings("unchecked")
    public void put(Object key, Object value) {
        if (cache != null && value != null) {
            cache.put(key, value);
        }
    }

    /** At subscription, emits the value kept under key, or completes without one. */
    public Observable<Object> observe(Object key) {
        return Observable.defer(() -> {
            Object value = cache == null ? null : cache.get(key);
            return value == null ? Observable.empty() : Observable.just(value);
        });
    }
}
