package theme2;

import androidx.compose.foundation.a_2;
import androidx.compose.material3.m3_2;
import androidx.compose.ui.graphics.Color;

/**
 * Immutable holder of four packed Compose colors for a button, kept as raw longs rather than boxed
 * Color objects.
 */
public final class ButtonColorSet {
    public final long primaryBackgroundColor;
    public final long primaryTitleColor;
    public final long secondaryTitleColor;
    public final long secondaryBackgroundColor;

    public ButtonColorSet(long primaryBackgroundColor, long primaryTitleColor, long secondaryTitleColor, long secondaryBackgroundColor) {
        this.primaryBackgroundColor = primaryBackgroundColor;
        this.primaryTitleColor = primaryTitleColor;
        this.secondaryTitleColor = secondaryTitleColor;
        this.secondaryBackgroundColor = secondaryBackgroundColor;
    }

    @Override
    public final boolean equals(Object other) {
        // Fields are compared with Color.equals_impl0, so two sets are equal only when all four
        // colors match.
        if (this == other) return true;
        if (!(other instanceof ButtonColorSet)) return false;
        ButtonColorSet buttonColorSet = (ButtonColorSet) other;
        return Color.equals_impl0(this.primaryBackgroundColor, buttonColorSet.primaryBackgroundColor) &&
               Color.equals_impl0(this.primaryTitleColor, buttonColorSet.primaryTitleColor) &&
               Color.equals_impl0(this.secondaryTitleColor, buttonColorSet.secondaryTitleColor) &&
               Color.equals_impl0(this.secondaryBackgroundColor, buttonColorSet.secondaryBackgroundColor);
    }

    @Override
    public final int hashCode() {
        // Every color field feeds the hash, the same fields equals compares, so equal sets hash
        // alike.
        return Color.hashCode_impl(this.secondaryBackgroundColor) + a_2.c(a_2.c(Color.hashCode_impl(this.primaryBackgroundColor) * 31, 31, this.primaryTitleColor), 31, this.secondaryTitleColor);
    }

    @Override
    public final String toString() {
        String primaryBackgroundColor = Color.toString_impl(this.primaryBackgroundColor);
        String primaryTitleColor = Color.toString_impl(this.primaryTitleColor);
        String secondaryTitleColor = Color.toString_impl(this.secondaryTitleColor);
        String secondaryBackgroundColor = Color.toString_impl(this.secondaryBackgroundColor);
        // The text is built in field order; keep it aligned with the constructor if fields are
        // added or reordered.
        StringBuilder sb = m3_2.v("ButtonColors(primaryBackgroundColor=", primaryBackgroundColor, ", primaryTitleColor=", primaryTitleColor, ", secondaryTitleColor=");
        sb.append(secondaryTitleColor);
        sb.append(", secondaryBackgroundColor=");
        sb.append(secondaryBackgroundColor);
        sb.append(")");
        return sb.toString();
    }
}
