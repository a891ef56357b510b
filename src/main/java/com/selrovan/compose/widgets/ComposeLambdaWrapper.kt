package com.selrovan.compose.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

/**
 * kind picks what invoke calls: 0 and 1 both load an image, and any other value renders a media
 * container. The types held in text and scale depend on kind.
 */
class ComposeLambdaWrapper private constructor(
    private val kind: Int,
    private val modifier: Modifier,
    private val text: Any?,
    private val value: Int,
    private val scale: Any?,
    private val changed: Int,
    private val defaultFlags: Int
) {

    /**
     * This form always uses kind 2, storing media in text and content in scale.
     */
    constructor(
        modifier: Modifier,
        value: Int,
        changed: Int,
        media: @Composable () -> Unit,
        content: @Composable () -> Unit,
        defaultFlags: Int
    ) : this(2, modifier, media, value, content, changed, defaultFlags)

    constructor(
        modifier: Modifier,
        text: String,
        value: Int,
        scale: ContentScale,
        changed: Int,
        defaultFlags: Int,
        kind: Int
    ) : this(kind, modifier, text, value, scale, changed, defaultFlags)

    /**
     * Compose passes its own composer and change flags; `changed` and `defaultFlags` are not read
     * as flags. A stored value of the wrong type for the kind throws ClassCastException.
     */
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                ImageWidgets.loadableImage(
                    modifier,
                    text as String,
                    value,
                    scale as ContentScale,
                    "",
                )
            }

            1 -> {
                ImageWidgets.loadableImage(
                    modifier,
                    text as String,
                    value,
                    scale as ContentScale,
                    "",
                )
            }

            else -> {
                // Here changed is passed as a plain argument: the subtitle's string id, value the title's.
                MediaContainer(
                    modifier,
                    value,
                    changed,
                    text as @Composable () -> Unit,
                    scale as @Composable () -> Unit,
                )
            }
        }
    }
}
