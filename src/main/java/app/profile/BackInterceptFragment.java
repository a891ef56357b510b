package app.profile;

/**
 * A fragment that sees the back press before its host activity: onBackPressed2 returns false when
 * it has consumed the press.
 */
public interface BackInterceptFragment {
    boolean onBackPressed2();
}
