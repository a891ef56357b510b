package com.selrovan.account.settingspanel

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selrovan.account.R
import theme2.AppTypography2
import theme2.LocalQuabetroColors

@Composable
fun AppLogoHeader(state: State<SettingsPanelViewState>) {
    Column(
        modifier = Modifier.padding(bottom = 30.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // ContentScale.Fit keeps the drawable's aspect ratio inside the 73 by 70 dp box, so one
        // axis may be left with empty margin.
        Image(
            painter = painterResource(id = R.drawable.vec_quabetro_logo_50),
            contentDescription = "Acme Logo",
            contentScale = ContentScale.Fit,
            modifier = Modifier.width(73.dp).height(70.dp)
        )

        // fillMaxWidth followed by wrapContentWidth gives the text a full-width slot and then
        // shrinks it to its natural width, centered within that slot.
        Text(
            modifier = Modifier.fillMaxWidth().wrapContentWidth(),
            text = stringResource(id = R.string.quabetro_title),
            style = TextStyle(
                fontFamily = FontFamily(Font(R.font.poppins_regular)),
                fontWeight = FontWeight.Normal,
                fontSize = 25.sp,
            ),
            color = LocalQuabetroColors.current.primaryBlackTextColor

        )
        // Reading state.value during composition subscribes this composable, so a new
        // fullVersionName recomposes the header.
        Text(
            modifier = Modifier.fillMaxWidth().wrapContentWidth(),
            text = state.value.fullVersionName,
            style = AppTypography2.label1,
            color = LocalQuabetroColors.current.primaryBlackTextColor
        )
        Text(
            modifier = Modifier.fillMaxWidth().wrapContentWidth(),
            text = stringResource(id = R.string.copyright_text),
            style = AppTypography2.label3,
            color = LocalQuabetroColors.current.primaryBlackTextColor
        )
    }
}
