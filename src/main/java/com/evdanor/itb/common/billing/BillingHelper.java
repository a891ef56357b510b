/*
 * An empty final class with no fields, methods or behaviour.
 */
package com.evdanor.itb.common.billing;

public final class BillingHelper {
}
