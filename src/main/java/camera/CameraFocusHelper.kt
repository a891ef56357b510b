package camera

import android.graphics.Rect
import android.hardware.Camera
import android.view.View
import java.lang.reflect.Method

/** Focus of the scanner's camera. */
object CameraFocusHelper {
    /** A device's focus controller and its method, which openCamera calls with false; none unless set. */
    @JvmField
    var instance: Any? = null

    @JvmField
    var method: Method? = null

    @JvmStatic
    fun invoke(target: Any, method: Method?, args: Array<Any>) {
        method?.invoke(target, *args)
    }

    /** Focuses and meters on the viewfinder's part of the preview, in the camera's -1000..1000 space. */
    @JvmStatic
    fun setFocusArea(camera: Camera?, viewfinder: View) {
        val parent = viewfinder.parent as? View ?: return
        if (camera == null || parent.width == 0 || parent.height == 0) return
        val parameters = camera.parameters
        if (parameters.maxNumFocusAreas <= 0) return
        val area = Rect(
            viewfinder.left * 2000 / parent.width - 1000, viewfinder.top * 2000 / parent.height - 1000,
            viewfinder.right * 2000 / parent.width - 1000, viewfinder.bottom * 2000 / parent.height - 1000
        )
        parameters.focusAreas = listOf(Camera.Area(area, 1000))
        camera.parameters = parameters
    }
}
