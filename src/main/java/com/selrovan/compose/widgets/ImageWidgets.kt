/*
 * Builds a Coil ImageRequest from the current LocalContext, then hands it to AsyncImage or
 * SubcomposeAsyncImage. The three helpers differ in their source and fallback: a URL with a caller
 * placeholder, a circle-clipped avatar with a bundled default, or a nullable URL-or-path with slot
 * content for the loading and error states.
 */
package com.selrovan.compose.widgets

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage
import coil.compose.SubcomposeAsyncImage
import com.evdanor.itb.common.R
import coil.request.ImageRequest
import java.io.File

/**
 * Convenience helpers around Coil's [AsyncImage]/[SubcomposeAsyncImage] so Compose screens can
 * load remote URLs, bundled drawables, or on-disk files with a single call. There are
 * also small customizations like circle-clipped avatars.
 */
object ImageWidgets {

    /**
     * AsyncImage shows placeholderRes while loading and again if the load fails.
     */
    @Composable
    fun loadCoilImage(
        modifier: Modifier,
        url: String,
        @DrawableRes placeholderRes: Int,
        contentScale: ContentScale = ContentScale.Crop,
        contentDescription: String = "",
        transform: Function1<Any?, Unit> = { _: Any? -> }
    ) {
        val context = androidx.compose.ui.platform.LocalContext.current
        val request = ImageRequest.Builder(context).data(url).build()
        AsyncImage(
            model = request,
            contentDescription = contentDescription,
            modifier = modifier,
            placeholder = painterResource(id = placeholderRes),
            error = painterResource(id = placeholderRes),
            contentScale = contentScale
        )
    }

    /**
     * The modifier is clipped to a circle before AsyncImage receives it, so the loaded picture is
     * cut to a circle at whatever size the caller gives.
     */
    @Composable
    fun avatarImage(modifier: Modifier, uri: String) {
        val circled = modifier.clip(CircleShape)
        val context = androidx.compose.ui.platform.LocalContext.current
        val request = ImageRequest.Builder(context).data(uri).build()
        // The bundled default avatar serves as both the loading image and the error image.
        val fallback = R.drawable.avatar_default
        AsyncImage(
            model = request,
            contentDescription = "User Avatar",
            modifier = circled,
            placeholder = painterResource(id = fallback),
            error = painterResource(id = fallback),
            contentScale = ContentScale.Crop
        )
    }

    /**
     * Takes one of three routes. A null url draws the placeholder directly. A value starting with
     * http is loaded as a URL. Anything else is loaded from disk as a File.
     */
    @Composable
    fun loadableImage(
        modifier: Modifier = Modifier,
        url: String?,
        @DrawableRes placeholderRes: Int = 0,
        contentScale: ContentScale = ContentScale.Crop,
        contentDescription: String = ""
    ) {
        // Without a url, no request is built. The placeholder is drawn at its own size, with no
        // contentScale applied.
        if (url == null) {
            Image(
                painter = painterResource(id = placeholderRes),
                contentDescription = contentDescription,
                modifier = modifier
            )
            // Returning here keeps the Coil path from running with a null url.
            return
        }

        // Values starting with "http" are loaded as URLs, anything else as a local file path.
        val resolved: Any = if (url.startsWith("http")) url else File(url)
        val context = androidx.compose.ui.platform.LocalContext.current
        // For example, a path such as /cache/a.png becomes a File, while an https address stays a
        // String. placeholderRes is set on the request as both its placeholder and its error
        // drawable.
        val request = ImageRequest.Builder(context).data(resolved).placeholder(placeholderRes).error(placeholderRes).build()

        // ImageLoadingPlaceholder is shown while loading. On failure the placeholder is drawn
        // centered, or nothing when placeholderRes is 0.
        SubcomposeAsyncImage(
            model = request,
            contentDescription = contentDescription,
            modifier = modifier,
            loading = { ImageLoadingPlaceholder(this, it) },
            error = { DrawableImageContent(placeholderRes, contentScale).Content(this) },
            contentScale = contentScale
        )
    }
}
