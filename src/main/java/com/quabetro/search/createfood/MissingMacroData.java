/*
 * A value type with no fields. Its equals treats any two instances as equal, and its text always
 * reports protein, fat and carbs as false.
 */
package com.quabetro.search.createfood;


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
        // Boolean.hashCode(false) is 1237, so (1237*31+1237)*31+1237 gives 1228341 for every
        // instance.
        int combined = (Boolean.hashCode(false) * 31 + Boolean.hashCode(false)) * 31;
        return Boolean.hashCode(false) + combined;
    }

    @Override
    public String toString() {
        return "MissingMacroData(protein=false, fat=false, carbs=false)";
    }
}
