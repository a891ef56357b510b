/*
 * Turns a GIF drawable resource into a ByteArrayResource holding the GIF's raw bytes; with mode 0
 * the resource is returned as it is. IDENTITY is a shared instance with mode 0, set up in the
 * static initializer.
 */
package app.transform;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import data.FoodDao;

import actions.EmptyClickAction;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

import buffers.BufferCache;
import buffers.BufferView;

import resources.ByteArrayResource;

import gif.GifSource;

public final class GifByteBufferTransformation implements ResourceTransformation {
    public static final GifByteBufferTransformation IDENTITY;
    public final int mode;

    public GifByteBufferTransformation(int mode) {
        this.mode = mode;
    }

    @Override
    public EmptyClickAction transform(EmptyClickAction resource, FoodDao options) {
        // mode 0 passes the resource through unchanged
        if (this.mode == 0) {
            return resource;
        } else {
            // A read-only view of the GIF source's content buffer is taken, so reads below do not
            // move the source buffer's own position.
            ByteBuffer buffer = ((GifSource) ((GifDrawable) resource.get()).b.b).content.buffer.asReadOnlyBuffer();
            AtomicReference cacheRef = BufferCache.cache;
            BufferView view;
            if (!buffer.isReadOnly() && buffer.hasArray()) {
                view = new BufferView(buffer.array(), buffer.arrayOffset(), buffer.limit());
            } else {
                view = null;
            }
            byte[] bytes;
            // reuse the backing array when it covers the whole buffer, otherwise copy it
            if (view != null && view.offset == 0 && view.limit == view.array.length) {
                bytes = buffer.array();
                return new ByteArrayResource(bytes);
            }
            ByteBuffer copy = buffer.asReadOnlyBuffer();
            bytes = new byte[copy.limit()];
            ((Buffer) copy).position(0);
            // With the position reset to 0, get fills bytes with indices 0 up to limit, whatever
            // position the source buffer had.
            copy.get(bytes);
            return new ByteArrayResource(bytes);
        }
    }

    static {
        IDENTITY = new GifByteBufferTransformation(0);
    }
}
