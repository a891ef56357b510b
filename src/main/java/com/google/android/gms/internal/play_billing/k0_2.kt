package com.google.android.gms.internal.play_billing

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The app's web addresses and its screens' top bar.
 */
object k0_2 {

    /** The web host of shared and deep links (post, group, recipe ...). */
    @JvmStatic
    fun h(context: Context?): String = "mealapp.example"

    /** The domain of the app's mail addresses (support). */
    @JvmStatic
    fun g(context: Context?): String = h(context)

    /** The app's name, as milestone shares give it. */
    @JvmStatic
    fun j(context: Context?): String = context!!.applicationInfo.loadLabel(context.packageManager).toString()

    /** The app's web address, as milestone shares link it. */
    @JvmStatic
    fun i(context: Context?): String = "https://" + h(context)

    /** A new empty file for a camera photo, in the app's pictures folder. */
    @JvmStatic
    @Throws(java.io.IOException::class)
    fun d(context: Context): java.io.File = java.io.File.createTempFile(
        "IMG_" + System.currentTimeMillis(), ".jpg", context.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES)
    )

    /** A screen's top bar: its title, a back arrow that runs onNavigationIcon, and the actions. */
    @JvmStatic
    @JvmName("a")
    @Composable
    fun a(
        title: String,
        backgroundColor: Color = Color.White,
        elevation: Dp = 0.dp,
        contentColor: Color = Color.Black,
        actions: (@Composable RowScope.() -> Unit)? = null,
        onNavigationIcon: () -> Unit,
    ) {
        TopAppBar(
            title = { Text(title) },
            navigationIcon = {
                IconButton(onClick = onNavigationIcon) { Icon(Icons.Filled.ArrowBack, contentDescription = "Back") }
            },
            actions = { actions?.invoke(this) },
            backgroundColor = backgroundColor,
            contentColor = contentColor,
            elevation = elevation,
        )
    }

    /** A form's top bar: its title, a back arrow that runs onBack, and a text button that runs onAction while enabled. */
    @JvmStatic
    @JvmName("b")
    @Composable
    fun b(title: String, actionText: String, enabled: Boolean, onBack: () -> Unit, onAction: () -> Unit) {
        a(title, actions = { TextButton(onClick = onAction, enabled = enabled) { Text(actionText) } }, onNavigationIcon = onBack)
    }
}
