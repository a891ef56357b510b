/*
 * Subclasses Glide's RequestBuilder so that every chained option or load call returns an
 * ImageRequestBuilder, keeping the caller on this type through a whole chain. Nearly every
 * override calls a parent method and casts its result. That cast holds only if the parent returns
 * this builder or another ImageRequestBuilder, and throws ClassCastException otherwise.
 * ImageRequestManager.as creates these builders, so loads from that manager come through here.
 */
package app.imageloader;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.evdanor.itb.business.ui.community.FullImageLoadListener;

import e1.p_2;

import g1.o_2;

import w1.a_2;

import java.io.File;

public final class ImageRequestBuilder extends RequestBuilder {

    public ImageRequestBuilder(
            Glide glide,
            RequestManager requestManager,
            Class transcodeClass,
            Context context
    ) {
        // Passes every argument unchanged to the parent constructor; this class adds no fields.
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public final a_2 a(a_2 requestOptions) {
        // Routes through the parent K_2 rather than a parent a, so a and K_2 give the same result.
        return (ImageRequestBuilder) super.K_2(requestOptions);
    }

    @Override
    public final a_2 d_3() {
        // Delegates to the parent N_2, the same call clone uses below.
        return (ImageRequestBuilder) super.N_2();
    }

    @Override
    public final a_2 m() {
        // Sets the inherited flag q and returns this builder without calling the parent method.
        q = true;
        return this;
    }

    @Override
    public final RequestBuilder J(w1.g_2 requestListener) {
        return (ImageRequestBuilder) super.J(requestListener);
    }

    @Override
    public final RequestBuilder load(Integer resourceId) {
        // Integer and Uri models go to the parent load, while the Object, String and File
        // overloads below call W directly.
        return (ImageRequestBuilder) super.load(resourceId);
    }

    @Override
    public final RequestBuilder load(Object model) {
        return (ImageRequestBuilder) W(model);
    }

    @Override
    public final RequestBuilder load(String model) {
        return (ImageRequestBuilder) W(model);
    }

    @Override
    public final RequestBuilder load(File model) {
        return (ImageRequestBuilder) W(model);
    }

    @Override
    public final RequestBuilder load(Uri bitmap) {
        return (ImageRequestBuilder) super.load(bitmap);
    }

    @Override
    public final RequestBuilder X(RequestBuilder thumbnailRequest) {
        return (ImageRequestBuilder) super.X(thumbnailRequest);
    }

    @Override
    public final RequestBuilder Q(FullImageLoadListener fullImageLoadListener) {
        return (ImageRequestBuilder) super.Q(fullImageLoadListener);
    }

    @Override
    public final RequestBuilder K_2(a_2 requestOptions) {
        return (ImageRequestBuilder) super.K_2(requestOptions);
    }

    @Override
    public final RequestBuilder Y(p1.b_2 transitionOptions) {
        return (ImageRequestBuilder) super.Y(transitionOptions);
    }

    @Override
    public final RequestBuilder N_2() {
        return (ImageRequestBuilder) super.N_2();
    }

    @Override
    public final Object clone() {
        // Returns what the parent N_2 returns, cast to ImageRequestBuilder, matching d_3 above.
        return (ImageRequestBuilder) super.N_2();
    }

    @Override
    public final a_2 i(ColorDrawable colorDrawable) {
        return (ImageRequestBuilder) super.i(colorDrawable);
    }

    @Override
    public final a_2 C(Resources.Theme theme) {
        return (ImageRequestBuilder) super.C(theme);
    }

    @Override
    public final a_2 I() {
        return (ImageRequestBuilder) super.I();
    }

    @Override
    public final a_2 z(e1.k_2 option, Object value) {
        return (ImageRequestBuilder) super.z(option, value);
    }

    @Override
    public final a_2 g(n1.p_2 strategy) {
        // Does not call the parent g; it stores the strategy through this class's z under the
        // option n1.p_2.g.
        return (ImageRequestBuilder) z(n1.p_2.g, strategy);
    }

    @Override
    public final a_2 n(boolean skipInMemoryCache) {
        return (ImageRequestBuilder) super.n(skipInMemoryCache);
    }

    @Override
    public final a_2 A(e1.h_2 key) {
        return (ImageRequestBuilder) super.A(key);
    }

    @Override
    public final a_2 f(o_2 diskCacheStrategy) {
        return (ImageRequestBuilder) super.f(diskCacheStrategy);
    }

    @Override
    public final a_2 h(int placeholderId) {
        return (ImageRequestBuilder) super.h(placeholderId);
    }

    @Override
    public final a_2 t(int errorId) {
        return (ImageRequestBuilder) super.t(errorId);
    }

    @Override
    public final a_2 p() {
        return (ImageRequestBuilder) super.p();
    }

    @Override
    public final a_2 q() {
        return (ImageRequestBuilder) super.q();
    }

    @Override
    public final a_2 o() {
        return (ImageRequestBuilder) super.o();
    }

    @Override
    public final a_2 D(p_2 transformation) {
        // Passes true as the second argument of E instead of calling the parent D.
        return (ImageRequestBuilder) E(transformation, true);
    }

    @Override
    public final a_2 u(Drawable drawable) {
        return (ImageRequestBuilder) super.u(drawable);
    }

    @Override
    public final a_2 B() {
        return (ImageRequestBuilder) super.B();
    }

    @Override
    public final a_2 v(Priority priority) {
        return (ImageRequestBuilder) super.v(priority);
    }

    @Override
    public final a_2 e(Class resourceClass) {
        return (ImageRequestBuilder) super.e(resourceClass);
    }

    @Override
    public final a_2 s(int overrideHeight, int overrideWidth) {
        return (ImageRequestBuilder) super.s(overrideHeight, overrideWidth);
    }
}
