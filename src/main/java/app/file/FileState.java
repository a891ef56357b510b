package app.file;

import java.io.File;

/**
 * One step state of a walk over files: the file it stands on, and the next file it hands out
 * (null once it has none left).
 */
public abstract class FileState {
    public final File file;

    public FileState(File file) {
        this.file = file;
    }

    public abstract File nextFile();
}
