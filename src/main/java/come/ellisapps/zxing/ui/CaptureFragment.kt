/*
 * Shows a camera preview for barcode scanning, then looks a code up and opens the matching food.
 * The camera opens in initCamera, either from onResume when the surface already exists or from
 * surfaceCreated after onResume installs the callback; hasSurface records which path applies.
 * initCamera creates the MessageHandler. onPause quits that handler, stops the preview and closes
 * the driver, so each resume opens the camera again. A non-blank string received as a fragment
 * result under REQUEST_KEY goes to searchFood. Its outcome opens a food, offers to create one,
 * leaves for a store page, or restarts decoding.
 */
package come.ellisapps.zxing.ui

import app.analytics2.AnalyticsTracker2
import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.hardware.Camera
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Bundle
import android.view.SurfaceHolder
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import battery.BatteryTimer
import camera.CameraFocusHelper
import camera.CameraManager
import com.evdanor.itb.common.base.CoreFragment
import com.evdanor.itb.common.utils.AppPreferences
import com.google.gson.Gson
import come.ellisapps.zxing.R
import come.ellisapps.zxing.databinding.FragmentCaptureBinding
import decoding.HandlerState
import decoding.MessageHandler
import app.dialogs.AlertDialogBuilder
import app.extensions.singleToLiveData
import io.reactivex.disposables.Disposable
import helpers.FragmentHelper
import java.io.IOException
import java.util.Vector
import org.joda.time.DateTime
import org.json.JSONException
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.codeless.AppUtils
import by.kirich1409.viewbindingdelegate.viewBinding
import app.callbacks2.hideKeyboard
import app.dialogs.ConfirmationListener
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import capture.FoodDetailOpener
import com.evdanor.itb.common.db.entities.Food
import com.evdanor.itb.common.entities.Status
import com.evdanor.itb.common.utils.DateUtils
import com.evdanor.itb.common.utils.NutritionalInfo
import com.quabetro.scanner.SelectUPCFoodFragment
import com.quabetro.search.createfood.CreateFoodFragmentFactory
import com.quabetro.search.createfood.CreateFoodMode

/**
 * Opens the camera and scans barcodes, decoding on a background thread.
 */
@Suppress("SpellCheckingInspection", "UNCHECKED_CAST")
class CaptureFragment : CoreFragment(R.layout.fragment_capture), SurfaceHolder.Callback {

    /**
     * Read only in the error path of searchFood, for the stored grocery store.
     */
    private val preferenceUtil: AppPreferences by inject()
    /**
     * Kept as the Lazy itself so scanNavigator below delegates to it; Koin resolves the opener on
     * first use.
     */
    internal val scanNavigatorLazy: Lazy<FoodDetailOpener> = inject()
    internal val scanNavigator: FoodDetailOpener by scanNavigatorLazy

    /**
     * Bound from requireView(), so it is usable only while the fragment's view exists.
     */
    internal val binding: FragmentCaptureBinding by viewBinding(BindingInflater())
    private val fragmentHelper = FragmentHelper(this)

    private val viewModel: CaptureViewModel by viewModel()
    private var disposable: Disposable? = null
    /**
     * Created in onViewCreated, started in onResume, stopped in onPause and cancelled in
     * onDestroyView.
     */
    private var batteryTimer: BatteryTimer? = null

    /**
     * Made by initCamera only when null; onPause quits it and sets it to null, so each resume gets
     * a new one and later dialog callbacks reach nothing.
     */
    internal var captureHandler: MessageHandler? = null
    /**
     * True between surfaceCreated and surfaceDestroyed; onResume uses it to pick between opening
     * the camera now and waiting for the callback.
     */
    private var hasSurface = false
    /**
     * Rewinds the player after each beep so the next start plays from the beginning.
     */
    private val completionListener = MediaPlayer.OnCompletionListener { mp -> mp.seekTo(0) }
    private var beepPlayer: MediaPlayer? = null
    private var playBeep = false
    private var resumed = false

    /**
     * Taken from CameraManager after openCamera succeeds; the flash button and surfaceDestroyed
     * read it.
     */
    private var camera: Camera? = null

    /**
     * Null here makes insertFood use the current time.
     */
    internal var selectedDate: DateTime? = null
    internal var captureMode: CaptureMode = CaptureMode.Food
    /**
     * Holds the code that was handed to the store page in the error path of searchFood.
     */
    private var pendingResult = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The scanner start is tracked with the source argument; a JSONException from put is
        // swallowed so the event is still sent.
        if (arguments != null) {
            val source = requireArguments().getString("source", "")

            AnalyticsTracker2.trackEventWithProps(
                "Scan: Start Scanner",
                JSONObject().apply {
                    try {
                        put("Source", source)
                    } catch (ignore: JSONException) {
                    }
                })
        }

        val application = requireActivity().application
        // Create the CameraManager once.
        if (CameraManager.instance == null) {
            CameraManager.instance = CameraManager(application)
        }
        // A new view has no surface yet, so onResume must wait for surfaceCreated.
        hasSurface = false
        batteryTimer = BatteryTimer(requireActivity())

        // A missing or blank value is ignored, so no search starts.
        setFragmentResultListener(REQUEST_KEY) { requestKey, bundle ->
            val value: String? = bundle.getString(ARGUMENT_ITEM_RESULT)
            value?.also {
                if (it.isNotBlank()) {
                    searchFood(it)
                }
            }
        }

        arguments?.also {
            // A missing capture mode falls back to Food.
            selectedDate = it.getSerializable(ARG_SELECTED_DATE) as DateTime?
            captureMode = it.getParcelable(ARG_CAPTURE_MODE) ?: CaptureMode.Food
        }
        binding.ibCaptureClose.setOnClickListener {
            hideKeyboard()
            fragmentHelper.finishFragment()
        }

        // Only off and torch are swapped; any other mode is written back unchanged, and the
        // permission check in finally runs with its result unused.
        binding.ibCaptureFlash.setOnClickListener(View.OnClickListener {
            if (camera == null) {
                return@OnClickListener
            }

            val parameters = camera!!.parameters ?: return@OnClickListener
            val current = parameters.flashMode
            // 只支持 开、关
            if (Camera.Parameters.FLASH_MODE_OFF == current) {
                parameters.flashMode = Camera.Parameters.FLASH_MODE_TORCH
            } else if (Camera.Parameters.FLASH_MODE_TORCH == current) {
                parameters.flashMode = Camera.Parameters.FLASH_MODE_OFF
            }
            try {
                camera!!.parameters = parameters
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                checkoutCameraFlashLight()
            }
        })

        // Posted so it runs after the current layout pass; camera is passed as it is then, and may
        // still be null because it opens on resume.
        binding.tvCaptureMessage.post { CameraFocusHelper.setFocusArea(camera, binding.viewfinderView) }

        // Without a flash feature an error is shown; otherwise both branches flip the torch from
        // the state CameraManager reports.
        binding.rlEditContainer.setOnClickListener(View.OnClickListener {
            // 判断一下，是否支持有闪光灯。兼容没有闪关灯的手机
            if (!requireActivity().packageManager
                    .hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
            ) {
                showErrorRes(R.string.caputre_flashlight_error)
            } else if (checkoutCameraFlashLight()) {
                switchCameraFlashLight()
            } else {
                setCameraFlashLight(if (isCameraFlashLighton()) Camera.Parameters.FLASH_MODE_OFF else Camera.Parameters.FLASH_MODE_TORCH)
            }
        })
    }

    /**
     * Confirming opens food creation in UPC mode with this code; cancel, back or an outside tap
     * restarts decoding so scanning goes on.
     */
    internal fun showNotFoundDialog(upc: String) {
        val builder = AlertDialogBuilder(requireContext()).apply {
            setTitle(R.string.title_not_found)
            setMessage(getText(R.string.capture_not_found))
            setNegativeButton(R.string.text_cancel)
            setPositiveButton(R.string.text_created_food)
            onPositiveClick = ConfirmationListener { _, _ ->
                with(AppUtils) { replaceFragment(CreateFoodFragmentFactory.newInstance(CreateFoodMode.UPC(upc), "Scanner")) }
            }
            onNegativeClick = ConfirmationListener { _, _ ->
                // needs to reset the barcode view so it keeps scanning
                captureHandler?.restartPreviewAndDecode()
            }
            cancelable = true
            canceledOnTouchOutside = true
            onCancelListener = DialogInterface.OnCancelListener {
                // needs to reset the barcode view so it keeps scanning
                captureHandler?.restartPreviewAndDecode()
            }
        }

        builder.show()
    }

    private fun searchFood(upc: String) {
        // Results can arrive when no view exists; viewLifecycleOwner would throw in that case, so
        // the search is skipped.
        if (view == null) {
            return
        }

        // The Single becomes LiveData whose subscription is held in the view model's disposables
        // and observed for the view's lifetime.
        viewModel.searchUpc(upc)
            .singleToLiveData(viewModel.disposables)
            .observe(viewLifecycleOwner, Observer {
                when (it.status) {
                    Status.SUCCESS -> {
                        // A null or empty food list counts as not found.
                        if (it.data?.first.isNullOrEmpty()) {
                            // Not Found
                            showNotFoundDialog(upc)
                        } else {
                            insertFood(
                                food = it.data!!.first,
                                nutrients = it.data!!.second
                            )
                        }
                    }

                    Status.ERROR -> {
                        // With a stored grocery store, its JSON is parsed with Gson, the code is
                        // kept and the store's product page opens with the error message;
                        // otherwise the error shows and decoding restarts.
                        val storeStr = preferenceUtil.getGrocerySortActive()
                        if (storeStr != null) {
                            val store = Gson().fromJson(storeStr, Store::class.java)
                            pendingResult = upc
                            AppUtils.goToStoreProductPage(this, store, upc, it.message)
                        } else {
                            showError(it.message ?: "")
                            captureHandler?.restartPreviewAndDecode()
                        }
                    }
                    else -> {}
                }
            }
            )
    }

    /** One found food opens its detail; several open the choice among them. */
    private fun insertFood(food: List<Food>, nutrients: List<NutritionalInfo>) {
        // One match opens its detail for the selected day or today; several, for example three,
        // open SelectUPCFoodFragment with all three under "foods".
        if (food.size == 1) {
            scanNavigator.openFoodDetail(food[0], DateUtils.toLocalDate(selectedDate ?: DateTime.now()), this, captureMode)
        } else {
            with(AppUtils) { startFragment(SelectUPCFoodFragment().apply { arguments = bundleOf("foods" to food) }) }
        }
    }

    override fun onResume() {
        super.onResume()

        if (hasSurface) {
            // The surface already exists, so surfaceCreated() won't be called; init the camera here.
            initCamera(binding.previewView.holder)
        } else {
            // Install the callback and wait for surfaceCreated() to init the camera.
            binding.previewView.holder?.addCallback(this)
        }
        batteryTimer?.start()
        playBeep = true
        val audioService = requireActivity().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Any ringer mode other than normal, such as silent or vibrate, turns the beep off.
        if (audioService.ringerMode != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false
        }

        // The player is built once and reused until onStop releases it.
        if (playBeep && beepPlayer == null) {
            // Play the beep on the music stream.
            requireActivity().volumeControlStream = AudioManager.STREAM_MUSIC
            beepPlayer = MediaPlayer()
            beepPlayer?.setAudioStreamType(AudioManager.STREAM_MUSIC)

            beepPlayer?.setOnCompletionListener(completionListener)
            // The descriptor is closed once the data source is set; an IOException drops the
            // player, so no beep plays.
            val file = resources.openRawResourceFd(R.raw.beep)
            try {
                beepPlayer?.apply {
                    setDataSource(file.fileDescriptor, file.startOffset, file.length)
                    file.close()
                    setVolume(0.1f, 0.1f)
                    prepare()
                }
            } catch (e: IOException) {
                beepPlayer = null
            }
        }
        resumed = true
    }

    override fun onPause() {
        super.onPause()

        // The handler is marked DONE, the preview stops and the handler quits; queued decode
        // results are then removed and the reference cleared, so initCamera builds a fresh one.
        captureHandler?.apply {
            state = HandlerState.DONE
            CameraManager.instance.stopPreview()
            quitSynchronously()
            removeMessages(R.id.decode_succeeded)
            removeMessages(R.id.decode_failed)
            captureHandler = null
        }

        batteryTimer?.stop()
        // The driver is closed on every pause; the next resume reopens it through initCamera.
        CameraManager.instance.closeDriver()

        // The callback is removed only while waiting for surfaceCreated; an existing surface keeps
        // it registered.
        if (!hasSurface) {
            binding.previewView.holder.removeCallback(this)
        }
    }

    override fun onStop() {
        super.onStop()
        // Stop the MediaPlayer we may have played beeps with to free up resources while we're not visible.
        if (playBeep && beepPlayer != null) {
            beepPlayer?.stop()
            beepPlayer?.release()
            beepPlayer = null
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        batteryTimer?.cancel()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable?.apply {
            dispose()
            disposable = null
        }
    }

    internal fun initCamera(holder: SurfaceHolder) {
        // Any exception while opening shows an error dialog and returns before a handler exists.
        try {
            CameraManager.instance.openCamera(holder)
            camera = CameraManager.instance.camera
        } catch (ioe: Exception) {
            AlertDialogBuilder(requireContext()).apply {
                title = "Error"
                setMessage("Init Camera Error!")
                positiveText = "Confirm"
                onPositiveClick = ConfirmationListener { _, _ ->
                    captureHandler?.restartPreviewAndDecode()
                }
            }.show()
            return
        }
        // An existing handler is kept, so a second open reuses it.
        if (captureHandler == null) {
            captureHandler = MessageHandler(this, Vector(), binding.viewfinderView)
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        // The guard makes one surface open the camera only once.
        if (!hasSurface) {
            hasSurface = true
            initCamera(holder)
        }
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        // Clearing this makes the next onResume wait for a new surface.
        hasSurface = false
        // Stop the running preview and detach its callbacks
        camera?.let { cam ->
            if (CameraManager.instance.previewEnabled) {
                // The camera's preview callback is cleared only when sdkAtLeastFour is false; the
                // manager's own callbacks are always detached.
                if (!CameraManager.instance.sdkAtLeastFour) {
                    cam.setPreviewCallback(null)
                }
                try {
                    // A RuntimeException here is ignored so the callbacks below are still
                    // detached.
                    camera?.stopPreview()
                } catch (e: RuntimeException) {
                }
                CameraManager.instance.previewCallback.setHandler(null, 0)
                CameraManager.instance.autoFocusCallback.setHandler(null, 0)
                CameraManager.instance.previewEnabled = false
            }
        }
    }

    // ############################### 闪光灯处理 ###############################

    /**
     * 切换闪光灯
     */
    private fun switchCameraFlashLight() {
        // Picks the opposite of the reported state; with the torch on this sets FLASH_MODE_OFF and
        // the off icon.
        setCameraFlashLight(if (isCameraFlashLighton()) Camera.Parameters.FLASH_MODE_OFF else Camera.Parameters.FLASH_MODE_TORCH)
    }

    /**
     * 判断权限
     */
    private fun checkoutCameraFlashLight(): Boolean {
        // True only when the CAMERA permission is granted.
        return !(ActivityCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED)
    }

    /**
     * 设置闪光灯
     * @param value 闪光灯模式
     */
    private fun setCameraFlashLight(value: String) {
        // The icon is set before CameraManager applies the mode, so it changes even if applying
        // fails.
        if (value == Camera.Parameters.FLASH_MODE_TORCH) {
            binding.ibCaptureFlash.setImageResource(R.drawable.capture_flashlight)
        } else {
            binding.ibCaptureFlash.setImageResource(R.drawable.capture_flashlight_off)
        }
        CameraManager.instance.setFlashLight(value)
    }

    /**
     * 判断闪光灯是否开启。
     */
    private fun isCameraFlashLighton(): Boolean {
        return CameraManager.instance.isFlashLightTorch
    }

    /**
     * Binds to the already inflated view, so it works only after onCreateView.
     */
    class BindingInflater : (Fragment) -> FragmentCaptureBinding {
        override fun invoke(fragment: Fragment): FragmentCaptureBinding {
            return FragmentCaptureBinding.bind(fragment.requireView())
        }
    }

    companion object {
        const val REQUEST_KEY = "food_upc"
        const val ARG_CAPTURE_MODE = "capture_mode"
        const val ARG_SELECTED_DATE = "selected_date"
        const val ARGUMENT_ITEM_RESULT = "item_result"

        /** The scanner for [mode], tracked under [source], for the day of [selectedDate]. */
        fun newInstance(mode: CaptureMode, source: String, selectedDate: DateTime) = CaptureFragment().apply {
            // Read back in onViewCreated; "source" is the key used for analytics.
            arguments = bundleOf(ARG_CAPTURE_MODE to mode, "source" to source, ARG_SELECTED_DATE to selectedDate)
        }
    }
}
