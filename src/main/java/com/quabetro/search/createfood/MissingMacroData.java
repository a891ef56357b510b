package com.quabetro.search.createfood;

import android.support.v4.media.f_2;

/**
 * Has no fields, so any two instances are equal and share one constant hash.
 */
public final class MissingMacroData {

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MissingMacroData)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int combined = f_2.e(Boolean.hashCode(false) * 31, 31, false);
        return Boolean.hashCode(false) + combined;
    }

    @Override
    public String toString() {
        // Always reports every macro as false.
        return "MissingMacroData(protein=false, fat=false, carbs=false)";
    }
}
