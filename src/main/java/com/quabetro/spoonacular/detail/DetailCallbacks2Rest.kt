// DetailCallbacks2's supertypes and members whose types are not in the build yet (verbatim): Glide's pool, disk cache
// and decoders, the transition evaluators, the scheduler config, the QMUI dialog and pull-layout callbacks, and
// (newInstance, which opens SpoonacularDetailFragment, is in); each moves back into DetailCallbacks2.kt when its types build.
// Not compiled (sources-out.txt). Imports these members add:
// import android.content.Context
// import android.graphics.Bitmap
// import android.graphics.RectF
// import android.graphics.drawable.Drawable
// import android.media.MediaExtractor
// import android.media.MediaMetadataRetriever
// import android.net.Uri
// import android.os.ParcelFileDescriptor
// import android.os.SystemClock
// import android.view.View
// import android.view.WindowManager
// import android.widget.ImageView
// import androidx.core.graphics.Insets
// import androidx.core.os.bundleOf
// import androidx.core.view.OnApplyWindowInsetsListener
// import androidx.core.view.WindowInsetsCompat
// import cachekey.CacheKey
// import com.bumptech.glide.Glide
// import com.google.common.reflect.z_2
// import com.quabetro.spoonacular.detail.models.SpoonacularDetailMode
// import com.selrovan.account.settingspanel.ActionConsumer
// import com.qmuiteam.qmui.qqface.IQMUIQQFaceManager
// import com.qmuiteam.qmui.widget.dialog.t_2
// import com.qmuiteam.qmui.widget.dialog.v_2
// import com.qmuiteam.qmui.widget.pullLayout.f_2
// import decode.ByteBufferDataSource
// import decode.DecodeCallbacks
// import decode.MediaInitializer
// import diskcache.DiskCache
// import functions.ClientHolder
// import functions.Consumer2
// import functions.ResultConsumer
// import hierarchy.HierarchyDumper
// import inject.InstanceProvider
// import insets.InsetsApplier
// import io.reactivex.internal.operators.observable.b5_2
// import io.reactivex.internal.operators.observable.f5_2
// import io.reactivex.internal.operators.observable.l5_2
// import java.io.File
// import java.io.IOException
// import java.io.PrintWriter
// import java.nio.ByteBuffer
// import java.util.Arrays
// import java.util.Collections
// import kotlin.math.abs
// import options.ImageOptions
// import pool.BitmapPool
// import priority.Priority
// import scheduling.PriorityConfig
// import scheduling.SchedulerConfig
// import scheduling.SchedulingFlag
// import time.Clock
// import transition.FadeEvaluator
// import transition.FadeResult
// import transition.FitEvaluator
// import transition.FitResult
// import transition.TransitionMath
open class DetailCallbacks2(@JvmField val kind: Int) : IQMUIQQFaceManager, v_2, f_2, InsetsApplier,
    OnApplyWindowInsetsListener, InstanceProvider, BitmapPool, FadeEvaluator, FitEvaluator,
    DiskCache, ResultConsumer, Consumer2, ClientHolder, b5_2, Clock, MediaInitializer, DecodeCallbacks {
    /**
     * Builds the kind-4 variant; the dialog builder is not read.
     */
    constructor(@Suppress("UNUSED_PARAMETER") dialogBuilder: t_2) : this(4)

        @JvmStatic
        fun loadRecipeImage(
            context: Context,
            imageSize: Int,
            placeholderDrawable: Drawable?,
            imageView: android.widget.ImageView,
            imageUrl: Uri
        ) {
            // The image is requested as an imageSize by imageSize square and center-cropped into
            // the view.
            Glide.with(context)
                .g()
                .R(imageUrl)
                .K_2(
                    /* options = */ ImageOptions()
                        .size(imageSize, imageSize)
                        .placeholder(placeholderDrawable)
                        .centerCrop()
                )
                .O(imageView)
        }

        @JvmStatic
        fun dumpViewHierarchy(
            prefix: String,
            writer: PrintWriter,
            args: Array<String>?
        ): Boolean {

            // Only dump requests whose first argument is "e2e" are handled. Anything else returns
            // false, while a handled request returns true even if nothing was dumped or the dump
            // failed.
            if (args == null || args.isEmpty() || "e2e" != args[0]) {
                return false
            }
            if (HierarchyDumper.instance == null) {
                HierarchyDumper.instance = HierarchyDumper()
            }
            val dumper = HierarchyDumper.instance ?: return true
            writer.print(prefix)
            writer.println("Top Level Window View Hierarchy:")
            // Flags are matched anywhere in args, case-insensitively, including the first
            // position.
            val dumpAll = containsIgnoreCase("all-roots", args)
            val dumpTopLevelWindow = containsIgnoreCase("top-root", args)
            val dumpWebView = containsIgnoreCase("webview", args)
            val dumpRuntimeProperties = containsIgnoreCase("props", args)
            try {
                val rootViews = dumper.rootResolver.listRoots()
                // With no roots only the header is printed, and the extra dump is skipped.
                if (rootViews == null || rootViews.isEmpty()) {
                    return true
                }
                var previousLayoutParams: WindowManager.LayoutParams? = null
                // Walk the windows from the topmost one down
                Collections.reverse(rootViews)
                for (windowReadyForInspection in rootViews) {
                    if (windowReadyForInspection == null) {
                        continue
                    }
                    val root = windowReadyForInspection.view
                    if (root == null || root.visibility != View.VISIBLE) {
                        continue
                    }
                    val layoutParams =
                        windowReadyForInspection.params
                    // The first visible window is always dumped. Later windows are dumped only
                    // with all-roots, or when their window type differs by exactly 1 from the last
                    // dumped window.
                    if (dumpAll || previousLayoutParams == null || Math.abs(
                            layoutParams.type - previousLayoutParams.type
                        ) == 1
                    ) {
                        dumper.dumpView(
                            "$prefix  ",
                            writer,
                            windowReadyForInspection.view,
                            0,
                            0,
                            dumpWebView,
                            dumpRuntimeProperties
                        )
                        // top-root stops the walk after the first dumped window, even when
                        // all-roots is also given.
                        if (!dumpTopLevelWindow) {
                            previousLayoutParams = layoutParams
                            continue
                        }
                    }
                    // The first window that fails the check ends the walk, so windows below it are
                    // not dumped.
                    break
                }
                dumper.extraDumper.dump(writer)
            } catch (ex: Exception) {
                writer.println("Failure in view hierarchy dump: ${ex.message}")
            }

            return true
        }

    override fun trimMemory(level: Int) {}

    override fun apply(t: Any?): Any? {
        return t
    }

    /**
     * This is true while the start content, scaled to the shared width, is taller than the end
     * content.
     */
    override fun shouldMaskStartBounds(result: FitResult): Boolean {
        return result.currentStartHeight > result.currentEndHeight
    }

    // Builds the scheduling delays for every priority
    override fun get(): Any {
        val clock = ActionConsumer(22)
        val configs = HashMap<Priority, PriorityConfig>()
        val defaultFlags: Set<SchedulingFlag>? = Collections.emptySet()
        if (defaultFlags == null) {
            throw NullPointerException("Null flags")
        }
        // Times are in milliseconds: 30000 is 30 s, 1000 is 1 s, and 86400000 is 24 h.
        configs[Priority.DEFAULT] = PriorityConfig(30000L, 86400000L, defaultFlags)
        val highestFlags: Set<SchedulingFlag>? = Collections.emptySet()
        if (highestFlags == null) {
            throw NullPointerException("Null flags")
        }
        configs[Priority.HIGHEST] = PriorityConfig(1000L, 86400000L, highestFlags)
        val initialVeryLowFlags: Set<SchedulingFlag>? = Collections.emptySet()
        if (initialVeryLowFlags == null) {
            throw NullPointerException("Null flags")
        }
        val veryLowFlags: Set<SchedulingFlag>? =
            Collections.unmodifiableSet(HashSet(Arrays.asList(SchedulingFlag.DEVICE_IDLE)))
        if (veryLowFlags == null) {
            throw NullPointerException("Null flags")
        }
        configs[Priority.VERY_LOW] = PriorityConfig(86400000L, 86400000L, veryLowFlags)
        // Every Priority value must have an entry here. Adding a Priority without configuring it
        // makes this throw.
        if (configs.keys.size < Priority.values().size) {
            throw IllegalStateException("Not all priorities have been configured")
        }
        HashMap<Any, Any>()
        return SchedulerConfig(clock, configs)
    }

    override fun test(t: Any?): Boolean {
        return true
    }

    override fun getTime(): Long {
        // Monotonic time since boot, counting deep sleep, which does not jump when the wall clock
        // is changed.
        return SystemClock.elapsedRealtime()
    }

    override fun evaluateFit(
        fraction: Float,
        scaleStartFraction: Float,
        scaleEndFraction: Float,
        startWidth: Float,
        startHeight: Float,
        endWidth: Float,
        endHeight: Float
    ): FitResult {
        // Both sides are fitted to one interpolated width, and each height follows its own aspect
        // ratio. With widths 100 and 200 and current width 150, the scales are 1.5 and 0.75, so
        // heights 100 and 400 become 150 and 300. A zero width gives Infinity or NaN rather than
        // an exception.
        val currentWidth = TransitionMath.lerpFloat(startWidth, endWidth, scaleStartFraction, scaleEndFraction, fraction, true)
        val startScale = currentWidth / startWidth
        val endScale = currentWidth / endWidth
        return FitResult(startScale, endScale, currentWidth, startHeight * startScale, currentWidth, endHeight * endScale)
    }

    override fun applyInsets(view: View, insets: Insets) {
        // Insets replace any padding the view already had.
        view.setPadding(insets.left, insets.top, insets.right, insets.bottom)
    }

    override fun accept(t: Any) {}

    override fun clear() {}

    override fun releaseBitmap(bitmap: Bitmap) {
        // The bitmap must not be drawn or read after it is released.
        bitmap.recycle()
    }

    override fun call(): f5_2 {
        return l5_2(16)
    }

    override fun evaluateFade(
        fraction: Float,
        startFraction: Float,
        endFraction: Float
    ): FadeResult {
        return when (kind) {
            // For kind 13 the start stays fully opaque at 255 while the end alpha rises from 0 to
            // 255. Other kinds cross-fade both alphas within 0..255.
            13 -> return FadeResult(255, TransitionMath.lerpInt(0, startFraction, endFraction, 255, fraction), true)
            else -> return FadeResult(
                TransitionMath.lerpInt(255, startFraction, endFraction, 0, fraction),
                TransitionMath.lerpInt(0, startFraction, endFraction, 255, fraction),
                false
            )
        }
    }

    override fun getCachedFile(key: CacheKey): File? {
        return null
    }

    override fun applyMask(
        rect: RectF,
        maskMultiplier: Float,
        result: FitResult
    ) {
        // This raises the bottom edge by part of the height difference. With heights 300 and 150
        // and a multiplier of 0.5, the bottom moves up by 75. A multiplier of 0 leaves the rect
        // unchanged.
        rect.bottom -= maskMultiplier * abs(result.currentEndHeight - result.currentStartHeight)
    }

    override fun clearMemory() {}

    override fun onDecodeComplete(
        bitmap: Bitmap,
        pool: BitmapPool
    ) {}

    @Throws(
        IOException::class
    )
    override fun initializeExtractor(
        extractor: MediaExtractor,
        data: Any
    ) {
        // Kind 28 expects a ByteBuffer and all other kinds expect a ParcelFileDescriptor. Any
        // other data type throws ClassCastException, and the descriptor is not closed here.
        when (kind) {
            28 -> extractor.setDataSource(
                ByteBufferDataSource(
                    data as ByteBuffer
                )
            )
            else -> extractor.setDataSource((data as ParcelFileDescriptor).fileDescriptor)
        }
    }

    override fun initializeRetriever(
        metadataRetriever: MediaMetadataRetriever,
        data: Any
    ) {
        // Same data contract as initializeExtractor: a ByteBuffer for kind 28, a
        // ParcelFileDescriptor otherwise.
        when (kind) {
            28 -> metadataRetriever.setDataSource(
                ByteBufferDataSource(
                    data as ByteBuffer
                )
            )
            else -> metadataRetriever.setDataSource((data as ParcelFileDescriptor).fileDescriptor)
        }
    }

    override fun putCachedFile(
        key: CacheKey,
        writer: z_2
    ) {}

    override fun createBitmap(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        // A new bitmap is allocated on every call; nothing is taken from a pool.
        return Bitmap.createBitmap(width, height, config)
    }

    override fun obtainBitmap(
        width: Int,
        height: Int,
        config: Bitmap.Config
    ): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

