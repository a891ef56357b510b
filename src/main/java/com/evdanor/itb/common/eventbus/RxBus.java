package com.evdanor.itb.common.eventbus;

import com.google.gson.internal.e;

import functions.ClassMapper;

import helpers.NavigationHolder;

import holders.AlertMessage;

import io.reactivex.internal.operators.flowable.q_2;
import io.reactivex.internal.operators.flowable.w_2;
import io.reactivex.processors.a_2;
import io.reactivex.processors.d;

import reactive.AttachmentPreview;

/**
 * Every post goes through the single mBus field, so all streams from toFlowable see the same
 * sequence of events.
 */
public class RxBus {
    private final a_2 mBus;

    // Constructor reached from the singleton holder
    public RxBus(int ignored) {
        // The int argument is never read.
        this();
    }

    private RxBus() {
        mBus = new d(new io.reactivex.processors.c());
    }

    public static RxBus get() {
        return AlertMessage.INSTANCE;
    }

    public void post(Object obj) {
        mBus.onNext(obj);
    }

    public AttachmentPreview toFlowable() {
        return mBus;
    }

    // Emits only the events of the given type, cast to it
    public <T> AttachmentPreview toFlowable(Class<T> tClass) {
        NavigationHolder.requireNonNull(tClass, "clazz is null");
        // Filtering comes before the cast, so events of other types are dropped rather than
        // reaching the cast.
        q_2 filtered = new q_2(mBus, new e(tClass), 0);
        return new w_2(filtered, new ClassMapper(tClass, 20), 0);
    }

    public boolean hasSubscribers() {
        return mBus.f();
    }
}
