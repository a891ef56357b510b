/*
 * Glide transformation that lightens the upper half of an image. It paints a vertical gradient
 * from semi-transparent white at the top edge to fully transparent white at mid-height, drawing in
 * place on the source bitmap and returning it. It has no parameters, so all instances are equal,
 * hash alike and share one disk cache key.
 */
package app.imageloader;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public final class TopGradientTransformation extends BitmapTransformation {

    public static final byte[] ID_BYTES = "com.evdanor.itb.business.ui.community.GradientTransformation2".getBytes(Key.CHARSET);

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }

    @Override
    public final Bitmap transform(BitmapPool pool, Bitmap sourceBitmap, int outWidth, int outHeight) {
        int[] colors = new int[]{0x4CFFFFFF, 0x00FFFFFF};
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        // Integer division sets the gradient's lower edge, e.g. height 301 gives 150. Drawing on
        // sourceBitmap requires it to be mutable.
        gradientDrawable.setBounds(0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight() / 2);
        gradientDrawable.draw(new Canvas(sourceBitmap));
        return sourceBitmap;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof TopGradientTransformation;
    }

    @Override
    public final int hashCode() {
        return 978738487;
    }
}
