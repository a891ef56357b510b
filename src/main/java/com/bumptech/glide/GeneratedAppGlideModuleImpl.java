package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.evdanor.itb.common.image.OkHttpGlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * The module index that Glide's annotation processor writes for an app (no processor runs in this
 * build): Glide loads this class by name and registers the app's library modules through it, here
 * OkHttpGlideModule, so URL loads go through OkHttp.
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final OkHttpGlideModule okHttpGlideModule = new OkHttpGlideModule();

    GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        okHttpGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }

    @NonNull
    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }
}
