/*
 * Provides a shared event bus on RxJava. post pushes any object into one serialized
 * PublishProcessor. Subscribers take either every object from toFlowable(), or only objects of one
 * type from toFlowable(Class). get returns the instance held by AlertMessage.
 */
package com.evdanor.itb.common.eventbus;

import io.reactivex.internal.functions.Functions;

import io.reactivex.internal.functions.ObjectHelper;

import holders.AlertMessage;

import io.reactivex.internal.operators.flowable.FlowableFilter;
import io.reactivex.internal.operators.flowable.FlowableMap;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;

import io.reactivex.Flowable;

public class RxBus {
    private final FlowableProcessor mBus;

    // Constructor reached from the singleton holder
    public RxBus(int ignored) {
        this();
    }

    private RxBus() {
        // A PublishProcessor delivers only to subscribers attached at the moment of posting and
        // stores nothing, so an event posted before anyone subscribes is lost. toSerialized orders
        // onNext calls that arrive from several threads.
        mBus = PublishProcessor.create().toSerialized();
    }

    public static RxBus get() {
        return AlertMessage.INSTANCE;
    }

    public void post(Object obj) {
        mBus.onNext(obj);
    }

    public Flowable toFlowable() {
        return mBus;
    }

    // Emits only the events of the given type, cast to it
    public <T> Flowable toFlowable(Class<T> tClass) {
        ObjectHelper.requireNonNull(tClass, "clazz is null");
        // isInstanceOf also accepts subclasses, so subscribing to a base type also receives its
        // subtypes. A null class throws NullPointerException with the message "clazz is null".
        FlowableFilter filtered = new FlowableFilter(mBus, Functions.isInstanceOf(tClass));
        return new FlowableMap(filtered, Functions.castFunction(tClass));
    }

    public boolean hasSubscribers() {
        return mBus.hasSubscribers();
    }
}
