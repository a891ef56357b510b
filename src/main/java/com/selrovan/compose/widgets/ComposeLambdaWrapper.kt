package com.selrovan.compose.widgets

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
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
) : Function2<Any?, Any?, Any> {

    /**
     * This form always uses kind 2, storing media in text and content in scale.
     */
    constructor(
        modifier: Modifier,
        value: Int,
        changed: Int,
        media: ComposableLambda,
        content: Function2<*, *, *>,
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
     * Only the first argument is used, as the Composer. A stored value of the wrong type for the
     * kind throws ClassCastException.
     */
    override fun invoke(o: Any?, o1: Any?): Any {
        when (kind) {
            0 -> {
                val composer = o as Composer
                // Bit 0 of the changed mask is set before the mask is passed on.
                val changedValue = updateChangedFlags(changed or 1)

                ImageWidgets.loadableImage(
                    modifier,
                    text as String,
                    value,
                    scale as ContentScale,
                    "",
                    composer,
                    changedValue,
                    defaultFlags
                )
                return Unit
            }

            1 -> {
                val composer = o as Composer
                val changedValue = updateChangedFlags(changed or 1)

                ImageWidgets.loadableImage(
                    modifier,
                    text as String,
                    value,
                    scale as ContentScale,
                    "",
                    composer,
                    changedValue,
                    defaultFlags
                )
                return Unit
            }

            else -> {
                val composer = o as Composer
                val mediaContainer = text as ComposableLambda
                // Here defaultFlags, not changed, becomes the mask, and changed is passed as a
                // plain argument.
                val changedValue = updateChangedFlags(defaultFlags or 1)

                MediaContainer.render(
                    modifier,
                    value,
                    changed,
                    mediaContainer,
                    scale as Function2<*, *, *>,
                    composer,
                    changedValue
                )
                return Unit
            }
        }
    }
}
