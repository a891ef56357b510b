package theme2

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/** The style in bold, as the recipe hub's See all buttons show it. */
fun TextStyle.strong(): TextStyle = copy(fontWeight = FontWeight.Bold)
