/*
 * Immutable value type pairing a dp size with a non-zero mass and a fixed variance of 0.2.
 * Equality, hashing and toString cover all three fields.
 */
package geometry;

import android.support.v4.media.f_2;

/**
 * Size describes the size in dp along with its mass and
 * the variance within the mass
 */
public final class Size2 {
    public final int sizeInDp;

    public final float mass;

    public final float massVariance;

    static {
        // Size2(0F, 8, 6) depends on the mask: 6&2 is 2, so the mass becomes 5 and the zero-mass
        // check passes. Size2(4F, 6, 4) keeps 4, because 4&2 is 0.
        new Size2(4F, 6, 4);
        new Size2(0F, 8, 6);
        new Size2(6F, 10, 4);
    }

    // bit 2 of defaultsMask selects the default mass of 5
    public Size2(float mass, int sizeInDp, int defaultsMask) {
        this(sizeInDp, (defaultsMask & 2) != 0 ? 5F : mass);
    }

    public Size2(int sizeInDp, float mass) {
        this.sizeInDp = sizeInDp;
        this.mass = mass;
        massVariance = 0.2f;
        // -0.0f also equals 0.0f here and is rejected, while NaN passes.
        if(mass == 0.0f) {
            throw new IllegalArgumentException((("mass=" + mass) + " must be != 0").toString());
        }
    }

    public final boolean equals(Object o) {
        if(this == o) return true;
        if(!(o instanceof Size2)) return false;
        Size2 size = (Size2)o;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // the Float.hashCode values used in hashCode.
        return sizeInDp == size.sizeInDp && Float.compare(mass, size.mass) == 0 && Float.compare(massVariance, size.massVariance) == 0;
    }

    public final int hashCode() {
        return Float.hashCode(massVariance) + (f_2.INSTANCE.c(mass, (Integer.hashCode(sizeInDp) * 31), 31));
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Size(sizeInDp=");
        sb.append(sizeInDp);
        sb.append(", mass=");
        sb.append(mass);
        sb.append(", massVariance=");
        sb.append(massVariance);
        sb.append(')');
        return sb.toString();
    }
}
