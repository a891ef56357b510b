package theme2;

import androidx.compose.material3.Typography;

public abstract class AppTypography {
    /**
     * Arguments are positional, so moving a single one assigns that style to a different
     * Typography slot.
     */
    public static final Typography typography = new Typography(AppTypography2.heading1, AppTypography2.heading2, AppTypography2.heading3, null, AppTypography2.heading4, AppTypography2.title4, AppTypography2.title2, AppTypography2.label1, null, AppTypography2.body2, null, null, AppTypography2.button2, null, null, 27912, null);
}
