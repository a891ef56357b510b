/*
 * Places the legal links in a titled section with 20 dp horizontal padding. The section title is
 * uppercased, and the nav controller is passed down so the links can navigate.
 */
package com.selrovan.account.settingspanel

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.selrovan.account.R
import app.forms.titledSection

@Composable
fun LegalSectionItem(navController: NavController) {

    // Kotlin's uppercase() uses the invariant locale, so the title's casing does not depend on the
    // device language.
    titledSection(
        modifier = Modifier.padding(horizontal = 20.dp),
        title = stringResource(id = R.string.legal_title).uppercase()
    ) {
        LegalLinksContent(navController)
    }
}
