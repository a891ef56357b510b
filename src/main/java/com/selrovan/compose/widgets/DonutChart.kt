package com.selrovan.compose.widgets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import theme2.ThemeDefaults

/**
 * Draws the protein, carbs and fat shares as arcs of one ring.
 */
object DonutChart {
    /**
     * A composable that displays a donut chart representing the macros.
     *
     * [modifier] - The modifier to be applied to the donut chart.
     * [data] - The data for the donut chart, containing protein, carbs, and fat values.
     */
    @Composable
    fun drawDonut(
        modifier: Modifier,
        data: CaloriesRingData,
    ) {
        val left = 0.0
        val spacerAngle = 7.0
        // Each arc begins 7° after the previous one ends, for visual separation.
        val totalMacros = data.protein + data.carbs + data.fat
        val proteinSpacerStart = left
        val proteinEnd = data.protein * 360.0 / totalMacros + left
        // Example: protein 30, carbs 40, fat 30 gives proteinEnd 108, carbSpacerStart 115, carbEnd
        // 259, fatSpacerStart 266.
        val carbSpacerStart = proteinEnd + spacerAngle
        val carbEnd = carbSpacerStart + data.carbs * 360.0 / totalMacros
        val fatSpacerStart = carbEnd + spacerAngle
        // The cap keeps a 7° gap before 360°. In the example, 266 + 108 = 374, so fatEnd becomes
        // 353.
        val fatEnd = minOf(fatSpacerStart + 360.0 * data.fat / totalMacros, 360 - spacerAngle)
        Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
            // The thin full ring is drawn first, so the thicker macro arcs paint over it.
            ArcCanvas.drawArc(Modifier.fillMaxSize(), ThemeDefaults.onPrimaryText.value.toLong(), 0f, 360f, 1f, currentComposer, 0, 4)
            // protein arc
            ArcCanvas.drawArc(Modifier.fillMaxSize(), ThemeDefaults.overlayBlack.value.toLong(), (proteinSpacerStart.toFloat() - 90f), proteinEnd.toFloat(), 2f, currentComposer, 0, 0) // protein arc
            ArcCanvas.drawArc(Modifier.fillMaxSize(), ThemeDefaults.errorRed.value.toLong(), (carbSpacerStart.toFloat() - 90f), (carbEnd - carbSpacerStart).toFloat(), 2f, currentComposer, 0, 0) // carb arc
            ArcCanvas.drawArc(Modifier.fillMaxSize(), ThemeDefaults.infoBlue.value.toLong(), (fatSpacerStart.toFloat() - 90f), (fatEnd - fatSpacerStart).toFloat(), 2f, currentComposer, 0, 0) // fat arc
        }
    }
}
