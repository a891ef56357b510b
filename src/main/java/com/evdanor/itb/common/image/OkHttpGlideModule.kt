/*
 * Sets up how images are fetched over the network. It builds one HTTP client with a 10-second
 * connect timeout and a 15-second read timeout that retries failed connections, then makes that
 * client the loader for URL image requests that produce input streams.
 */
package com.evdanor.itb.common.image

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import java.util.concurrent.TimeUnit
import logging.Logger
import okhttp3.OkHttpClient
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.LibraryGlideModule as c
import java.io.InputStream

class OkHttpGlideModule : c() {
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        val okHttpClient = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .build()

        // replace removes any loaders already registered for this URL-to-stream pair, so every
        // such image request goes through the client built above.
        registry.replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(okHttpClient))

        Logger.log("Finished loading OkHttpGlideModule")
    }
}
