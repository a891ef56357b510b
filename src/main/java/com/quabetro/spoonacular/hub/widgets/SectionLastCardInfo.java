/*
 * Immutable pair of two int resource ids, textRes and imageRes. Two instances are equal exactly
 * when both ids match, and hashCode and toString are derived from the same two fields.
 */
package com.quabetro.spoonacular.hub.widgets;

public final class SectionLastCardInfo {

    public final int textRes;
    public final int imageRes;

    public SectionLastCardInfo(int textRes, int imageRes) {
        this.textRes = textRes;
        this.imageRes = imageRes;
    }

    @Override
    public boolean equals(Object other) {

        if (this == other) {
            return true;
        }
        if (!(other instanceof SectionLastCardInfo)) {
            return false;
        }

        SectionLastCardInfo sectionLastCardInfo = (SectionLastCardInfo) other;

        if (this.textRes != sectionLastCardInfo.textRes) {
            return false;
        }
        return this.imageRes == sectionLastCardInfo.imageRes;
    }

    @Override
    public int hashCode() {
        // This is 31 times textRes plus imageRes, with int overflow wrapping. For example, textRes
        // 2 and imageRes 5 give 67. Equal objects always hash alike, because equals compares the
        // same two fields.
        return Integer.hashCode(this.imageRes) + (Integer.hashCode(this.textRes) * 31);
    }

    @Override
    public String toString() {
        return new StringBuilder("SectionLastCardInfo(textRes=").append(this.textRes).append(", imageRes=")
                .append(this.imageRes).append(")").toString();
    }
}
