/*
 * Subclasses h_2 so every chained setter returns ImageRequestOptions, matching
 * ImageRequestBuilder. Most overrides call the parent and cast the result, which holds only when
 * the parent returns this object or another instance of this class. ImageRequestManager.w uses
 * applyOptions to turn options of any other h_2 type into this class before passing them to its
 * parent.
 */
package app.imageloader;

import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;

import e1.p_2;

import g1.o_2;

import w1.a_2;
import w1.h_2;

public final class ImageRequestOptions extends h_2 {

    @Override
    public final a_2 a(a_2 requestOptions) {
        return (ImageRequestOptions) super.a(requestOptions);
    }

    @Override
    public final a_2 d_3() {
        return (ImageRequestOptions) super.d_3();
    }

    /**
     * clone and d_3 both return the parent d_3 result, cast to this class.
     */
    @Override
    public final Object clone() {
        return (ImageRequestOptions) super.d_3();
    }

    @Override
    public final a_2 m() {
        // Sets the inherited flag q and returns this instance without calling the parent m.
        q = true;
        return this;
    }

    /**
     * Merges the given options through the parent a and returns the result cast to this class;
     * ImageRequestManager.w relies on this conversion.
     */
    public final ImageRequestOptions applyOptions(h_2 imageRequestOptions) {
        return (ImageRequestOptions) super.a(imageRequestOptions);
    }

    @Override
    public final a_2 f(o_2 diskCacheStrategy) {
        return (ImageRequestOptions) super.f(diskCacheStrategy);
    }

    @Override
    public final a_2 h(int placeholderId) {
        return (ImageRequestOptions) super.h(placeholderId);
    }

    @Override
    public final a_2 t(int errorId) {
        return (ImageRequestOptions) super.t(errorId);
    }

    @Override
    public final a_2 o() {
        return (ImageRequestOptions) super.o();
    }

    @Override
    public final a_2 n(boolean skipInMemoryCache) {
        return (ImageRequestOptions) super.n(skipInMemoryCache);
    }

    /**
     * Takes an array of transformations and hands it to the parent H unchanged.
     */
    @Override
    public final a_2 H(p_2[] transformations) {
        return (ImageRequestOptions) super.H(transformations);
    }

    @Override
    public final a_2 D(p_2 transformation) {
        // Calls E with true as the second argument instead of the parent D.
        return (ImageRequestOptions) E(transformation, true);
    }

    @Override
    public final a_2 v(Priority priority) {
        return (ImageRequestOptions) super.v(priority);
    }

    @Override
    public final a_2 z(e1.k_2 option, Object value) {
        return (ImageRequestOptions) super.z(option, value);
    }

    @Override
    public final a_2 g(n1.p_2 strategy) {
        // Routes the strategy through this class's z under the option n1.p_2.g instead of calling
        // the parent g.
        return (ImageRequestOptions) z(n1.p_2.g, strategy);
    }

    @Override
    public final a_2 I() {
        return (ImageRequestOptions) super.I();
    }

    @Override
    public final a_2 e(Class resourceClass) {
        return (ImageRequestOptions) super.e(resourceClass);
    }

    @Override
    public final a_2 p() {
        return (ImageRequestOptions) super.p();
    }

    @Override
    public final a_2 c() {
        return (ImageRequestOptions) super.c();
    }

    @Override
    public final a_2 j() {
        return (ImageRequestOptions) super.j();
    }

    @Override
    public final a_2 b() {
        return (ImageRequestOptions) super.b();
    }

    @Override
    public final a_2 A(e1.h_2 key) {
        return (ImageRequestOptions) super.A(key);
    }

    @Override
    public final a_2 C(Resources.Theme theme) {
        return (ImageRequestOptions) super.C(theme);
    }

    @Override
    public final a_2 u(Drawable drawable) {
        return (ImageRequestOptions) super.u(drawable);
    }

    @Override
    public final a_2 q() {
        return (ImageRequestOptions) super.q();
    }

    @Override
    public final a_2 s(int overrideHeight, int overrideWidth) {
        return (ImageRequestOptions) super.s(overrideHeight, overrideWidth);
    }

    @Override
    public final a_2 i(ColorDrawable colorDrawable) {
        return (ImageRequestOptions) super.i(colorDrawable);
    }

    @Override
    public final a_2 B() {
        return (ImageRequestOptions) super.B();
    }

}
