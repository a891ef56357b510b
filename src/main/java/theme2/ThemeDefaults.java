package theme2;

import androidx.compose.material.ButtonColors;
import androidx.compose.material.ButtonDefaults;
import androidx.compose.material.ButtonElevation;
import androidx.compose.material.MaterialTheme;
import androidx.compose.material.TextFieldColors;
import androidx.compose.material.TextFieldDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.unit.Dp;

/**
 * Default theme settings and helper functions
 */
public abstract class ThemeDefaults {
    public static final int DEFAULT_INDEX = 0;
    public static final long white = ColorKt.Color(4294967295L);
    public static final long surfaceLight = ColorKt.Color(4294506744L);
    public static final long nearBlack = ColorKt.Color(4280295456L);
    public static final long charcoal = ColorKt.Color(4281019179L);
    public static final long disabledGray = ColorKt.Color(4293877342L);
    public static final long lightPrimary = ColorKt.Color(4283453520L);
    public static final long darkPrimary = ColorKt.Color(4286940549L);
    public static final long accentBlue = ColorKt.Color(4289374890L);
    public static final long accentLight = ColorKt.Color(4291217094L);
    public static final long onPrimaryText = ColorKt.Color(4292664540L);
    public static final long lightGray = ColorKt.Color(4293322470L);
    public static final long paleGray = ColorKt.Color(4293980400L);
    public static final long mustard = ColorKt.Color(4292651817L);
    public static final long orange = ColorKt.Color(4292114495L);
    public static final long rose = ColorKt.Color(4291318391L);
    public static final long purple = ColorKt.Color(4286531482L);
    public static final long buttonBackground = ColorKt.Color(4278210932L);
    public static final long outlineGray = ColorKt.Color(4278231237L);
    public static final long skyBlue = ColorKt.Color(4285907667L);
    public static final long paleBlue = ColorKt.Color(4292276217L);
    public static final long limeGreen = ColorKt.Color(4288528201L);

    // Palette entries that are created but not kept in fields
    static {
        ColorKt.Color(4290608384L);
        ColorKt.Color(4294498686L);
        ColorKt.Color(4294699701L);
        ColorKt.Color(4294899943L);
        ColorKt.Color(4289744405L);
        ColorKt.Color(4293501301L);
        ColorKt.Color(4294164641L);
        ColorKt.Color(4294501591L);
        ColorKt.Color(4286457155L);
        ColorKt.Color(4293435066L);
        ColorKt.Color(4294494170L);
        ColorKt.Color(4294831090L);
        ColorKt.Color(4283441511L);
        ColorKt.Color(4289564863L);
        ColorKt.Color(4292790498L);
        ColorKt.Color(4294306291L);
        ColorKt.Color(4294245374L);
        ColorKt.Color(4284644662L);
        ColorKt.Color(4290960000L);
        ColorKt.Color(4293062071L);
        ColorKt.Color(4294112982L);
        ColorKt.Color(4278216035L);
        ColorKt.Color(4278235292L);
        ColorKt.Color(4282759852L);
        ColorKt.Color(4286826945L);
        ColorKt.Color(4290305497L);
    }

    /**
     * Every start of a replace group must be paired with its end before returning, or the
     * composer's group stack goes out of step. Each key must stay distinct from the other call
     * sites.
     */
    public static final ButtonColors primaryButtonColors(Composer composer) {
        composer.startReplaceGroup(-1341042463);
        // Enabled buttons use buttonBackground with white content. When disabled, the background
        // becomes onPrimaryText and the content accentBlue.
        ButtonColors buttonColors_ro_MJ88 = ButtonDefaults.INSTANCE.buttonColors_ro_MJ88(buttonBackground, Color.Companion.getWhite_0d7_KjU(), onPrimaryText, accentBlue, composer, (ButtonDefaults.$stable << 12) | 0xDB6, 0);
        composer.endReplaceGroup();
        return buttonColors_ro_MJ88;
    }

    public static final ButtonElevation buttonElevation(Composer composer) {
        composer.startReplaceGroup(-60612325);
        // The resting elevation is zero, so these buttons draw flat.
        ButtonElevation elevation_R_JCAzs = ButtonDefaults.INSTANCE.elevation_R_JCAzs(Dp.constructor_impl(0), 0.0f, 0.0f, 0.0f, 0.0f, composer, (ButtonDefaults.$stable << 15) | 6, 30);
        composer.endReplaceGroup();
        return elevation_R_JCAzs;
    }

    /**
     * Returns lightPrimary when the Material colors are light and surfaceLight when they are dark.
     */
    public static final long themedContentColor(Composer composer) {
        composer.startReplaceGroup(1407540016);
        long j = MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable).isLight() ? lightPrimary : surfaceLight;
        composer.endReplaceGroup();
        return j;
    }

    public static final ButtonColors secondaryButtonColors(Composer composer) {
        composer.startReplaceGroup(-619771008);
        // The background and content come from the current AppTheme colors. The disabled colors
        // match primaryButtonColors.
        ButtonColors buttonColors_ro_MJ88 = ButtonDefaults.INSTANCE.buttonColors_ro_MJ88(AppTheme.currentColors(MaterialTheme.INSTANCE, composer).componentBackground, AppTheme.currentColors(MaterialTheme.INSTANCE, composer).buttonColors.secondaryTitleColor, onPrimaryText, accentBlue, composer, (ButtonDefaults.$stable << 12) | 0xD80, 0);
        composer.endReplaceGroup();
        return buttonColors_ro_MJ88;
    }

    /**
     * Bit 1 of i replaces textColor with the theme's primaryBlackTextColor. Bit 2 replaces
     * backgroundColor with componentBackground. When a bit is set, the caller's value is ignored.
     * For example, i = 3 ignores both arguments.
     */
    public static final TextFieldColors textFieldColors(long textColor, long backgroundColor, Composer composer, int i) {
        composer.startReplaceGroup(-1008390877);
        if ((i & 1) != 0) {
            textColor = AppTheme.currentColors(MaterialTheme.INSTANCE, composer).primaryBlackTextColor;
        }
        if ((i & 2) != 0) {
            backgroundColor = AppTheme.currentColors(MaterialTheme.INSTANCE, composer).componentBackground;
        }
        // This inner group must close before the outer group ends.
        composer.startReplaceGroup(1635014871);
        // The placeholder is accentLight in a light theme and darkPrimary in a dark one.
        long placeholderColor = MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable).isLight() ? accentLight : darkPrimary;
        composer.endReplaceGroup();
        // Every argument is positional, so moving a single value shifts it into a different color
        // slot.
        TextFieldColors textFieldColors_dx8h9Zs = TextFieldDefaults.INSTANCE.textFieldColors_dx8h9Zs(textColor, 0L, backgroundColor, outlineGray, disabledGray, Color.Companion.getTransparent_0d7_KjU(), Color.Companion.getTransparent_0d7_KjU(), Color.Companion.getTransparent_0d7_KjU(), disabledGray, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, placeholderColor, 0L, composer, 115043328, 0, 48, 1572354);
        composer.endReplaceGroup();
        return textFieldColors_dx8h9Zs;
    }
}
