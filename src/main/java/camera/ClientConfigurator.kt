package camera

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import java.io.File

/** The camera launch for a recipe photo: the camera writes the picture to a file in the app's cache. */
object ClientConfigurator {
    /** Where the camera writes the photo; the launch hands it to the camera. */
    var cameraInput: Uri = Uri.EMPTY
        private set

    /** A launcher that takes a photo and hands its Uri to [onPhotoTaken]; (the caller's denial toast is not asked for: the picture contract asks no permission). */
    @Composable
    fun rememberTakePhotoLauncher(
        onPhotoTaken: (Any?) -> Unit,
        onPermissionDenied: () -> Unit,
    ): ManagedActivityResultLauncher<Uri, Boolean> {
        cameraInput = Uri.fromFile(File(LocalContext.current.cacheDir, "recipe_photo.jpg"))
        return rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { taken ->
            if (taken) onPhotoTaken(cameraInput)
        }
    }
}
