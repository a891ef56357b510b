/*
 * Drives the legacy android.hardware.Camera for a portrait preview. openCamera must run first: it
 * opens the device and attaches the surface. On the first call it also fills configManager with
 * the screen size and the closest preview size. Every open then applies that size, turns the flash
 * off, sets zoom and rotates the preview 90 degrees. startPreview and stopPreview toggle
 * previewEnabled, which gates requestPreviewFrame and requestAutoFocus; those two arm the shared
 * previewCallback and autoFocusCallback with a handler. getFramingRect centres a rectangle sized
 * by the static frame fields, and closeDriver releases the device.
 */
package camera;

import android.app.Application;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Build;
import android.os.Handler;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import decoding.MessageHandler;

import java.io.IOException;
import java.util.Objects;

/**
 * Wraps the Camera service object: opens it, configures preview size, flash and zoom,
 * and computes the framing rectangle.
 */
public final class CameraManager {

    public static CameraManager instance;
    public Camera camera;
    public Rect framingRect;

    /**
     * True between startPreview and stopPreview; frame and focus requests are ignored while it is
     * false.
     */
    public boolean previewEnabled;
    /**
     * Set on the first openCamera, so the screen and preview-size search runs once per manager,
     * even after closeDriver and a reopen.
     */
    public boolean configured;

    public final CameraConfiguration configManager;
    public final PreviewCallbackHandler previewCallback;
    public final AutoFocusListener autoFocusCallback;
    /**
     * True when the SDK level is above 3. It selects the one-shot preview callback and decides
     * whether stopPreview must clear a repeating callback.
     */
    public final boolean sdkAtLeastFour;

    /**
     * Frame geometry in screen pixels. A frameTop of -1 means centre vertically; frameWidth and
     * frameHeight are used exactly as set.
     */
    public static int frameTop = -1;
    public static int frameHeight = -1;
    public static int frameWidth = -1;

    static {
        try {
            Integer.parseInt(Build.VERSION.SDK);
        } catch (NumberFormatException nfe) {
        }
    }

    public CameraManager(Application application) {
        this.configManager = new CameraConfiguration(application);

        // Build.VERSION.SDK is a string, so a non-numeric value makes parseInt throw out of the
        // constructor.
        sdkAtLeastFour = Integer.parseInt(Build.VERSION.SDK) > 3;
        previewCallback = new PreviewCallbackHandler(configManager, sdkAtLeastFour);
        autoFocusCallback = new AutoFocusListener();
    }

    /**
     * Calculates the framing rect, centered horizontally on the screen and vertically
     * unless a top offset is set.
     *
     * Returns The rectangle in screen coordinates, or null if the camera is not open or on error.
     */
    public Rect getFramingRect() {
        try {
            Point screenResolution = configManager.screenResolution;
            // Checking the camera first also guarantees that screenResolution was filled in by
            // openCamera.
            if (camera == null) {
                return null;
            }

            int width = frameWidth;
            int height = frameHeight;
            int top = frameTop;
            // Example: on a 1080x1920 screen with a 600x400 frame and top -1, top = (1920-400)/2 =
            // 760 and left = (1080-600)/2 = 240, giving Rect(240, 760, 840, 1160).
            if (top == -1) {
                top = (screenResolution.y - height) / 2;
            }

            int left = (screenResolution.x - width) / 2;
            return new Rect(left, top, left + width, top + height);

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Opens the camera driver and initializes the hardware parameters.
     *
     * holder The surface object which the camera will draw preview frames into.
     * IOException Indicates the camera driver failed to open.
     */
    public void openCamera(SurfaceHolder surfaceHolder) throws IOException {
        // An already open camera is left alone, so reopening or reconfiguring needs closeDriver
        // first.
        if (camera == null) {
            camera = Camera.open();
            if (camera == null) {
                // Camera.open returns null when the device has no back-facing camera; that case
                // becomes an IOException.
                throw new IOException();
            }

            camera.setPreviewDisplay(surfaceHolder);

            CameraConfiguration cameraConfiguration = configManager;
            if (!configured) {
                configured = true;
                Camera.Parameters initialParameters = camera.getParameters();
                cameraConfiguration.previewFormat = initialParameters.getPreviewFormat();
                cameraConfiguration.previewFormatString = initialParameters.get("preview-format");
                // "window" is the window service name; the display size is read in the current
                // orientation.
                Display display = ((WindowManager) cameraConfiguration.application.getSystemService("window")).getDefaultDisplay();
                cameraConfiguration.screenResolution = new Point(display.getWidth(), display.getHeight());
                Objects.toString(cameraConfiguration.screenResolution);

                // Match preview sizes against the screen size in landscape orientation.
                Point screenResolution = cameraConfiguration.screenResolution;
                Point screenResolutionForCamera = new Point();
                screenResolutionForCamera.x = screenResolution.x;
                screenResolutionForCamera.y = screenResolution.y;
                // Preview sizes are listed in landscape, so a portrait screen is swapped for
                // matching: 1080x1920 becomes 1920x1080.
                if (screenResolution.x < screenResolution.y) {
                    screenResolutionForCamera.x = screenResolution.y;
                    screenResolutionForCamera.y = screenResolution.x;
                }

                // A value such as "1920x1080,1280x720"; the singular key is the fallback when the
                // list key is absent.
                String previewSizeValueString = initialParameters.get("preview-size-values");
                if (previewSizeValueString == null) {
                    previewSizeValueString = initialParameters.get("preview-size-value");
                }
                Point cameraResolution = null;
                if (previewSizeValueString != null) {
                    int diff = Integer.MAX_VALUE;
                    int bestX = 0;
                    int bestY = 0;
                    // Picks the size with the smallest sum of width and height differences, and an
                    // exact match stops the search. Entries without 'x' or with non-numeric parts
                    // are skipped. Example: for a 1920x1080 target, 1280x720 scores 1000 and
                    // 1920x1088 scores 8, so 1920x1088 wins.
                    for (String previewSize : CameraConfiguration.COMMA.split(previewSizeValueString)) {
                        previewSize = previewSize.trim();
                        int dimPosition = previewSize.indexOf('x');
                        if (dimPosition < 0) {
                            continue;
                        }
                        int newX;
                        int newY;
                        try {
                            newX = Integer.parseInt(previewSize.substring(0, dimPosition));
                            newY = Integer.parseInt(previewSize.substring(dimPosition + 1));
                        } catch (NumberFormatException e) {
                            continue;
                        }
                        int newDiff = Math.abs(newX - screenResolutionForCamera.x) + Math.abs(newY - screenResolutionForCamera.y);
                        if (newDiff == 0) {
                            bestY = newY;
                            bestX = newX;
                            break;
                        }
                        // The strict comparison keeps the earlier size on a tie.
                        if (newDiff < diff) {
                            bestY = newY;
                            bestX = newX;
                            diff = newDiff;
                        }
                    }
                    // If no entry parsed, bestX stays 0 and the multiple-of-8 fallback is used.
                    // For example, 1280x722 becomes 1280x720.
                    if (bestX > 0 && bestY > 0) {
                        cameraResolution = new Point(bestX, bestY);
                    }
                }
                // Without a usable preview size, use the screen size rounded down to a multiple of 8.
                cameraConfiguration.previewResolution = cameraResolution == null
                        ? new Point(screenResolutionForCamera.x >> 3 << 3, screenResolutionForCamera.y >> 3 << 3)
                        : cameraResolution;
                Objects.toString(cameraConfiguration.screenResolution);
            }

            // From here on the steps run on every open, unlike the size search above.
            Camera cameraInstance = camera;
            Camera.Parameters parameters = cameraInstance.getParameters();
            Objects.toString(cameraConfiguration.previewResolution);
            Point previewResolution = cameraConfiguration.previewResolution;
            parameters.setPreviewSize(previewResolution.x, previewResolution.y);
            parameters.set("flash-value", 2);
            parameters.set("flash-mode", "off");

            String zoomSupportString = parameters.get("zoom-supported");
            // Zoom is configured when the key is missing or reads "true"; "false" skips every zoom
            // setting.
            if (zoomSupportString == null || Boolean.parseBoolean(zoomSupportString)) {
                // Zoom values are handled in tenths.
                String maxZoomString = parameters.get("max-zoom");
                // The desired zoom is 2.7x, held as 27 tenths and capped by max-zoom: "2.0" lowers
                // it to 20.
                int tenDesiredZoom = 27;
                if (maxZoomString != null) {
                    try {
                        int tenMaxZoom = (int) (Double.parseDouble(maxZoomString) * 10.0);
                        if (27 > tenMaxZoom) {
                            tenDesiredZoom = tenMaxZoom;
                        }
                    } catch (NumberFormatException e) {
                    }
                }
                String takingPictureZoomMaxString = parameters.get("taking-picture-zoom-max");
                if (takingPictureZoomMaxString != null) {
                    try {
                        // This key is used as an integer in the same tenths units, with no
                        // scaling.
                        int tenMaxZoom = Integer.parseInt(takingPictureZoomMaxString);
                        if (tenDesiredZoom > tenMaxZoom) {
                            tenDesiredZoom = tenMaxZoom;
                        }
                    } catch (NumberFormatException e) {
                    }
                }
                String motZoomValuesString = parameters.get("mot-zoom-values");
                // Keeps the desired zoom if any value fails to parse.
                findMotZoom:
                if (motZoomValuesString != null) {
                    // tenBestValue starts at 0, and the closest listed value replaces the desired
                    // zoom even when it is higher. For desired 27 and "1.0,2.0,3.0", the
                    // candidates score 17, 7 and 3, so the result is 30.
                    int tenBestValue = 0;
                    for (String stringValue : CameraConfiguration.COMMA.split(motZoomValuesString)) {
                        stringValue = stringValue.trim();
                        double value;
                        try {
                            value = Double.parseDouble(stringValue);
                        } catch (NumberFormatException e) {
                            // Leaving the labelled block skips the assignment after the loop, so
                            // the desired zoom is kept.
                            break findMotZoom;
                        }
                        int tenValue = (int) (value * 10.0);
                        if (Math.abs(tenDesiredZoom - tenValue) < Math.abs(tenDesiredZoom - tenBestValue)) {
                            tenBestValue = tenValue;
                        }
                    }
                    tenDesiredZoom = tenBestValue;
                }
                String motZoomStepString = parameters.get("mot-zoom-step");
                if (motZoomStepString != null) {
                    try {
                        // Rounds the zoom down to a multiple of the step: a step of "0.5" gives 5,
                        // so 27 becomes 25. A step of 1 tenth or less leaves it unchanged.
                        int tenZoomStep = (int) (Double.parseDouble(motZoomStepString.trim()) * 10.0);
                        if (tenZoomStep > 1) {
                            tenDesiredZoom -= tenDesiredZoom % tenZoomStep;
                        }
                    } catch (NumberFormatException e) {
                    }
                }
                // The zoom is written only when the device reported max-zoom or mot-zoom-values,
                // in normal units: 25 becomes "2.5".
                if (maxZoomString != null || motZoomValuesString != null) {
                    parameters.set("zoom", String.valueOf(tenDesiredZoom / 10.0));
                }
                if (takingPictureZoomMaxString != null) {
                    // This value is written in tenths as an int.
                    parameters.set("taking-picture-zoom", tenDesiredZoom);
                }
            }

            cameraInstance.setDisplayOrientation(90);
            cameraInstance.setParameters(parameters);
            // When CameraFocusHelper holds an instance, its method is invoked with the single
            // argument false.
            Object focusHelper = CameraFocusHelper.instance;
            if (focusHelper != null) {
                Object[] args = {Boolean.FALSE};
                CameraFocusHelper.invoke(focusHelper, CameraFocusHelper.method, args);
            }
        }
    }

    /** Releases the camera; the next openCamera opens it again. */
    public void closeDriver() {
        // Nulling the field lets the next openCamera open the device again; configured stays set,
        // so the earlier sizes are reused.
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    public void startPreview() {
        // The guard makes repeated start calls no-ops.
        if (camera != null && !previewEnabled) {
            camera.startPreview();
            previewEnabled = true;
        }
    }

    public void stopPreview() {
        if (camera != null && previewEnabled) {
            // On older platforms the callback was registered as repeating, so it is cleared before
            // stopping.
            if (!sdkAtLeastFour) {
                camera.setPreviewCallback(null);
            }
            camera.stopPreview();
            previewCallback.setHandler(null, 0);
            // Clearing the focus handler makes a focus result that arrives after stopping get
            // dropped.
            autoFocusCallback.setHandler(null, 0);
            previewEnabled = false;
        }
    }

    /** Hands the next preview frame to handler as message what. */
    public void requestPreviewFrame(Handler handler, int what) {
        if (camera != null && previewEnabled) {
            previewCallback.setHandler(handler, what);
            if (sdkAtLeastFour) {
                // A one-shot callback delivers a single frame, so each frame needs its own
                // request.
                camera.setOneShotPreviewCallback(previewCallback);
            } else {
                // The repeating callback keeps receiving frames until stopPreview clears it.
                camera.setPreviewCallback(previewCallback);
            }
        }
    }

    /** Focuses once and tells handler with message what. */
    public void requestAutoFocus(MessageHandler handler, int what) {
        if (camera != null && previewEnabled) {
            autoFocusCallback.setHandler(handler, what);
            // The listener posts the result 1.5 s later and then disarms, so each focus cycle
            // needs a new call.
            camera.autoFocus(autoFocusCallback);
        }
    }

    public void setFlashLight(String value) {
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            // value is a Camera.Parameters flash mode, such as FLASH_MODE_TORCH or FLASH_MODE_OFF.
            parameters.setFlashMode(value);
            camera.setParameters(parameters);
        }
    }

    public boolean isFlashLightTorch() {
        // Returns false while the camera is closed.
        return camera != null && Camera.Parameters.FLASH_MODE_TORCH.equals(camera.getParameters().getFlashMode());
    }

}
