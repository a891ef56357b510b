/*
 * Holds two independent banner flags with value equality, so two instances with the same flags are
 * equal and hash alike. Nothing here ties canShow to showBanner.
 */
package com.selrovan.account.preferences;

public final class GlpBannerState {
    public final boolean canShow;
    public final boolean showBanner;

    public GlpBannerState(boolean canShow, boolean showBanner) {
        this.canShow = canShow;
        this.showBanner = showBanner;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GlpBannerState)) {
            return false;
        }
        GlpBannerState glpBannerState = (GlpBannerState) obj;
        return this.canShow == glpBannerState.canShow && this.showBanner == glpBannerState.showBanner;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the first hash plus the second. For example, (true, false) gives
        // 31*1231+1237 = 39398 and (false, true) gives 31*1237+1231 = 39578, so the two differ.
        return (Boolean.hashCode(this.canShow) * 31) + Boolean.hashCode(this.showBanner);
    }

    @Override
    public final String toString() {
        return "GLPBannerState(canShow=" + this.canShow + ", showBanner=" + this.showBanner + ")";
    }
}
