/*
 * An empty marker interface that declares no methods for implementers.
 */
package com.evdanor.itb.common.billing;

public interface BillingMarker {
}
