/*
 * Holds the item list, a ThumbnailQuery, a Glide ArrayPool and a ContentResolver in final fields
 * set once by the constructor. It has no behavior of its own.
 */
package thumbnail;

import android.content.ContentResolver;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.util.ArrayList;

public final class ThumbnailSource {
    public final ThumbnailQuery query;
    public final ArrayPool source;
    public final ContentResolver resolver;
    public final ArrayList items;

    public ThumbnailSource(ArrayList items, ThumbnailQuery query,
                    ArrayPool component,
                    ContentResolver contentResolver) {
        super();
        this.query = query;
        this.source = component;
        this.resolver = contentResolver;
        // The list is stored by reference, so later changes by the caller show through.
        this.items = items;
    }
}
