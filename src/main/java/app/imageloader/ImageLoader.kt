package app.imageloader

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.request.RequestOptions

/**
 * Loads an image (a URL starting with "http", else a local file path) into a view. The app's one
 * implementation is [GlideImageLoader], Koin's single in AppModule.
 */
interface ImageLoader {
    fun loadAvatar(context: Context, url: String?, view: ImageView)
    fun loadThumbnail(context: Context, url: String?, view: ImageView)
    fun loadPlaceholder(context: Context, url: String?, view: ImageView)
    fun loadWithOptions(context: Context, path: String?, target: ImageView, options: RequestOptions)
    fun loadMealImage(context: Context, url: String?, view: ImageView, showPlaceholder: Boolean)
    fun loadCircularImage(context: Context, url: String?, view: ImageView)
    fun loadResource(context: Context, resourceId: Int, view: ImageView)
}
