/*
 * Deprecated holder for a pro flag, a Joda DateTime expiry and a features string.
 */
package com.evdanor.itb.common.entities;

import org.joda.time.DateTime;

@Deprecated
public class PurchaseResponse {
    public boolean pro;
    public DateTime subscriptionExpirationDate;
    public String features;
}
