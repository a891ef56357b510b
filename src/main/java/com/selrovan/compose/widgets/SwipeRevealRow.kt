/*
 * Wraps content in a box that can be dragged horizontally between two anchors: rest at 0 and fully
 * swiped at screen width. A single AnchoredDraggableState drives the whole row. A SideEffect keeps
 * its anchors current, and effects watch its settled and target values to fire onAction and haptic
 * feedback. A snapshotFlow streams its offset to onOffsetChanged so callers can follow the drag.
 */
package com.selrovan.compose.widgets

import android.view.HapticFeedbackConstants
import androidx.compose.animation.core.exponentialDecay
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SwipeRevealRow(
    modifier: Modifier,
    onAction: () -> Unit,
    onOffsetChanged: (Float) -> Unit,
    leadingView: @Composable BoxScope.() -> Unit,
    trailingView: @Composable BoxScope.() -> Unit,
    content: @Composable () -> Unit
) {
    val density = LocalDensity.current
    val configuration = LocalConfiguration.current
    val localView = LocalView.current

    // Drag state
    val dragState = remember {
        AnchoredDraggableState(
            initialValue = DragAnchor.Start,
            positionalThreshold = { it * 0.2f },
            velocityThreshold = { with(density) { 2.dp.toPx() } },
            snapAnimationSpec = tween(),
            decayAnimationSpec = exponentialDecay()
        )
    }

    // Anchors follow the current screen width
    SideEffect {
        // SideEffect runs after every composition, so a width change such as rotation replaces the
        // anchors.
        val widthPx = with(density) { configuration.screenWidthDp.dp.toPx() }
        dragState.updateAnchors(
            DraggableAnchors {
                DragAnchor.Start at 0f
                DragAnchor.End at widthPx
            }
        )
    }

    val currentValue = dragState.currentValue
    // This effect is keyed on the settled value. The first run sees Start and does nothing, so
    // onAction fires only when the drag settles away from Start.
    LaunchedEffect(currentValue) {
        if (dragState.currentValue != DragAnchor.Start) {
            onAction()
        }
    }

    // Runs when the composable enters composition and again whenever the drag's target anchor
    // changes.
    LaunchedEffect(dragState.targetValue) {
        localView.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
    }

    // The constant key launches this collector once for the composable's lifetime.
    LaunchedEffect(true) {
        snapshotFlow { dragState.offset }.collect {
            onOffsetChanged(it)
        }
    }

    // Drag container
    Box(
        modifier = modifier.anchoredDraggable(
            state = dragState,
            orientation = Orientation.Horizontal
        ),
        contentAlignment = Alignment.TopStart
    ) {
        // Later children draw on top: content covers leadingView, which covers trailingView.
        trailingView(this)
        leadingView(this)
        content()
    }
}
