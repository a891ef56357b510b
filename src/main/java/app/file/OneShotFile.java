/*
 * Hands out its file once. The first nextFile() returns file and sets consumed, and every later
 * call returns null.
 */
package app.file;

import java.io.File;

public final class OneShotFile extends FileState {
    public boolean consumed;

    @Override
    public final File nextFile() {
        if (consumed) {
            return null;
        }
        consumed = true;
        return file;
    }

    public OneShotFile(File file) {
        super(file);
    }
}
