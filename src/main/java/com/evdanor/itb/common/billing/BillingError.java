/*
 * Billing state holding one integer error code, compared by value rather than by identity.
 */
package com.evdanor.itb.common.billing;

public final class BillingError implements BillingState {
    public final int code;

    public BillingError(int code) {
        this.code = code;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BillingError)) {
            return false;
        }
        // Only the code is compared, so BillingError(3) equals any other BillingError(3), shares
        // its hash and prints as Error(code=3).
        return this.code == ((BillingError) other).code;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.code);
    }

    @Override
    public final String toString() {
        return "Error(code=" + this.code + ')';
    }
}
