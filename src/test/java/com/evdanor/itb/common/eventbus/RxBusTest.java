package com.evdanor.itb.common.eventbus;

import static org.junit.Assert.assertSame;

import io.reactivex.subscribers.TestSubscriber;

import org.junit.Test;

public class RxBusTest {

    @Test
    public void typedStreamGetsOnlyEventsOfItsType() {
        RxBus bus = RxBus.get();
        TestSubscriber strings = bus.toFlowable(String.class).test();
        TestSubscriber all = bus.toFlowable().test();

        bus.post(42);
        bus.post("weigh-in saved");

        strings.assertValues("weigh-in saved").assertNoErrors();
        all.assertValues(42, "weigh-in saved");
        assertSame(bus, RxBus.get());
        strings.dispose();
        all.dispose();
    }
}
