package thumbnail;

import android.content.ContentResolver;

import component.ComponentBuilder;

import java.util.ArrayList;

/**
 * Stores the list and collaborators by reference, without copying them.
 */
public final class ThumbnailSource {
    public final ThumbnailQuery query;
    public final ComponentBuilder source;
    public final ContentResolver resolver;
    public final ArrayList items;

    public ThumbnailSource(ArrayList items, ThumbnailQuery query,
                    ComponentBuilder component,
                    ContentResolver contentResolver) {
        super();
        this.query = query;
        this.source = component;
        this.resolver = contentResolver;
        this.items = items;
    }
}
