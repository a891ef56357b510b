/*
 * Shows a full-screen celebration for a weigh-in milestone: it fades in a dim background, fires a
 * short burst of confetti and offers three actions. The factory methods pack the milestone type,
 * the weight unit and, optionally, days and weight lost into the arguments, and onCreate unpacks
 * them into fields. onCreateView inflates and wires the layout once, then reuses it. Dismissing
 * notifies an optional OnCancelListener. Sharing to the community posts an event on the default
 * EventBus. Sharing to social apps passes a storage permission check before the share panel opens.
 */
package com.evdanor.itb.widget.dialog

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import com.evdanor.itb.common.db.convert.DbConverters
import com.evdanor.itb.common.db.enums.WeightUnit
import com.evdanor.itb.common.entities.MilestoneType
import com.evdanor.itb.common.entities.ShareEntity
import com.evdanor.itb.common.eventbus.GlobalEvent
import com.evdanor.itb.common.utils.DisplayUtils
import com.evdanor.itb.common.utils.ShareHelper
import com.evdanor.itb.widget.R
import com.google.android.gms.internal.play_billing.k0_2
import nl.dionsegijn.konfetti.xml.KonfettiView
import org.greenrobot.eventbus.EventBus
import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.core.Rotation
import nl.dionsegijn.konfetti.core.emitter.Emitter
import nl.dionsegijn.konfetti.core.models.Shape
import nl.dionsegijn.konfetti.core.models.Size
import java.util.concurrent.TimeUnit

open class WeighInMilestoneDialog : DialogFragment() {
    /**
     * Used as the first format argument of the share subject in onPermissionResult.
     */
    private var socialText: String = ""
    // type
    private var milestoneType: MilestoneType? = null
    // 称重的单位，公斤还是磅
    private var weightUnit: WeightUnit? = null
    // 天数
    private var days = 0
    // 减少的体重值
    private var reduceWeight = 0.0

    /**
     * Kept from onAttach for the share strings and the toast shown when permission is denied.
     */
    private var mContext: Context? = null

    private lateinit var viewBg: View
    private lateinit var shareContainer: View
    private lateinit var ivMileStoneBg:ImageView
    private lateinit var ivMileStone: ImageView
    private lateinit var tvLossGoal: TextView
    private lateinit var tvLoss: TextView

    private lateinit var ibDismiss: ImageButton
    private lateinit var kvCelebrate: KonfettiView
    private lateinit var ivImg: ImageView
    private lateinit var tvMileStone: TextView
    private lateinit var layoutShareOnCommunity: View
    private lateinit var layoutShareOnSocial: View
    /**
     * Cached inflated layout, so views, listeners and confetti are set up only once even if
     * onCreateView runs again.
     */
    private var rootView: View? = null

    private var mOnCancelListener: OnCancelListener? = null

    companion object {
        const val KEY_DAYS = "days"
        const val KEY_MILESTONE = "milestone"
        const val KEY_REDUCE_WEIGHT = "reduce_weight"
        const val KEY_WEIGHT_UNIT = "weight_unit"

        /**
         * Short form without days or weight; onCreate then reads 0 and 0.0 for those, the Bundle
         * defaults for missing keys.
         */
        @JvmStatic
        fun newInstance(type: MilestoneType?, unit: WeightUnit?): WeighInMilestoneDialog {
            val dialog = WeighInMilestoneDialog()
            val extras = Bundle()
            // The type may be null; onCreate casts it back to a nullable MilestoneType.
            extras.putSerializable("milestone", type)
            // unit must be non-null, because only its int code is stored; onCreate rebuilds the
            // unit with DbConverters.toWeightUnit.
            extras.putInt("weight_unit", unit!!.weightUnit)
            dialog.arguments = extras
            return dialog
        }

        /**
         * @param unit 称重的单位，公斤还是磅
         * @param days 达标天数
         * @param reduceWeight 减少的体重
         */
        @JvmStatic
        fun newInstance(
            type: MilestoneType?,
            unit: WeightUnit?,
            days: Int,
            reduceWeight: Double
        ): WeighInMilestoneDialog {
            val dialog = WeighInMilestoneDialog()
            val extras = Bundle()
            extras.putSerializable("milestone", type)
            // Same encoding as the short form: the unit travels as its int code.
            extras.putInt("weight_unit", unit!!.weightUnit)
            extras.putInt("days", days)
            extras.putDouble("reduce_weight", reduceWeight)
            dialog.arguments = extras
            return dialog
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run in onCreate, before the dialog is built, or the frameless full-screen
        // style does not apply.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        // arguments is null only when the dialog was not made through newInstance, and then every
        // field keeps its default.
        arguments?.let {
            milestoneType = it.getSerializable("milestone") as MilestoneType?
            weightUnit = DbConverters.toWeightUnit(it.getInt("weight_unit"))
            days = it.getInt("days")
            reduceWeight = it.getDouble("reduce_weight")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The fullscreen flag and transparent window background let the layout, with its own
        // dimming view, cover the whole screen.
        val window = dialog!!.window
        window!!.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The first call inflates and wires everything. Later calls detach the cached view from
        // its old parent, because a view that already has a parent cannot be added to another one.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.dialog_weighin_milestone, container, false)
            initView(rootView!!)
            initEvent()
        } else {
            val parent = rootView!!.parent
            if (parent != null) {
                (parent as ViewGroup).removeView(rootView)
            }
        }
        return rootView
    }

    private fun initView(view: View) {
        viewBg = view.findViewById<View>(R.id.view_background)!!
        shareContainer = view.findViewById<View>(R.id.rl_share_container)!!
        ivMileStoneBg = view.findViewById<ImageView>(R.id.iv_share_bg)!!
        ivMileStone = view.findViewById<ImageView>(R.id.iv_share_milestone)!!
        tvLossGoal = view.findViewById<TextView>(R.id.tv_share_milestone)!!
        tvLoss = view.findViewById<TextView>(R.id.tv_share_loss)!!
        ibDismiss = view.findViewById<ImageButton>(R.id.iv_milestone_dismiss)!!
        kvCelebrate = view.findViewById<KonfettiView>(R.id.kv_milestone_celebrate)!!
        ivImg = view.findViewById<ImageView>(R.id.iv_milestone_img)!!
        tvMileStone = view.findViewById<TextView>(R.id.tv_milestone)!!
        layoutShareOnCommunity = view.findViewById<View>(R.id.fl_milestone_share_community)!!
        layoutShareOnSocial = view.findViewById<View>(R.id.fl_milestone_share)!!
        // Fades the background view to 60% opacity over 500 ms; the view animator starts by itself
        // on the next frame without a start call.
        viewBg.animate().alphaBy(0f)
            .alpha(0.6f)
            .setDuration(500)
    }

    private fun initEvent() {
        ibDismiss.setOnClickListener { onCancelClicked(it) }

        layoutShareOnCommunity.setOnClickListener { onShareCommunityClicked(it) }

        // Sharing to social needs the storage permission; the click asks for it first
        val permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Registered during view creation, not at click time, because a launcher must be
        // registered before the fragment is started; the result counts as granted only if every
        // requested permission was granted.
        val permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result -> onPermissionResult(result.values.all { it }) }
        layoutShareOnSocial.setOnClickListener {
            // Scoped storage from Android 10 on: the legacy permission is not needed to share
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                onPermissionResult(true)
            } else {
                permissionLauncher.launch(permissions)
            }
        }

        // Two particle sizes, 12 and 5, both with mass 5.
        val config = listOf(
            Size(12, 5f),
            Size(5, 5f)
        )
        val rects = listOf<Shape>(
            Shape.Square,
            Shape.Circle
        )
        val colors = listOf(Color.YELLOW, Color.GREEN, Color.MAGENTA)
        kvCelebrate.apply {
            start(
                Party(
                    speed = 0f,
                    size = config,
                    colors = colors,
                    shapes = rects,
                    position = Position.Absolute(0f, -50f).between(
                        Position.Absolute(
                            DisplayUtils.getDisplayMetrics2(
                                requireContext()
                            ).widthPixels + 50f, -50f)),
                    rotation = Rotation(),
                    emitter = Emitter(duration = 100, TimeUnit.MILLISECONDS).perSecond(200)))
        }
    }

    /**
     * Dismisses first and then notifies the listener, if one is set.
     */
    fun onCancelClicked(view: View) {
        dismiss()
        if (mOnCancelListener != null) {
            mOnCancelListener!!.onCancel()
        }
    }

    fun onShareCommunityClicked(view: View) {
        // milestoneType may be null here; subscribers on the default bus receive the event and
        // carry out the community share.
        EventBus.getDefault().post(GlobalEvent.ShareOnCommunityEvent(milestoneType))
        dismiss()
    }

    /**
     * Called with true directly from Android 10 on, otherwise with the permission result. On false
     * only a toast appears and the dialog stays open.
     */
    private fun onPermissionResult(result: Boolean) {
        if (result) {
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            intent.type = "image/*"
            // The subject format takes socialText plus two values from k0_2, and the link format
            // below takes a third.
            val subject = getString(
                R.string.share_milestone_subject,
                socialText,
                k0_2.j(mContext),
                k0_2.i(mContext)
            )
            val link = getString(
                R.string.share_milestone_subject_link,
                k0_2.h(mContext)
            )
            val shareBean: ShareEntity = ShareEntity.createNewInstance(
                getString(R.string.share_milestone), subject, link, null
            )
            // parentFragment is required, so this dialog must be shown from inside another
            // fragment; the panel opens through the parent fragment manager before this dialog
            // closes.
            ShareHelper.showSharePanel(parentFragmentManager, parentFragment!!, shareBean, null)
            dismiss()
        } else {
            Toast.makeText(mContext, "Permission denied!", Toast.LENGTH_SHORT).show()
        }
    }
    /**
     * 设置取消监听事件
     */
    fun setOnCancelListener(listener: OnCancelListener?) {
        // Held only in memory, so a recreated dialog has no listener until this is called again.
        mOnCancelListener = listener
    }

    interface OnCancelListener {
        fun onCancel()
    }
}
