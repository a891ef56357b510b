package com.evdanor.itb.common.image

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import java.util.concurrent.TimeUnit
import logging.Logger
import okhttp3.OkHttpClient
import effects.c

class OkHttpGlideModule : c() {
    override fun q(context: Context, glide: Glide, registry: Registry) {
        // Image requests give up after 10 seconds connecting or 15 seconds waiting on a read, and
        // failed connections are retried.
        val okHttpClient = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .build()

        registry.j(d1.b_2(okHttpClient))

        Logger.log("Finished loading OkHttpGlideModule")
    }
}
