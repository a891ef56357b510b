package com.facebook.share.internal;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

import com.selrovan.compose.widgets.TextStyleProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The app's own helpers under this name; only the members its callers use.
 */
public final class o0_2 {
    /** Longest side, in pixels, of a photo prepared for upload. */
    private static final int MAX_SIDE = 1280;

    private o0_2() {
    }

    /**
     * Prepares a photo for upload: decodes it, scales it down by powers of two until its longest
     * side is at most MAX_SIDE and writes it as a JPEG (quality 80) into a new temporary file.
     * A file that is no image is returned as it is.
     */
    public static File d(File file) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return file;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        if (bitmap == null) {
            return file;
        }
        File out = File.createTempFile("upload", ".jpg");
        try (OutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        } finally {
            bitmap.recycle();
        }
        return out;
    }

    /** The nutrient rows' style helpers: see ProviderTextStyles. */
    public static TextStyle j(TextStyleProvider provider) {
        return ProviderTextStyles.INSTANCE.textStyle(provider);
    }

    public static long f(TextStyleProvider provider, Composer composer) {
        return ProviderTextStyles.INSTANCE.color(provider);
    }

    public static TextStyle o(TextStyleProvider provider) {
        return ProviderTextStyles.INSTANCE.titleStyle(provider);
    }

    public static TextStyle m(TextStyleProvider provider) {
        return ProviderTextStyles.INSTANCE.bodyStyle(provider);
    }

    public static long i(TextStyleProvider provider, Composer composer) {
        return ProviderTextStyles.INSTANCE.bodyColor(provider);
    }
}
