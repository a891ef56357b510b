/*
 * Subclasses Glide's RequestManager so the builders it hands out are ImageRequestBuilders and the
 * options it passes on are ImageRequestOptions. as is the factory. The load overrides cast the
 * parent's result, which holds only while the parent builds through as.
 */
package app.imageloader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.io.File;

import w1.h_2;

public final class ImageRequestManager extends RequestManager {

    public ImageRequestManager(
            Glide glide,
            t1.g_2 lifecycle,
            t1.n_2 treeNode,
            Context context
    ) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public final RequestBuilder load(Object object) {
        return (ImageRequestBuilder) super.load(object);
    }

    @Override
    public final RequestBuilder load(String string) {
        return (ImageRequestBuilder) super.load(string);
    }

    @Override
    public final RequestBuilder as(Class class2) {
        // Builds the custom builder from the inherited fields b and c, keeping this manager as its
        // owner.
        return new ImageRequestBuilder(b, this, class2, c);
    }

    @Override
    public final RequestBuilder g() {
        return (ImageRequestBuilder) super.g();
    }

    @Override
    public final RequestBuilder l() {
        // Calls this class's as directly instead of the parent l, so the builder is an
        // ImageRequestBuilder for Drawable.
        return (ImageRequestBuilder) as(Drawable.class);
    }

    @Override
    public final void w(h_2 imageOptions) {
        // Options already of the custom type pass straight through. Any other options are first
        // merged into a fresh ImageRequestOptions.
        if (imageOptions instanceof ImageRequestOptions) {
            super.w(imageOptions);
        } else {
            super.w(new ImageRequestOptions().applyOptions(imageOptions));
        }
    }

    @Override
    public final RequestBuilder load(Uri uri) {
        return (ImageRequestBuilder) super.load(uri);
    }

    @Override
    public final RequestBuilder load(File file) {
        return (ImageRequestBuilder) super.load(file);
    }

    @Override
    public final RequestBuilder load(Integer num) {
        return (ImageRequestBuilder) super.load(num);
    }

    @Override
    public final RequestBuilder m() {
        return (ImageRequestBuilder) super.m();
    }
}
