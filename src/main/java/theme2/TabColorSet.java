package theme2;

import androidx.compose.foundation.a_2;
import androidx.compose.material3.m3_2;
import androidx.compose.ui.graphics.Color;

/**
 * Immutable holder of four packed Compose colors for tabs, kept as raw longs.
 */
public final class TabColorSet {
    public final long selectedBackgroundColor;
    public final long backgroundColor;
    public final long primarySelectedTitleColor;
    public final long primaryTitleColor;

    public TabColorSet(long selectedBackgroundColor, long backgroundColor, long primarySelectedTitleColor, long primaryTitleColor) {
        this.selectedBackgroundColor = selectedBackgroundColor;
        this.backgroundColor = backgroundColor;
        this.primarySelectedTitleColor = primarySelectedTitleColor;
        this.primaryTitleColor = primaryTitleColor;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        // Fields are compared with Color.equals_impl0, so two sets are equal only when all four
        // colors match.
        if (this == other) return true;
        if (!(other instanceof TabColorSet)) return false;
        TabColorSet tabColorSet = (TabColorSet) other;
        return Color.equals_impl0(this.selectedBackgroundColor, tabColorSet.selectedBackgroundColor) &&
               Color.equals_impl0(this.backgroundColor, tabColorSet.backgroundColor) &&
               Color.equals_impl0(this.primarySelectedTitleColor, tabColorSet.primarySelectedTitleColor) &&
               Color.equals_impl0(this.primaryTitleColor, tabColorSet.primaryTitleColor);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Every color field feeds the hash, the same fields equals compares, so equal sets hash
        // alike.
        return Color.hashCode_impl(this.primaryTitleColor) + a_2.c(a_2.c(Color.hashCode_impl(this.selectedBackgroundColor) * 31, 31, this.backgroundColor), 31, this.primarySelectedTitleColor);
    }

    @Override // java.lang.Object
    public final String toString() {
        String selectedBackgroundColor = Color.toString_impl(this.selectedBackgroundColor);
        String backgroundColor = Color.toString_impl(this.backgroundColor);
        String primarySelectedTitleColor = Color.toString_impl(this.primarySelectedTitleColor);
        String primaryTitleColor = Color.toString_impl(this.primaryTitleColor);
        // The text is built in field order; keep it aligned with the constructor if fields are
        // added or reordered.
        StringBuilder sb = m3_2.v("TabColors(selectedBackgroundColor=", selectedBackgroundColor, ", backgroundColor=", backgroundColor, ", primarySelectedTitleColor=");
        sb.append(primarySelectedTitleColor);
        sb.append(", primaryTitleColor=");
        sb.append(primaryTitleColor);
        sb.append(")");
        return sb.toString();
    }
}
