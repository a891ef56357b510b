/*
 * Provides the app's shared Compose Material buttons as functions on one stateless object: toggle
 * chips, outlined chips, a contact toggle icon, and primary, rounded, outlined, small and
 * transparent buttons. Each public function wraps Material's Button or IconButton and fixes its
 * shape, minimum height, padding and colours from the theme2 objects. Several of them pass their
 * label to the private ButtonContent, so title and icon layout stay the same across them. Chip
 * colours and borders read LocalQuabetroColors.current.isLight during composition, while the
 * rounded and outlined content buttons read MaterialTheme.currentQuabetroColors instead. Nothing
 * here holds state: callers own the selection flags, the enabled flags and the click callbacks.
 */
package com.selrovan.compose.widgets

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import theme2.AppShapes
import theme2.AppTypography2
import theme2.LocalQuabetroColors
import theme2.ThemeDefaults
import theme2.currentQuabetroColors

object ButtonWidgets {
    /**
     * Draws a flat, pill-shaped toggle chip whose colours follow selected and the light flag, and
     * iconRes 0 means no icon. For example, an unselected chip in the light theme gets a
     * surfaceLight fill and a 1.dp accentLight border, and in the dark theme a primaryVariant fill
     * and a 0.dp transparent border.
     */
    @Composable
    fun chipButton(
        modifier: Modifier = Modifier,
        title: String,
        selected: Boolean,
        iconRes: Int = 0,
        textStyle: TextStyle = AppTypography2.label1,
        shape: Shape = RoundedCornerShape(15.dp),
        contentPadding: PaddingValues = PaddingValues(horizontal = 10.dp, vertical = 5.dp),
        onClick: () -> Unit
    ) {
        // The fill is chosen in order: selected wins with primaryDark, and otherwise the light
        // flag picks surfaceLight over primaryVariant.
        val colorSet = ButtonDefaults.buttonColors(
            backgroundColor = if (selected) ThemeDefaults.primaryDark else if (LocalQuabetroColors.current.isLight) ThemeDefaults.surfaceLight else ThemeDefaults.primaryVariant,
            disabledBackgroundColor = ThemeDefaults.accentLight,
            disabledContentColor = ThemeDefaults.accentBlue
        )
        // The border is only drawn for unselected chips in the light theme
        val borderColor = if (selected || !LocalQuabetroColors.current.isLight) Color.Transparent else ThemeDefaults.accentLight
        // The width is 1.dp in the light theme and 0.dp otherwise, so a selected light chip still
        // carries a 1.dp stroke that is transparent.
        val border = BorderStroke(if (LocalQuabetroColors.current.isLight) 1.dp else 0.dp, borderColor)
        // All five elevation states are zeroed, so the chip casts no shadow and does not lift when
        // pressed, focused or hovered.
        Button(
            onClick = onClick,
            modifier = modifier.heightIn(min = 30.dp),
            elevation = ButtonDefaults.elevation(
                defaultElevation = 0.dp,
                pressedElevation = 0.dp,
                disabledElevation = 0.dp,
                focusedElevation = 0.dp,
                hoveredElevation = 0.dp,
            ),
            shape = shape,
            border = border,
            colors = colorSet,
            contentPadding = contentPadding,
        ) {
            ButtonContent(
                title = title,
                textStyle = textStyle,
                selected = selected,
                iconRes = iconRes
            )
        }
    }

    @Composable
    fun outlineChipButton(
        modifier: Modifier = Modifier,
        title: String,
        selected: Boolean,
        textStyle: TextStyle = AppTypography2.label1,
        shape: Shape = RoundedCornerShape(15.dp),
        contentPadding: PaddingValues = PaddingValues(horizontal = 10.dp, vertical = 5.dp),
        onClick: () -> Unit
    ) {
        // A selected outline chip uses outlineGray instead of chipButton's primaryDark, while an
        // unselected one takes the same light or dark fill as chipButton.
        val outlineBackground = if (selected) ThemeDefaults.outlineGray else if (LocalQuabetroColors.current.isLight) ThemeDefaults.surfaceLight else ThemeDefaults.primaryVariant
        val colorSet = ButtonDefaults.buttonColors(
            backgroundColor = outlineBackground,
            disabledBackgroundColor = ThemeDefaults.accentLight,
            disabledContentColor = ThemeDefaults.accentBlue
        )
        // Unlike chipButton, the unselected border is kept in the dark theme and drawn at 0.5.dp
        // instead of 1.dp.
        val borderColor = if (selected) Color.Transparent else ThemeDefaults.accentLight
        Button(
            onClick = onClick,
            modifier = modifier.heightIn(min = 30.dp),
            elevation = ButtonDefaults.elevation(
                defaultElevation = 0.dp,
                pressedElevation = 0.dp,
                disabledElevation = 0.dp,
                focusedElevation = 0.dp,
                hoveredElevation = 0.dp,
            ),
            shape = shape,
            border = BorderStroke(if (LocalQuabetroColors.current.isLight) 1.dp else 0.5.dp, borderColor),
            colors = colorSet,
            contentPadding = contentPadding,
        ) {
            // No iconRes is passed, so ButtonContent's default of 0 leaves out the icon, and
            // selected still turns the text white.
            ButtonContent(title = title, textStyle = textStyle, selected = selected)
        }
    }

    /**
     * A toggle that shows ContactIcon. The callback receives selected as it was before the click,
     * so the caller must work out and store the new state and then recompose with it.
     */
    @Composable
    fun selectableIconButton(
        modifier: Modifier,
        selected: Boolean,
        onSelected: (Boolean) -> Unit
    ) {
        IconButton(
            onClick = { onSelected(selected) },
            modifier = modifier
        ) {
            ContactIcon(selected = selected)
        }
    }

    @Composable
    fun borderedButton(
        modifier: Modifier = Modifier,
        companion: Modifier.Companion = Modifier,
        title: String,
        enabled: Boolean = true,
        border: BorderStroke? = null,
        colors: ButtonColors = ThemeDefaults.primaryButtonColors(),
        onClick: () -> Unit
    ) {
        // A contentPadding of 0.dp leaves all spacing to the companion modifier, which
        // ButtonContent applies to the label Text rather than to the button.
        Button(
            onClick = onClick,
            modifier = modifier.heightIn(min = 38.dp),
            enabled = enabled,
            shape = AppShapes.shapes.medium,
            border = border,
            colors = colors,
            contentPadding = PaddingValues(0.dp)
        ) {
            ButtonContent(companion, title)
        }
    }

    @Composable
    fun primaryButton(
        modifier: Modifier,
        title: String,
        onClick: () -> Unit
    ) {
        // This is the tallest button here, with a 50.dp minimum, and it keeps Material's default
        // content padding because none is given.
        Button(
            onClick = onClick,
            modifier = modifier.heightIn(min = 50.dp),
            enabled = true,
            shape = AppShapes.shapes.medium,
            colors = ThemeDefaults.primaryButtonColors()
        ) {
            // CenteredText(title) returns a composable function that is invoked at once inside the
            // button's RowScope.
            CenteredText(title)()
        }
    }

    @Composable
    fun roundedContentButton(
        modifier: Modifier = Modifier,
        shape: RoundedCornerShape = RoundedCornerShape(25.dp),
        enabled: Boolean = true,
        onClick: () -> Unit,
        content: @Composable() (RowScope.() -> Unit)
    ) {
        // Colours come from MaterialTheme.currentQuabetroColors.buttons rather than ThemeDefaults,
        // so the fill follows the active scheme, and the disabled colours match the chips.
        // content.invoke(this) passes on the Button's RowScope receiver, so callers can use Row
        // modifiers such as weight.
        Button(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            shape = shape,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = MaterialTheme.currentQuabetroColors.buttons.primaryBackgroundColor,
                disabledBackgroundColor = ThemeDefaults.accentLight,
                disabledContentColor = ThemeDefaults.accentBlue
            ),
            contentPadding = PaddingValues(horizontal = 16.dp),
            content = {
                content.invoke(this)
            }
        )
    }

    @Composable
    fun defaultRoundedButton(
        modifier: Modifier = Modifier,
        title: String,
        onClick: () -> Unit
    ) {
        // Only modifier and onClick are passed on, so the 25.dp shape and enabled = true defaults
        // of roundedContentButton always apply.
        roundedContentButton(
            modifier = modifier, onClick = onClick, content = {
                CenteredText(title)()
            }
        )
    }

    @Composable
    fun smallButton(
        modifier: Modifier,
        title: String,
        enabled: Boolean,
        onClick: () -> Unit
    ) {
        // This is the smallest button here, with a 28.dp minimum height, and it uses the same
        // medium shape and primary colours as borderedButton's defaults.
        Button(
            onClick = onClick,
            modifier = modifier.heightIn(min = 28.dp),
            enabled = enabled,
            shape = AppShapes.shapes.medium,
            colors = ThemeDefaults.primaryButtonColors()
        ) {
            ButtonContent(title = title)
        }
    }

    @Composable
    fun outlinedContentButton(
        modifier: Modifier = Modifier,
        shape: RoundedCornerShape = RoundedCornerShape(25.dp),
        enabled: Boolean = true,
        onClick: () -> Unit,
        content: @Composable() (RowScope.() -> Unit)
    ) {
        // The 1.dp outline uses the scheme's secondary title colour over the secondary background,
        // and the Button derives its content colour from that background.
        Button(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            shape = shape,
            border = BorderStroke(1.dp, MaterialTheme.currentQuabetroColors.buttons.secondaryTitleColor),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = MaterialTheme.currentQuabetroColors.buttons.secondaryBackgroundColor,
                disabledBackgroundColor = ThemeDefaults.accentLight,
                disabledContentColor = ThemeDefaults.accentBlue
            ),
            contentPadding = PaddingValues(horizontal = 16.dp),
            content = {
                content.invoke(this)
            }
        )
    }


    @Composable
    fun outlinedTextButton(
        modifier: Modifier = Modifier,
        title: String,
        onClick: () -> Unit
    ) {
        // ButtonContent's default label4 style and unselected state apply, so the text takes the
        // Button's content colour.
        outlinedContentButton(
            modifier = modifier,
            onClick = onClick,
            content = {
                ButtonContent(title = title)
            }
        )
    }

    @Composable
    fun transparentButton(
        modifier: Modifier = Modifier,
        labelModifier: Modifier = Modifier,
        title: String,
        onClick: () -> Unit
    ) {
        // Only backgroundColor is overridden, so the content colour, the disabled colours and
        // Material's default elevation come from ButtonDefaults. labelModifier is applied to the
        // Text and not to the button.
        Button(
            onClick = onClick,
            modifier = modifier,
            shape = RoundedCornerShape(25.dp),
            border = null,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color.Transparent
            ),
            contentPadding = PaddingValues(0.dp),
            content = {
                ButtonContent(labelModifier, title)
            }
        )
    }

    /**
     * A button's label: the title in textStyle, after the icon when iconRes is set. A selected
     * chip's label is white on its dark background; otherwise the button's content colour.
     */
    @Composable
    private fun ButtonContent(
        modifier: Modifier = Modifier,
        title: String,
        textStyle: TextStyle = AppTypography2.label4,
        selected: Boolean = false,
        iconRes: Int = 0
    ) {
        // An iconRes of 0 means no icon, since Android never assigns 0 as a resource ID. Any real
        // drawable passes this check and is placed before the title with 4.dp of space after it.
        if (iconRes != 0) {
            Icon(painter = painterResource(iconRes), contentDescription = null, modifier = Modifier.padding(end = 4.dp))
        }
        // Color.Unspecified makes the Text fall back to the content colour that the enclosing
        // Button provides from its ButtonColors.
        Text(
            text = title,
            modifier = modifier,
            style = textStyle,
            color = if (selected) ThemeDefaults.white else Color.Unspecified,
            textAlign = TextAlign.Center
        )
    }

    /**
     * The add-contact toggle's icon: the on or off drawable, in its own colours.
     */
    @Composable
    fun ContactIcon(selected: Boolean) {
        // Both drawables are referenced through the widget module's R class, so renaming either
        // resource breaks this reference at compile time.
        Icon(
            painter = painterResource(if (selected) com.evdanor.itb.widget.R.drawable.ic_add_contact_list_on else com.evdanor.itb.widget.R.drawable.ic_add_contact_list_off),
            contentDescription = null,
            tint = Color.Unspecified
        )
    }
}
