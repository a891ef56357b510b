/*
 * Glide transformation that center-crops an image to the requested size, then repaints it onto a
 * second bitmap inside a rectangle whose selected corners are rounded. The CornerPosition given to
 * the constructor picks, by its ordinal, which corners get the radius. Corner type and radius also
 * feed the disk cache key and equals, so each configuration is cached and compared on its own. The
 * constructor reads the application context from ApplicationHolder, which must be set before any
 * instance is made.
 */
package app.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import java.security.MessageDigest;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import notification.ApplicationHolder;
import com.evdanor.itb.common.utils.DisplayUtils;
import com.bumptech.glide.load.Key;

public final class RoundedCornersTransformation extends CenterCrop {

    /**
     * Fixed prefix of the disk cache key; updateDiskCacheKey follows it with the corner type and
     * radius.
     */
    public static final byte[] ID_BYTES = "com.evdanor.itb.commonGlideRoundedCornersTransform.1".getBytes(Key.CHARSET);

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // Concatenates the constant's name with the radius digits, so differing corners or radii
        // produce different keys.
        messageDigest.update((cornerType.name() + radius).getBytes(Key.CHARSET));
    }

    /**
     * Corner radius in pixels, converted once from 6 dp at construction with the density current
     * at that moment.
     */
    public final int radius;
    public final CornerPosition cornerType;

    @Override
    public final Bitmap transform(BitmapPool pool, Bitmap sourceBitmap, int outWidth, int outHeight) {
        // The center-cropped bitmap sets the size of the rounded result and is the image the
        // shader paints from.
        Bitmap original = super.transform(pool, sourceBitmap, outWidth, outHeight);

        int width = original.getWidth();
        int height = original.getHeight();

        // Reuses a pooled ARGB_8888 bitmap of the same size when one is available; the null branch
        // allocates a fresh one.
        Bitmap recycled = pool.get(original.getWidth(), original.getHeight(), Bitmap.Config.ARGB_8888);

        if (recycled == null) {
            recycled = Bitmap.createBitmap(original.getWidth(), original.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas paintingCanvas = new Canvas(recycled);
        Paint paint = new Paint();
        // With CLAMP tiling and no matrix, the shader paints each original pixel at its own
        // position, so filling the rounded path reproduces the image only inside the path.
        BitmapShader shader = new BitmapShader(original, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);

        Path path = new Path();

        // radii are x/y pairs for top-left, top-right, bottom-right and bottom-left
        switch (this.cornerType.ordinal()) {
            case 0:
                drawRoundRect(new float[]{
                        radius, radius,
                        radius, radius,
                        radius, radius,
                        radius, radius
                }, paintingCanvas, paint, path, width, height);
                break;
            case 1:
                drawRoundRect(new float[]{
                        radius, radius,
                        0, 0,
                        0, 0,
                        0, 0
                }, paintingCanvas, paint, path, width, height);
                break;
            case 2:
                drawRoundRect(new float[]{
                        0, 0,
                        radius, radius,
                        0, 0,
                        0, 0
                }, paintingCanvas, paint, path, width, height);
                break;
            case 4:
                drawRoundRect(new float[]{
                        0, 0,
                        0, 0,
                        radius, radius,
                        0, 0
                }, paintingCanvas, paint, path, width, height);
                break;
            case 3:
                drawRoundRect(new float[]{
                        0, 0,
                        0, 0,
                        0, 0,
                        radius, radius
                }, paintingCanvas, paint, path, width, height);
                break;
            case 5:
                drawRoundRect(new float[]{
                        radius, radius,
                        radius, radius,
                        0, 0,
                        0, 0
                }, paintingCanvas, paint, path, width, height);
                break;
            case 6:
                drawRoundRect(new float[]{
                        0, 0,
                        0, 0,
                        radius, radius,
                        radius, radius
                }, paintingCanvas, paint, path, width, height);
                break;
            case 7:
                drawRoundRect(new float[]{
                        radius, radius,
                        0, 0,
                        0, 0,
                        radius, radius
                }, paintingCanvas, paint, path, width, height);
                break;
            case 8:
                drawRoundRect(new float[]{
                        0, 0,
                        radius, radius,
                        radius, radius,
                        0, 0
                }, paintingCanvas, paint, path, width, height);
                break;
            case 9:
                drawRoundRect(new float[]{
                        radius, radius,
                        0, 0,
                        radius, radius,
                        0, 0
                }, paintingCanvas, paint, path, width, height);
                break;
            case 10:
                drawRoundRect(new float[]{
                        0, 0,
                        radius, radius,
                        0, 0,
                        radius, radius
                }, paintingCanvas, paint, path, width, height);
                break;
            case 11:
                drawRoundRect(new float[]{
                        radius, radius,
                        radius, radius,
                        radius, radius,
                        0, 0
                }, paintingCanvas, paint, path, width, height);
                break;
            case 12:
                drawRoundRect(new float[]{
                        0, 0,
                        radius, radius,
                        radius, radius,
                        radius, radius
                }, paintingCanvas, paint, path, width, height);
                break;
            default:
                throw new RuntimeException("RoundedCorners type not belong to CornerType");
        }

        return recycled;
    }

    /**
     * Adds a rectangle covering the whole bitmap to path, with eight radii as x then y per corner,
     * clockwise from top-left. It then fills the path with the shader paint. The path is not reset
     * here, so each call needs an empty Path, as transform supplies.
     */
    public static void drawRoundRect(float[] floats, Canvas paintingCanvas, Paint paint, Path path, int width, int height) {
        path.addRoundRect(new RectF(0, 0, width, height), floats, Path.Direction.CW);
        paintingCanvas.drawPath(path, paint);
    }

    @Override
    public final boolean equals(Object other) {
        // Instances with the same corner type and radius compare equal.
        return other instanceof RoundedCornersTransformation
                && ((RoundedCornersTransformation) other).cornerType == cornerType
                && ((RoundedCornersTransformation) other).radius == radius;
    }

    /**
     * All instances share one hash, which stays consistent with equals since equal instances
     * always hash alike.
     */
    @Override
    public final int hashCode() {
        return 959080725;
    }

    public RoundedCornersTransformation(CornerPosition cornerType) {
        this.cornerType = cornerType;

        // The radius depends on ApplicationHolder.application being initialized; otherwise
        // construction fails.
        Context applicationContext = ApplicationHolder.application.getApplicationContext();
        this.radius = DisplayUtils.dpToPx(6, applicationContext);
    }
}
