/*
 * Queries MediaStore for the file path of a media item's thumbnail. It picks the video or image
 * thumbnail table from the kind fixed at construction and returns the raw Cursor, which the caller
 * must close.
 */
package thumbnail;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public final class ThumbnailQueryImpl implements ThumbnailQuery {
    public static final String[] IMAGE_PROJECTION = {MediaStore.Images.Thumbnails.DATA};
    public static final String[] VIDEO_PROJECTION = {MediaStore.Video.Thumbnails.DATA};

    public final int kind;
    public final ContentResolver resolver;

    public ThumbnailQueryImpl(ContentResolver resolver, int kind) {
        this.kind = kind;
        this.resolver = resolver;
    }

    @Override
    public final Cursor queryThumbnail(Uri uri) {
        switch (kind) {
            // default shares the video case, so any kind other than 0 queries video thumbnails.
            default:
            case 1: { // video
                // The URI's last path segment is used as the media id, so a URI ending in /42
                // matches video_id 42. "kind = 1" in the selection is MediaStore's MINI_KIND.
                final String[] selectionArgs = {uri.getLastPathSegment()};
                return resolver.query(
                        MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI,
                        VIDEO_PROJECTION,
                        "kind = 1 AND video_id = ?", selectionArgs, null);
            }
            case 0: { // image
                // Same lookup against the image thumbnail table, matching on image_id.
                final String[] selectionArgs = {uri.getLastPathSegment()};
                return resolver.query(
                        MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI,
                        IMAGE_PROJECTION,
                        "kind = 1 AND image_id = ?", selectionArgs, null);
            }
        }
    }
}
