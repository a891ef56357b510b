/*
 * Builds the app's text styles from two bundled font families and puts some of them into a
 * Material Typography. The Avenir styles are composable functions, so each call makes a new
 * TextStyle that reads the themed content color for that composition. The Montserrat styles are
 * plain values, created once when the object is first used. The typography value maps Material
 * slots onto some of these values, so editing heading1, for example, also changes anything that
 * reads h1 from that Typography.
 */
package theme2

import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.evdanor.itb.common.R

object AppTypography2 {
/**
 * Each file is matched by weight. avenir_roman has no weight argument, so it takes Compose's
 * default of FontWeight.Normal and serves styles that ask for Normal or set no weight, such as
 * avenirBody.
 */
val avenirFamily = FontFamily(
    Font(R.font.avenir_book, FontWeight.Light),
    Font(R.font.avenir_roman),
    Font(R.font.avenir_medium, FontWeight.Medium),
    Font(R.font.avenir_heavy, FontWeight.Bold),
    Font(R.font.avenir_black, FontWeight.Black),
)

/**
 * This family has no Light or Black file. montserrat_regular takes the default Normal weight,
 * which the body and caption styles below use because they set no weight.
 */
val montserratFamily = FontFamily(
    Font(R.font.montserrat_regular),
    Font(R.font.montserrat_medium_500, FontWeight.Medium),
    Font(R.font.montserrat_semibold_600, FontWeight.SemiBold),
    Font(R.font.montserrat_bold_700, FontWeight.Bold),
)

/**
 * Unlike the other Avenir styles, this one leaves color unset, so the color comes from the caller
 * or the text defaults.
 */
@Composable
fun avenirCaption() = TextStyle(
    fontSize = 12.sp,
    fontWeight = FontWeight.Medium,
    fontFamily = avenirFamily,
    lineHeight = 18.sp,
)

/**
 * The 18sp line height is only 1.125 times the 16sp size, tighter than the 1.5 ratio the
 * Montserrat body styles use.
 */
@Composable
fun avenirBody() = TextStyle(
    color = ThemeDefaults.themedContentColor(),
    fontSize = 16.sp,
    fontFamily = avenirFamily,
    lineHeight = 18.sp,
)

@Composable
fun avenirLight() = TextStyle(
    color = ThemeDefaults.themedContentColor(),
    fontSize = 18.sp,
    fontWeight = FontWeight.Light,
    fontFamily = avenirFamily,
)

@Composable
fun avenirBlack() = TextStyle(
    color = ThemeDefaults.themedContentColor(),
    fontSize = 18.sp,
    fontWeight = FontWeight.Black,
    fontFamily = avenirFamily,
)

/**
 * No line height is set, so it comes from the font's own metrics, as in avenirLight and
 * avenirBlack.
 */
@Composable
fun avenirMedium() = TextStyle(
    color = ThemeDefaults.themedContentColor(),
    fontSize = 13.sp,
    fontWeight = FontWeight.Medium,
    fontFamily = avenirFamily,
)

/**
 * The headings step down 30, 25, 20 and 15sp, all Medium with no line height.
 */
val heading1 = TextStyle(
    fontSize = 30.sp,
    fontWeight = FontWeight.Medium,
    fontFamily = montserratFamily,
)

val heading2 = TextStyle(
    fontSize = 25.sp,
    fontWeight = FontWeight.Medium,
    fontFamily = montserratFamily,
)

val heading3 = TextStyle(
    fontSize = 20.sp,
    fontWeight = FontWeight.Medium,
    fontFamily = montserratFamily,
)

val heading4 = TextStyle(
    fontSize = 15.sp,
    fontWeight = FontWeight.Medium,
    fontFamily = montserratFamily,
)

/**
 * display3, display4 and display5 repeat the sizes and weight of heading1, heading3 and heading4,
 * so they render the same.
 */
val display1 = TextStyle(
    fontSize = 50.sp,
    fontWeight = FontWeight.Medium,
    fontFamily = montserratFamily,
)

val display2 = TextStyle(
    fontSize = 40.sp,
    fontWeight = FontWeight.Medium,
    fontFamily = montserratFamily,
)

val display3 = TextStyle(
    fontSize = 30.sp,
    fontWeight = FontWeight.Medium,
    fontFamily = montserratFamily,
)

val display4 = TextStyle(
    fontSize = 20.sp,
    fontWeight = FontWeight.Medium,
    fontFamily = montserratFamily,
)

val display5 = TextStyle(
    fontSize = 15.sp,
    fontWeight = FontWeight.Medium,
    fontFamily = montserratFamily,
)

private val h1 = TextStyle(
    fontSize = 50.sp,
    fontWeight = FontWeight.Medium,
    fontFamily = montserratFamily,
)

private val h2 = TextStyle(
    fontSize = 40.sp,
    fontWeight = FontWeight.Medium,
    fontFamily = montserratFamily,
)

private val h3 = TextStyle(
    fontSize = 30.sp,
    fontWeight = FontWeight.Medium,
    fontFamily = montserratFamily,
)

private val h4 = TextStyle(
    fontSize = 20.sp,
    fontWeight = FontWeight.Medium,
    fontFamily = montserratFamily,
)

private val h5 = TextStyle(
    fontSize = 15.sp,
    fontWeight = FontWeight.Medium,
    fontFamily = montserratFamily,
)

/**
 * Every Montserrat style from here down sets its line height to 1.5 times its font size. For
 * example, 15sp gives 22.5sp and 13sp gives 19.5sp.
 */
val body1 = TextStyle(
    fontSize = 15.sp,
    fontFamily = montserratFamily,
    lineHeight = 22.5.sp,
)

val body2 = TextStyle(
    fontSize = 13.sp,
    fontFamily = montserratFamily,
    lineHeight = 19.5.sp,
)

val caption1 = TextStyle(
    fontSize = 11.sp,
    fontFamily = montserratFamily,
    lineHeight = 16.5.sp,
)

val subtitle1 = TextStyle(
    fontSize = 15.sp,
    fontWeight = FontWeight.SemiBold,
    fontFamily = montserratFamily,
    lineHeight = 22.5.sp,
)

val subtitle2 = TextStyle(
    fontSize = 13.sp,
    fontWeight = FontWeight.Medium,
    fontFamily = montserratFamily,
    lineHeight = 19.5.sp,
)

val overline1 = TextStyle(
    fontSize = 11.sp,
    fontWeight = FontWeight.Medium,
    fontFamily = montserratFamily,
    lineHeight = 16.5.sp,
)

/**
 * 9sp times 1.5 gives 13.5sp.
 */
val tiny1 = TextStyle(
    fontSize = 9.sp,
    fontWeight = FontWeight.Medium,
    fontFamily = montserratFamily,
    lineHeight = 13.5.sp,
)

val button1 = TextStyle(
    fontSize = 13.sp,
    fontWeight = FontWeight.SemiBold,
    fontFamily = montserratFamily,
    lineHeight = 19.5.sp,
)

val button2 = TextStyle(
    fontSize = 11.sp,
    fontWeight = FontWeight.SemiBold,
    fontFamily = montserratFamily,
    lineHeight = 16.5.sp,
)

/**
 * Same size as tiny1 but SemiBold, and it shares no weight with caption1, which uses Normal at
 * 11sp.
 */
val caption2 = TextStyle(
    fontSize = 9.sp,
    fontWeight = FontWeight.SemiBold,
    fontFamily = montserratFamily,
    lineHeight = 13.5.sp,
)

val title1 = TextStyle(
    fontSize = 20.sp,
    fontWeight = FontWeight.Medium,
    fontFamily = montserratFamily,
    lineHeight = 30.sp,
)

val title2 = TextStyle(
    fontSize = 15.sp,
    fontWeight = FontWeight.Medium,
    fontFamily = montserratFamily,
    lineHeight = 22.5.sp,
)

val label1 = TextStyle(
    fontSize = 13.sp,
    fontWeight = FontWeight.Medium,
    fontFamily = montserratFamily,
    lineHeight = 19.5.sp,
)

val label2 = TextStyle(
    fontSize = 11.sp,
    fontWeight = FontWeight.Medium,
    fontFamily = montserratFamily,
    lineHeight = 16.5.sp,
)

val label3 = TextStyle(
    fontSize = 9.sp,
    fontWeight = FontWeight.Medium,
    fontFamily = montserratFamily,
    lineHeight = 13.5.sp,
)

/**
 * title3, title4, label4 and label5 are the SemiBold forms of title1, title2, label1 and label2,
 * with the same sizes and line heights.
 */
val title3 = TextStyle(
    fontSize = 20.sp,
    fontWeight = FontWeight.SemiBold,
    fontFamily = montserratFamily,
    lineHeight = 30.sp,
)

val title4 = TextStyle(
    fontSize = 15.sp,
    fontWeight = FontWeight.SemiBold,
    fontFamily = montserratFamily,
    lineHeight = 22.5.sp,
)

val label4 = TextStyle(
    fontSize = 13.sp,
    fontWeight = FontWeight.SemiBold,
    fontFamily = montserratFamily,
    lineHeight = 19.5.sp,
)

val label5 = TextStyle(
    fontSize = 11.sp,
    fontWeight = FontWeight.SemiBold,
    fontFamily = montserratFamily,
    lineHeight = 16.5.sp,
)

private val label6 = TextStyle(
    fontSize = 9.sp,
    fontWeight = FontWeight.SemiBold,
    fontFamily = montserratFamily,
    lineHeight = 13.5.sp,
)

/**
 * Slots left out here, such as subtitle2, body2, caption and overline, keep Material's defaults,
 * which take montserratFamily as their font family. The slot names do not match the value names:
 * body1 gets body2 at 13sp, and button gets button2 at 11sp.
 */
val typography = Typography(
    defaultFontFamily = montserratFamily,
    h1 = heading1,
    h2 = heading2,
    h3 = heading3,
    h4 = heading4,
    h5 = title4,
    h6 = title2,
    subtitle1 = label1,
    body1 = body2,
    button = button2,
)
}
