package com.evdanor.itb.common.utils;

import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;
import org.koin.core.component.KoinComponent;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import notification.RxSchedulersKt;

import io.reactivex.ObservableTransformer;
import io.reactivex.SingleTransformer;
import kotlin.jvm.JvmClassMappingKt;

public final class RxSchedulers implements KoinComponent {
    /**
     * Built on first access through the lazy holder in SYNCHRONIZED mode.
     */
    public static final Object service = LazyKt.lazy(
            LazyThreadSafetyMode.SYNCHRONIZED,
            () -> new RxSchedulers().getKoin().getScopeRegistry().getRootScope().get(JvmClassMappingKt.getKotlinClass(RxSchedulersKt.class), null, null)
    );

    public static RxSchedulersKt resolveService() {
        return (RxSchedulersKt) ((Lazy) service).getValue();
    }

    /** Subscribes on the io scheduler and delivers on the main thread. */
    public static <T> ObservableTransformer<T, T> async() {
        return upstream -> upstream.subscribeOn(RxSchedulersKt.ioScheduler()).observeOn(RxSchedulersKt.mainScheduler());
    }

    /** The form most callers name: io for the work, the main thread for the result. */
    public static <T> ObservableTransformer<T, T> applySchedulers() {
        return async();
    }

    /** applySchedulers for a Single: io for the work, the main thread for the result. */
    public static <T> SingleTransformer<T, T> applySingleSchedulers() {
        return upstream -> upstream.subscribeOn(RxSchedulersKt.ioScheduler()).observeOn(RxSchedulersKt.mainScheduler());
    }

    /** As applySchedulers; a failed call reaches the subscriber's error path (the Resource's error) on the main thread. */
    public static <T> ObservableTransformer<T, T> checkError() {
        return async();
    }

    @Override
    public final Koin getKoin() {
        // Resolution goes through the shared Koin instance.
        return GlobalContext.INSTANCE.get();
    }
}
