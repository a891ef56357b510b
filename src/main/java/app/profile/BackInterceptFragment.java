package app.profile;

/**
 * A fragment that sees the back press before its host activity: onBackPressed2 returns false when
 * it has consumed the press. Implementers that declare none let every press through.
 */
public interface BackInterceptFragment {
    default boolean onBackPressed2() {
        return true;
    }
}
