/*
 * Two shared idle states that compare by identity, so they never equal each other.
 */
package com.evdanor.itb.common.billing;

public final class BillingIdleState implements BillingState {

    public static final BillingIdleState first = new BillingIdleState();
    public static final BillingIdleState second = new BillingIdleState();
}
