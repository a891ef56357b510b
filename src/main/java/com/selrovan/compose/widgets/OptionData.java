/*
 * Immutable option entry with drawable and title resource ids, a packed long tint and a loading
 * flag, compared and hashed on all four fields.
 */
package com.selrovan.compose.widgets;

public final class OptionData {
    public final int drawableRes;
    public final int titleRes;
    public final long tint;
    public final boolean isLoading;

    public OptionData(int drawableRes, int titleRes, long tint, boolean isLoading) {
        this.drawableRes = drawableRes;
        this.titleRes = titleRes;
        this.tint = tint;
        this.isLoading = isLoading;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OptionData)) {
            return false;
        }
        OptionData optionData = (OptionData) obj;
        // Any mismatch in the ids or the tint returns early, so isLoading decides only when those
        // three match.
        if (this.drawableRes != optionData.drawableRes || this.titleRes != optionData.titleRes || this.tint != optionData.tint) {
            return false;
        }
        return this.isLoading == optionData.isLoading;
    }

    public final int hashCode() {
        int hash = Integer.hashCode(this.drawableRes) * 31;
        // Hash folds as ((h(drawableRes) * 31 + h(titleRes)) * 31 + h(tint)) * 31 + h(isLoading).
        int combined = ((Integer.hashCode(this.titleRes) + hash) * 31 + Long.hashCode(this.tint)) * 31;
        return Boolean.hashCode(this.isLoading) + combined;
    }

    public final String toString() {
        // The tint is shown through packedColorText instead of as a raw long.
        String tintText = JavaComposeFormsKt.packedColorText(this.tint);
        return android.support.v4.media.f_2.INSTANCE.q(new StringBuilder("Option(drawableRes=").append(this.drawableRes).append(", titleRes=")
                .append(this.titleRes).append(", tint=").append(tintText).append(", isLoading="), this.isLoading, ")");
    }
}
