/*
 * Stand-in for the Matisse picker's media types (the Matisse library is not served by any registry here):
 * the kinds of file a pick may take, told by their MIME type.
 */
package com.zhihu.matisse;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

public enum MimeType {
    JPEG("image/jpeg"),
    PNG("image/png"),
    WEBP("image/webp"),
    MP4("video/mp4");

    private final String mimeTypeName;

    MimeType(String mimeTypeName) {
        this.mimeTypeName = mimeTypeName;
    }

    /** Whether a file of this MIME type (as the media store gives it) is of this kind. */
    public boolean accepts(String mime) {
        return mimeTypeName.equalsIgnoreCase(mime);
    }

    public static Set<MimeType> of(MimeType type, MimeType... rest) {
        EnumSet<MimeType> set = EnumSet.of(type);
        Collections.addAll(set, rest);
        return set;
    }
}
