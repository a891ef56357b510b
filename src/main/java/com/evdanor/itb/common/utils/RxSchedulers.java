package com.evdanor.itb.common.utils;

import di.KoinContainer;
import app.events.GeneralUtils;
import koin.KoinHolder;
import lazy.LazyFactory;
import lazy.LazyMode;
import lazy.LazyValue;
import notification.RxSchedulersKt;

import com.evdanor.itb.business.ui.FragmentProvider;

public final class RxSchedulers implements KoinHolder {
    /**
     * Built on first access through the lazy holder in SYNCHRONIZED mode.
     */
    public static final Object service = LazyFactory.create(
            LazyMode.SYNCHRONIZED,
            new FragmentProvider(new RxSchedulers(), 25)
    );

    public static RxSchedulersKt resolveService() {
        return (RxSchedulersKt) ((LazyValue) service).getValue();
    }

    @Override
    public final KoinContainer getKoin() {
        // Resolution goes through the shared Koin instance.
        return GeneralUtils.getKoinInstance();
    }
}
