/*
 * Holds the camera settings that CameraManager.openCamera fills in on the first open: the screen
 * and preview resolutions and the preview format. The application is used to reach the display.
 */
package camera;

import android.app.Application;
import android.graphics.Point;

import java.util.regex.Pattern;

public final class CameraConfiguration {
    /**
     * Splits the comma-separated size and zoom lists read from camera parameters.
     */
    public static final Pattern COMMA = Pattern.compile(",");

    public Point previewResolution;
    public Point screenResolution;
    public int previewFormat;
    public String previewFormatString;
    public final Application application;

    public CameraConfiguration(Application application) {
        this.application = application;
    }

}
