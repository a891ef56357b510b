/*
 * Screen for logging food by voice: it records speech with the platform SpeechRecognizer, searches
 * matching foods through VoiceViewModel and lists them for editing before they are tracked.
 * initView wires every button, builds the list adapter and starts listening at once if
 * RECORD_AUDIO is already granted; otherwise the permission layout shown from onResume leads to
 * onRequestPermissionsResult. The recognizer's VoiceRecognitionListener receives this fragment,
 * and the public updateHint, updateRecordingState, updateResultState and recognizedText drive the
 * visible state, with FINISHED_WITH_DATA triggering the search. Add and replace requests go out as
 * sticky VoiceTrackingEvents before the search screen opens, and results come back through
 * onVoiceTrackingEvent. The selected row lives in voiceItemAdapter.selectedPosition, which the
 * toolbar menu handlers read and clearItemSelection resets.
 */
package com.evdanor.itb.business.ui.voice

import app.analytics2.AnalyticsDispatcher
import app.analytics2.AnalyticsTracker2
import app.analytics2.PermissionEvent
import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.view.MenuItem
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import transition.FragmentAnimatorConfig
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.evdanor.itb.business.R
import com.evdanor.itb.business.adapter.tracker.VoiceTrackingAdapter
import com.evdanor.itb.business.databinding.VoiceTrackingBinding
import com.evdanor.itb.business.mvp.BaseBindingFragment
import com.evdanor.itb.business.ui.search.SearchFragmentFactory
import com.quabetro.search.createfood.CreateFoodFragmentFactory
import com.quabetro.search.createfood.CreateFoodMode
import com.evdanor.itb.business.viewmodel.VoiceViewModel
import com.evdanor.itb.common.entities.VoiceTrackingItem
import com.evdanor.itb.common.eventbus.TrackEvents
import com.evdanor.itb.common.utils.DateUtils
import com.evdanor.itb.common.utils.DisplayUtils
import com.evdanor.itb.common.db.enums.DiaryEntryType
import com.evdanor.itb.common.utils.throttleClicks
import androidx.recyclerview.widget.DividerItemDecoration
import com.qmuiteam.qmui.arch.QMUIFragmentActivity
import upload.CoreUtils
import di.Logger2
import app.dialogs.AlertDialogBuilder
import app.dialogs.ConfirmationListener
import app.imageloader.ImageLoader
import io.reactivex.disposables.Disposable
import java.time.LocalDateTime
import java.util.Locale
import app.profile.BackInterceptFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import searchmodel.SearchTab
import app.codeless.AppUtils.startFragment
import app.voice.VoiceRecognitionListener
import app.voice.ListeningState
import app.voice.ResultState
import app.voice.VoiceHint

/**
 * Screen that joins the voice recognizer, the search results list and the toolbar actions for the
 * selected row; it also intercepts back presses to drop a selection first.
 */
class VoiceTrackingFragment : BaseBindingFragment<VoiceTrackingBinding>(),
    BackInterceptFragment, Toolbar.OnMenuItemClickListener {
    private val viewModel: VoiceViewModel by viewModel()
    private val settings by inject<ImageLoader>()
    private val analyticsDispatcher by inject<AnalyticsDispatcher>()

    /**
     * Assigned only in initView; onMenuItemClick, clearItemSelection and the track button all read
     * it, so none of them may run before initView.
     */
    lateinit var adapter: VoiceTrackingAdapter
    /**
     * Created on the first microphone tap and then reused with the same listener for later taps;
     * onDestroy releases it.
     */
    private var speechRecognizer: SpeechRecognizer? = null
    /**
     * Exposed as a plain JVM field so the recognition listener can write the text; the
     * LISTENING_WITH_DATA and FINISHED_WITH_DATA states display it, and FINISHED_WITH_DATA also
     * searches with it.
     */
    @JvmField
    var recognizedText: String? = null
    /**
     * Becomes true once showPermissionRationale has run; after that, a denial with no rationale
     * shows the dialog again instead of opening the system settings screen.
     */
    private var hasPermissionDialogShowed = false
    private var disposable: Disposable? = null
    private var source: String? = null
    /**
     * Only changes the action button label, "Add" for recipes and "Track" otherwise, both
     * initially and when the count is updated.
     */
    private var isForRecipes = false

    /**
     * Enter slides up from the bottom and pop exit slides back down; the remaining animation slots
     * hold still.
     */
    override fun onFetchTransitionConfig(): FragmentAnimatorConfig {
        return FragmentAnimatorConfig(
            R.animator.slide_in_bottom,
            R.animator.slide_still,
            R.animator.slide_still,
            R.animator.slide_out_bottom,
            R.anim.slide_still,
            R.anim.slide_out_bottom
        )
    }

    override fun getLayoutId(): Int = R.layout.fragment_voice_tracking

    /**
     * Builds the whole screen once: clears stale events, resolves the entry point, wires
     * listeners, creates the adapter, resets the three UI states and may auto-start listening.
     */
    override fun initView() {
        // Clears a VoiceTrackingEvent left over from an earlier visit so it is not taken as a
        // request from this screen.
        val stickyEvent = EventBus.getDefault().getStickyEvent(
            TrackEvents.VoiceTrackingEvent::class.java
        )
        if (stickyEvent != null) {
            val event = EventBus.getDefault().removeStickyEvent(stickyEvent)
            Logger2.tag("VoiceTracking").info("removed: $event")
        }

        // enterX and enterY come from the base class; newInstance always stores DEFAULT_VALUE for
        // both, so the fallback below runs for fragments built that way.
        arguments?.apply {
            enterX = getInt("enterX")
            enterY = getInt("enterY")
            source = getString("source")
            isForRecipes = getBoolean("isForRecipes")
        }

        // Fall back to a position derived from the screen width and the status bar height
        if (enterX == DEFAULT_VALUE && enterY == DEFAULT_VALUE) {
            val density = DisplayUtils.systemDensity
            var statusBarHeight = 0
            // If the status bar height cannot be read, it stays 0 and enterY uses the toolbar
            // half-height alone.
            try {
                statusBarHeight = CoreUtils.getStatusBarHeight(requireContext())
            } catch (e: Exception) {
                e.printStackTrace()
            }

            val width = DisplayUtils.dpToPx(48, requireContext())
            val height = DisplayUtils.dpToPx(56, requireContext())

            val metrics = DisplayUtils.getDisplayMetrics2(requireContext())
            // Integer math, divided first and then multiplied: with 48dp at density 3 the width is
            // 144px, 144 / 2 * 3 = 216, so on a 1080px screen enterX = 864. With 56dp = 168px and
            // a 72px status bar, enterY = 84 + 72 = 156.
            enterX = metrics.widthPixels - width / 2 * 3
            enterY = height / 2 + statusBarHeight
        }

        binding.apply {
            toolbar.setNavigationOnClickListener {
                l0()
            }

            toolbar.inflateMenu(R.menu.voice_tracking)
            toolbar.setOnMenuItemClickListener(this@VoiceTrackingFragment)
            // Permission layout
            permissionLayout.tvSmallTitle.setText(R.string.permission_small_title_quick_tip)
            permissionLayout.tvBigTitle.setText(R.string.permission_big_title_voice)
            permissionLayout.ivPermissionIcon.setImageResource(R.drawable.ic_permission_audio)
            permissionLayout.tvDesc.setText(R.string.permission_desc_voice)
            // Declining on the permission pre-prompt is logged as a denial before leaving; no
            // system dialog is shown in that case.
            throttleClicks(permissionLayout.btnMaybeLater) {
                AnalyticsTracker2.trackEvent("Permission: Voice Denied")
                AnalyticsTracker2.updateUserProfile()
                l0()
            }

            throttleClicks(permissionLayout.btnAllowAccess) {
                AnalyticsTracker2.trackEvent("Permission: Voice Pre-Prompt Prompt")
                // Request code 2 is the only code onRequestPermissionsResult handles.
                requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO), 2)
            }

            throttleClicks(viewAddFood) {
                addFood()
            }

            throttleClicks(buttonCreate) {
                startFragment(CreateFoodFragmentFactory.newInstance(CreateFoodMode.Create(), "Voice Tracking"))
            }

            // Opens the voice search for the current moment, with the meal type taken from the
            // current hour, directly on the results tab.
            throttleClicks(buttonCheckPlan) {
                startFragment(
                    SearchFragmentFactory.newVoiceSearchFragment(LocalDateTime.now(), DiaryEntryType.instanceFromHour(), SearchTab.RESULTS)
                )
            }

            layoutTrack.actionButton.run {
                isEnabled = true
                if (isForRecipes) {
                    setText(R.string.action_add)
                } else {
                    setText(R.string.action_track)
                }
                // Sends every row currently in the list, not just the selected one, to the view
                // model for tracking.
                throttleClicks(this) {
                    val trackerItems = adapter.voiceItemAdapter.items
                    viewModel.trackVoiceItem(trackerItems)
                }
            }

            val manager = VirtualLayoutManager(requireContext(), VirtualLayoutManager.VERTICAL)
            recyclerView.layoutManager = manager
            // The cast relies on the default animator being a SimpleItemAnimator; turning off
            // change animations makes rows rebound by replace or notifyDataSetChanged update in
            // place without a cross-fade.
            if (recyclerView.itemAnimator != null) {
                val animator = recyclerView.itemAnimator as SimpleItemAnimator
                animator.supportsChangeAnimations = false
            }
            recyclerView.addItemDecoration(DividerItemDecoration(requireContext(), RecyclerView.VERTICAL))
            val user = viewModel.user
            val imageLoader = settings
            // Both child adapters get a reference to this fragment so their rows can call back
            // into its public methods such as addFood.
            adapter = VoiceTrackingAdapter(requireContext(), manager, user)
            adapter.voiceItemAdapter.fragment = this@VoiceTrackingFragment
            adapter.spacerAdapter.fragment = this@VoiceTrackingFragment
            recyclerView.adapter = adapter

            // Update initial UI state
            updateHint(VoiceHint.NO_HINT)
            // Starts in idle: no hint, microphone visible with its pulse animation, the
            // no-selection container shown and the result container hidden.
            updateRecordingState(ListeningState.IDLE)
            updateResultState(ResultState.IDLE)

            // start recognize
            throttleClicks(voiceLayout) {
                // Track event
                AnalyticsTracker2.trackEvent("Action: Record Input")

                // Permission is checked on every tap because it can be revoked while the screen
                // stays open; without it, the tap asks for it instead of listening.
                if (ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.RECORD_AUDIO
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    // update UI
                    updateHint(VoiceHint.NO_HINT)
                    updateRecordingState(ListeningState.LISTENING_NO_DATA)
                    // Any selected row is cleared first so the toolbar actions for that row
                    // disappear while recording.
                    clearItemSelection()
                    // The host's recognizer listens; its answers come back through VoiceRecognitionListener.
                    val recognizer = speechRecognizer ?: SpeechRecognizer.createSpeechRecognizer(requireContext())
                        .also { it.setRecognitionListener(VoiceRecognitionListener(this@VoiceTrackingFragment)) }
                    // Stored so later taps skip creation and onDestroy can release the same
                    // instance.
                    speechRecognizer = recognizer
                    // Partial results are requested, so interim text can arrive while the user is
                    // still speaking.
                    recognizer.startListening(
                        Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true)
                    )
                } else {
                    requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO), 2)
                }
            }

            // With permission already granted, the screen begins listening immediately by
            // simulating a mic tap; without it, onResume shows the permission layout instead.
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.RECORD_AUDIO
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                AnalyticsTracker2.trackEvent("Page View: Record Input")
                voiceLayout.performClick()
            }
        }
    }

    /**
     * Both branches only log; code 1 matches the settings screen opened after a denial, and the
     * permission itself is checked again in onResume when the user returns.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 0 && resultCode == Activity.RESULT_OK && data != null) {
            val results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            Logger2.tag("VoiceTracking").info("onActivityResult() results = [$results]")
        } else if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            Logger2.tag("VoiceTracking").info("onActivityResult() data = [$data]")
        }
    }

    /**
     * Destroying the recognizer releases its connection to the recognition service; the sticky
     * event is cleared so no add or replace request outlives this screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        speechRecognizer?.destroy()
        val stickyEvent = EventBus.getDefault().getStickyEvent(
            TrackEvents.VoiceTrackingEvent::class.java
        )
        if (stickyEvent != null) {
            val event = EventBus.getDefault().removeStickyEvent(stickyEvent)
            Logger2.tag("VoiceTracking").info("removed: $event")
        }

        disposable?.apply {
            if (!isDisposed) {
                dispose()
            }
        }
    }

    /**
     * Actions are picked by the menu item's order, not its id: 0 toggles favorite, 1 replaces and
     * 2 removes, matching the indices clearItemSelection hides. A row must be selected, since
     * selectedPosition is used directly as an index into items.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val itemAdapter = adapter.voiceItemAdapter
        val selectedItem = itemAdapter.items[itemAdapter.selectedPosition] as VoiceTrackingItem
        when (item.order) {
            0 -> toggleFavorite(
                selectedItem,
                adapter.voiceItemAdapter.selectedPosition
            )
            1 -> replaceFood(
                selectedItem,
                adapter.voiceItemAdapter.selectedPosition
            )
            2 -> confirmRemoveItem(
                selectedItem, adapter.voiceItemAdapter.selectedPosition
            )
        }
        return true
    }

    /**
     * Handles only request code 2. On a grant it resets the screen and starts listening; on a
     * denial it picks between the rationale dialog and the system settings screen.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == 2) {
            disposable?.apply {
                if (!isDisposed) {
                    dispose()
                }
            }

            // An empty grantResults array, which the platform can return when a request is
            // interrupted, is treated as a denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // allow
                AnalyticsTracker2.trackEvent("Permission: Voice Prompt")
                val props = JSONObject()
                try {
                    props.put("Pre-Prompt", true)
                } catch (ignored: JSONException) {
                }
                AnalyticsTracker2.trackEventWithProps("Permission: Voice Allowed", props)
                analyticsDispatcher.dispatch(PermissionEvent.SystemPermissionEvent(true))

                // hide permission layout
                binding.permissionLayout.root.visibility = View.GONE

                // Update hint
                updateHint(VoiceHint.NO_HINT)
                // Log track event
                AnalyticsTracker2.trackEvent("Page View: Record Input")
                // update UI
                updateRecordingState(ListeningState.IDLE)
                updateResultState(ResultState.IDLE)
                // The previous results are dropped before the fresh recording starts.
                adapter.voiceItemAdapter.run {
                    items.clear()
                    notifyDataSetChanged()
                }

                binding.voiceLayout.performClick()

            } else {
                // Without a host activity the denial is ignored entirely, and updateUserProfile
                // below is skipped too.
                val hostActivity = activity as QMUIFragmentActivity? ?: return
                // deny
                analyticsDispatcher.dispatch(PermissionEvent.SystemPermissionEvent(false))
                // After a denial, true means the system would still show its dialog. False means
                // either "don't ask again" was chosen or no dialog may be shown.
                val showRationale = ActivityCompat.shouldShowRequestPermissionRationale(
                    hostActivity, permissions.firstOrNull() ?: Manifest.permission.RECORD_AUDIO
                )

                Logger2.tag("VoiceTracking").debug("showRationale: $showRationale")
                Logger2.tag("VoiceTracking").debug("hasPermissionDialogShowed: $hasPermissionDialogShowed")

                // Example: the first denial returns true and shows the rationale. If "don't ask
                // again" is then chosen, the call returns false, but hasPermissionDialogShowed is
                // already true, so the rationale shows once more. Only when the rationale was
                // never shown does a false result open the settings screen.
                if (showRationale) {
                    AnalyticsTracker2.trackEvent("Permission: Voice Prompt")
                    showPermissionRationale()
                } else if (hasPermissionDialogShowed) {
                    AnalyticsTracker2.trackEvent("Permission: Voice Prompt")
                    showPermissionRationale()
                } else {
                    // 开启权限设置界面
                    val intent = Intent()
                    val mBrand = Build.BRAND
                    if ("xiaomi".equals(mBrand, ignoreCase = true) ||
                        "redmi".equals(mBrand, ignoreCase = true)
                    ) {
                        // 适配小米
                        intent.action = "miui.intent.action.APP_PERM_EDITOR"
                        intent.setClassName(
                            "com.miui.securitycenter",
                            "com.miui.permcenter.permissions.PermissionsEditorActivity"
                        )
                        intent.putExtra("extra_pkgname", requireContext().packageName)
                    } else if ("meizu".equals(mBrand, ignoreCase = true)) {
                        // 适配魅族
                        intent.action = "com.meizu.safe.security.SHOW_APPSEC"
                        intent.addCategory(Intent.CATEGORY_DEFAULT)
                        intent.putExtra("packageName", requireContext().packageName)
                    } else if ("huawei".equals(mBrand, ignoreCase = true)) {
                        // 适配华为
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        val componentName = ComponentName(
                            "com.huawei.systemmanager",
                            "com.huawei.permissionmanager.ui.MainActivity"
                        )
                        intent.component = componentName
                    } else {
                        // 其他设备
                        intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                        intent.data = Uri.fromParts("package", requireContext().packageName, null)
                    }
                    // Request code 1 comes back to onActivityResult, which only logs; onResume
                    // then rereads the permission.
                    startActivityForResult(intent, 1)
                }
            }

            AnalyticsTracker2.updateUserProfile()
        }
    }

    /**
     * Runs on each return to the screen, including from the settings screen, so the permission
     * layout follows the current grant state.
     */
    override fun onResume() {
        super.onResume()

        // check permission
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.RECORD_AUDIO
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            binding.permissionLayout.root.visibility = View.GONE

            // An empty textHint1 means no hint is showing, because the NO_HINT case of updateHint
            // clears that text; combined with no visible results, it puts back the no-selection
            // view.
            if (binding.textHint1.length() == 0 &&
                binding.conatinerResult.visibility == View.GONE
            ) {
                updateHint(VoiceHint.NO_HINT)
                binding.conatinerNoSelection.visibility = View.VISIBLE
            }
        } else {
            // Track event when show permission layout
            if (binding.permissionLayout.root.visibility == View.GONE) {
                AnalyticsTracker2.trackEvent("Permission: Voice Pre-Prompt")
            }

            binding.conatinerNoSelection.visibility = View.GONE
            binding.conatinerResult.visibility = View.GONE
            binding.permissionLayout.root.visibility = View.VISIBLE
            updateHint(VoiceHint.NO_HINT)
        }
    }

    /**
     * Each popup hint shows the shared hint layout with its own texts; its Okay button hides the
     * layout, clears the hint and returns the microphone to idle.
     */
    fun updateHint(hint: VoiceHint) {
        when (hint) {
            VoiceHint.PERMISSION_DENIED -> {}
            VoiceHint.NO_HINT -> {
                binding.layoutHint.visibility = View.GONE
                binding.textHint1.text = ""
            }
            VoiceHint.DID_NOT_CATCH -> {
                binding.layoutHint.visibility = View.VISIBLE
                binding.imageViewHint.visibility = View.INVISIBLE
                binding.textHint1.setText(R.string.hint_did_not_catch_1)
                binding.textHint2.setText(R.string.hint_did_not_catch_2)
                binding.buttonOkay.setText(R.string.action_okay)
                throttleClicks(binding.buttonOkay) {
                    AnalyticsTracker2.trackEvent("Voice: Popup Click Okay")
                    binding.layoutHint.visibility = View.GONE
                    updateHint(VoiceHint.NO_HINT)
                    updateRecordingState(ListeningState.IDLE)
                }
            }
            VoiceHint.COULD_NOT_FIND -> {
                binding.layoutHint.visibility = View.VISIBLE
                binding.imageViewHint.visibility = View.INVISIBLE
                binding.textHint1.setText(R.string.hint_could_not_found_1)
                binding.textHint2.setText(R.string.hint_could_not_found_2)
                binding.buttonOkay.setText(R.string.action_okay)
                throttleClicks(binding.buttonOkay) {
                    AnalyticsTracker2.trackEvent("Voice: Popup Click Okay")
                    binding.layoutHint.visibility = View.GONE
                    updateHint(VoiceHint.NO_HINT)
                    updateRecordingState(ListeningState.IDLE)
                }
            }
        }
    }

    /**
     * IDLE and FINISHED_NO_DATA look the same: a faded "tap mic" label and a pulsing mic.
     * Listening swaps the mic for the recording layout, and the data states show recognizedText at
     * full opacity.
     */
    fun updateRecordingState(state: ListeningState) {
        when (state) {
            ListeningState.IDLE, ListeningState.FINISHED_NO_DATA -> {
                binding.textItemName.alpha = 0.5f
                binding.textItemName.setText(R.string.voice_tap_mic)
                binding.waveAnimationView.visibility = View.INVISIBLE
                binding.voiceLayout.visibility = View.VISIBLE

                binding.recordingLayout.visibility = View.GONE
                binding.imageViewListening.visibility = View.VISIBLE
                // Clearing first keeps a repeated IDLE call from stacking a second pulse on top of
                // a running one.
                binding.imageViewListening.clearAnimation()
                // 开始动画
                val animation: Animation = AnimationUtils.loadAnimation(
                    requireContext(),
                    R.anim.scale_voice
                )
                binding.imageViewListening.startAnimation(animation)
            }

            ListeningState.LISTENING_NO_DATA -> {
                binding.textItemName.alpha = 0.5f
                binding.textItemName.setText(R.string.voice_listening)
                // The wave animation is visible only while listening with nothing recognized yet.
                binding.waveAnimationView.visibility = View.VISIBLE
                binding.voiceLayout.visibility = View.GONE

                binding.recordingLayout.visibility = View.VISIBLE
                binding.imageViewListening.visibility = View.GONE
                binding.imageViewListening.clearAnimation()
            }

            ListeningState.LISTENING_WITH_DATA -> {
                binding.textItemName.alpha = 1f
                binding.textItemName.text = recognizedText
                binding.waveAnimationView.visibility = View.INVISIBLE
                binding.voiceLayout.visibility = View.GONE

                binding.recordingLayout.visibility = View.VISIBLE
                binding.imageViewListening.visibility = View.GONE
                binding.imageViewListening.clearAnimation()
            }

            ListeningState.FINISHED_WITH_DATA -> {
                binding.textItemName.alpha = 1f
                binding.textItemName.text = recognizedText
                binding.waveAnimationView.visibility = View.INVISIBLE
                binding.voiceLayout.visibility = View.GONE

                binding.recordingLayout.visibility = View.VISIBLE
                binding.imageViewListening.visibility = View.GONE
                binding.imageViewListening.clearAnimation()

                binding.textViewTitle1.text = recognizedText

                // Search
                viewModel.searchVoice(recognizedText).observe(viewLifecycleOwner) { items ->
                    if (items.isNullOrEmpty()) {
                        updateResultState(ResultState.NO_RESULT)
                    } else {
                        adapter.voiceItemAdapter.items.addAll(items)
                        adapter.voiceItemAdapter.notifyDataSetChanged()
                        updateResultState(ResultState.HAS_RESULT)
                    }
                }
            }
        }
    }

    /**
     * The hint layout, the no-selection container and the result container are shown so that
     * exactly one is visible. Inside the result container, emptyView and recyclerView take turns.
     */
    fun updateResultState(state: ResultState) {
        when (state) {
            ResultState.IDLE -> {
                binding.layoutHint.visibility = View.GONE
                binding.conatinerNoSelection.visibility = View.VISIBLE
                binding.conatinerResult.visibility = View.GONE
            }

            ResultState.NO_RESULT -> {
                // Show Hint UI
                binding.layoutHint.visibility = View.VISIBLE
                binding.conatinerNoSelection.visibility = View.GONE
                binding.conatinerResult.visibility = View.GONE

                // The COULD_NOT_FIND hint sets the popup texts and the Okay handler; the lines
                // above only arrange the containers.
                updateHint(VoiceHint.COULD_NOT_FIND)
            }

            ResultState.HAS_RESULT -> {
                // Show result UI
                binding.layoutHint.visibility = View.GONE
                binding.conatinerNoSelection.visibility = View.GONE
                binding.conatinerResult.visibility = View.VISIBLE

                binding.emptyView.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
            }

            ResultState.EMPTY -> {
                // Show Empty UI
                binding.layoutHint.visibility = View.GONE
                binding.conatinerNoSelection.visibility = View.GONE
                binding.conatinerResult.visibility = View.VISIBLE

                binding.emptyView.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.GONE
            }
        }
    }

    /**
     * Delivered on the main thread because every branch touches views or the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVoiceTrackingEvent(event: TrackEvents.VoiceTrackingEvent) {
        val food = event.food
        // An event with neither a food nor a recipe is dropped; the bare event that addFood posts
        // with only an action is such an event.
        if (food == null && event.recipe == null) {
            return
        }
        when (event.action) {
            0 -> {

                if (food != null) {
                    adapter.addFoodItem(
                        food,
                        event.trackerItem
                    )
                } else {
                    adapter.addRecipeItem(
                        event.recipe,
                        event.trackerItem
                    )
                }

                // The label shows the new row count. With three rows it reads "Track (3)", or "Add
                // (3)" for recipes; Locale.US keeps the digits ASCII.
                val size = adapter.voiceItemAdapter.items.size
                if (isForRecipes) {
                    binding.layoutTrack.actionButton.text = String.format(Locale.US, "Add (%d)", size)
                } else {
                    binding.layoutTrack.actionButton.text = String.format(Locale.US, "Track (%d)", size)
                }

                // Result not empty
                updateResultState(ResultState.HAS_RESULT)
            }

            // Actions 1 and 2 both overwrite the row at event.position, the index that replaceFood
            // put into its event.
            1, 2 -> {

                if (food != null) {
                    adapter.replaceFoodItem(
                        food,
                        event.trackerItem,
                        event.position
                    )
                } else {
                    adapter.replaceRecipeItem(
                        event.recipe,
                        event.trackerItem,
                        event.position
                    )
                }
            }
        }
    }

    // food item click add button.
    fun addFood() {
        clearItemSelection()

        EventBus.getDefault().postSticky(TrackEvents.VoiceTrackingEvent(0))
        startFragment(
            SearchFragmentFactory.newVoiceSearchFragment(LocalDateTime.now(), DiaryEntryType.instanceFromHour(), SearchTab.RESULTS)
        )

        // Track event
        val props = JSONObject()
        try {
            props.put("Source", "Row")
        } catch (ignored: JSONException) {
        }
        AnalyticsTracker2.trackEventWithProps("Voice: Add Food", props)
    }

    // item selected, click favorite button.
    fun toggleFavorite(item: VoiceTrackingItem, position: Int) {
        clearItemSelection()

        val foodItem = item.food
        val recipeItem = item.recipe
        val trackItem = item.trackerItem
        // toggle
        if (foodItem != null) {
            foodItem.isFavorite = !foodItem.isFavorite
            // The returned stream is subscribed with no handlers, so the edit runs but its outcome
            // is not observed here.
            viewModel.editFood(foodItem).subscribe()
            adapter.replaceFoodItem(foodItem, trackItem, position)
        } else {
            recipeItem.isFavorite = !recipeItem.isFavorite
            viewModel.editRecipe(recipeItem)
            adapter.replaceRecipeItem(recipeItem, trackItem, position)
        }
    }

    // item selected, click delete button.
    fun confirmRemoveItem(item: VoiceTrackingItem, position: Int) {
        clearItemSelection()

        // Track event
        val props = JSONObject()
        try {
            props.put("Source", "Row")
        } catch (ignored: JSONException) {
        }
        AnalyticsTracker2.trackEventWithProps("Voice: Remove Food", props)

        AlertDialogBuilder(requireContext()).apply {
            title = "Remove Item"
            content = getText(R.string.confirm_remove_item)
            negativeText = "Cancel"
            positiveText = "Remove"
            positiveColor = Color.RED
            onPositiveClick = ConfirmationListener { _, _ ->
                adapter.removeItem(item, position)
                // Track event
                AnalyticsTracker2.trackEvent("Action: Remove Item Confirmed")
            }
        }.show()
    }

    // item selected, click replace button.
    fun replaceFood(item: VoiceTrackingItem, position: Int) {
        clearItemSelection()

        val foodItem = item.food
        val recipeItem = item.recipe
        val trackItem = item.trackerItem
        if (foodItem != null) {
            EventBus.getDefault().postSticky(
                TrackEvents.VoiceTrackingEvent(2, foodItem, trackItem, position)
            )
        } else {
            EventBus.getDefault().postSticky(
                TrackEvents.VoiceTrackingEvent(2, recipeItem, trackItem, position)
            )
        }

        // The search opens only when the row carries both a tracker type and a date. Otherwise the
        // sticky event stays posted with no screen opened, until initView or onDestroy clears it.
        if (trackItem.trackerType != null && trackItem.trackerDate != null) {
            val fragment = SearchFragmentFactory.newVoiceSearchFragment(
                DateUtils.toJavaLocalDateTime(trackItem.trackerDate!!),
                trackItem.trackerType!!,
                SearchTab.RESULTS
            )
            startFragment(fragment)
        }

        // Track event
        val props = JSONObject()
        try {
            props.put("Source", "Row")
            // Missing ids or names are logged as empty strings rather than being left out.
            props.put("ID", trackItem.trackedId ?: "")
            props.put("Name", trackItem.name ?: "")
        } catch (ignored: JSONException) {
        }
        AnalyticsTracker2.trackEventWithProps("Voice: Replace Food", props)
    }

    /** Explains the microphone again; Allow asks the system once more, later the screen stays as it is. */
    private fun showPermissionRationale() {
        // Set before the dialog appears, so the next denial without a rationale shows this dialog
        // again instead of opening the settings screen.
        hasPermissionDialogShowed = true
        AlertDialogBuilder(requireContext()).apply {
            setTitle(R.string.permission_big_title_voice)
            content = getText(R.string.permission_desc_voice)
            setNegativeButton(R.string.permission_later)
            setPositiveButton(R.string.permission_allow)
            onPositiveClick = ConfirmationListener { _, _ ->
                requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO), 2)
            }
        }.show()
    }

    /**
     * The reason is only written to the log; the user always sees the same fixed message, whatever
     * the cause.
     */
    fun showRecognitionError(reason: String) {
        Logger2.tag("VoiceTracking").error("reason: $reason")
        AlertDialogBuilder(requireContext()).apply {
            title = "Sorry"
            content = "Speech recognition service is not available on your device"
            positiveText = "Got it"
            onPositiveClick = ConfirmationListener { _, _ ->
                l0()
            }
        }.show()
    }

    /**
     * Passes on clearItemSelection's result as is: false when a selection was just cleared, true
     * when nothing was selected.
     */
    override fun onBackPressed2(): Boolean = clearItemSelection()

    /**
     * Resets the selection to NO_POSITION and hides the three row actions by index. The
     * voice_tracking menu must therefore hold at least three items, in the same order that
     * onMenuItemClick reads.
     */
    fun clearItemSelection(): Boolean {
        val childAdapter = adapter.voiceItemAdapter
        val position = childAdapter.selectedPosition
        return if (position != RecyclerView.NO_POSITION) {
            childAdapter.selectedPosition = RecyclerView.NO_POSITION
            childAdapter.notifyDataSetChanged()

            // 修改菜单的可见性
            binding.toolbar.menu.getItem(0).isVisible = false
            binding.toolbar.menu.getItem(1).isVisible = false
            binding.toolbar.menu.getItem(2).isVisible = false

            false
        } else {
            true
        }
    }

    companion object {
        /**
         * 0 doubles as "no entry point given", so an explicit (0, 0) coordinate would also trigger
         * the fallback in initView.
         */
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun newInstance(source: String?, isForRecipes: Boolean): VoiceTrackingFragment {
            val args = Bundle()
            args.putInt("enterX", DEFAULT_VALUE)
            args.putInt("enterY", DEFAULT_VALUE)
            args.putString("source", source)
            args.putBoolean("isForRecipes", isForRecipes)
            val fragment = VoiceTrackingFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
