/*
 * Builds a cache key for a File from its path, optionally appending its last-modified time so that
 * an edited file gets a new key.
 */
package app.coil;

import coil.request.Options;

import java.io.File;

public final class FilePathKeyer implements Keyer {
    public final boolean includeLastModified;

    public FilePathKeyer(boolean includeLastModified) {
        this.includeLastModified = includeLastModified;
    }

    @Override
    public final String key(Object data, Options options) {
        // Any data other than a File fails here with ClassCastException.
        File file = (File) data;
        // With the flag on, /a.png last modified at 42 ms gives "/a.png:42"; a missing file
        // reports 0, so its key ends in ":0".
        return this.includeLastModified
                ? file.getPath() + ":" + file.lastModified()
                : file.getPath();
    }
}
