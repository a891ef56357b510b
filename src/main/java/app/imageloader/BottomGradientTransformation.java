/*
 * Glide transformation that darkens the lower third of a loaded image. It draws a vertical
 * gradient, transparent at its top and partly opaque black at the bottom edge, straight onto the
 * source bitmap, and returns that bitmap without allocating another. It has no parameters, so
 * every instance is equal, hashes alike and writes the same disk cache key.
 */
package app.imageloader;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public final class BottomGradientTransformation extends BitmapTransformation {

    public static final byte[] ID_BYTES = "com.evdanor.itb.business.ui.community.GradientTransformation".getBytes(Key.CHARSET);

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }

    @Override
    public final Bitmap transform(BitmapPool pool, Bitmap sourceBitmap, int outWidth, int outHeight) {
        int[] colors = new int[]{Color.TRANSPARENT, 0xC0000000};
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        // The gradient starts at two thirds of the height with integer division, e.g. height 100
        // gives 100 / 3 * 2 = 66.
        gradientDrawable.setBounds(0, sourceBitmap.getHeight() / 3 * 2, sourceBitmap.getWidth(), sourceBitmap.getHeight());
        // The Canvas draws into sourceBitmap itself, so that bitmap must be mutable.
        gradientDrawable.draw(new Canvas(sourceBitmap));
        return sourceBitmap;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof BottomGradientTransformation;
    }

    @Override
    public final int hashCode() {
        return -661164453;
    }
}
