package com.evdanor.itb.widget

import android.annotation.TargetApi
import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import androidx.core.view.ViewCompat
import com.evdanor.itb.common.db.enums.MealPlan2
import com.evdanor.itb.common.utils.AppDefaults
import com.evdanor.itb.common.utils.DisplayUtils
import de.hdodenhof.circleimageview.CircleImageView
import app.imageloader.ImageLoader

/**
 * Used to show user avatar and loss plan with elevation
 */
open class UserAvatarView : RelativeLayout {
    // Avatar loss plan
    private lateinit var mPlanView: CircleImageView
    // Avatar image
    private lateinit var mAvatarView: CircleImageView

    private var mElevation = 0

    // Avatar diameter
    private var mDiameter = 0
    private var mDefaultDiameter = 0

    // Avatar image diameter
    private var mAvatarDiameter = 0

    private var mDefaultElevation = 0
    private var mPaddingIfHasElevation = 0
    private var mDefaultPaddingIfHasElevation = 0

    // Avatar loss plan icon diameter
    private var mPlanIconDiameter = 0
    private val imageLoader: Lazy<ImageLoader> = org.koin.java.KoinJavaComponent.inject(ImageLoader::class.java)

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    /**
     * The four-argument super constructor exists only from API 21.
     */
    @TargetApi(21)
    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context, attrs)
    }

    /**
     * init attributes
     */
    private fun init(context: Context, attrs: AttributeSet?) {
        inflate(context, R.layout.layout_new_user_avatar, this)
        mAvatarView = findViewById<CircleImageView>(R.id.iv_avatar)!!
        mPlanView = findViewById<CircleImageView>(R.id.iv_plan)!!

        // DisplayUtils.dpToPx get pixel value by a dp value
        mDefaultElevation = DisplayUtils.dpToPx(4, context)
        // Defaults must be set before initAttrs, which uses them as fallbacks. initView in turn
        // needs the sizes initAttrs computes.
        mDefaultDiameter = DisplayUtils.dpToPx(56, context)
        mDefaultPaddingIfHasElevation = DisplayUtils.dpToPx(5, context)
        initAttrs(context, attrs)
        initView()
    }

    /**
     * init layout attributes
     * ua_* is defined in attrs.xml
     */
    private fun initAttrs(context: Context, attrs: AttributeSet?) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.UserAvatarView)
        // set elevation
        if (a.getBoolean(R.styleable.UserAvatarView_ua_needElevation, false)) {
            // Elevation comes only from ua_elevation when ua_needElevation is true, and the
            // fractional pixels are dropped.
            mElevation = a.getDimension(R.styleable.UserAvatarView_ua_elevation, mDefaultElevation.toFloat()).toInt()
        } else {
            mElevation = 0
        }
        // if has elevation, we will add some padding
        mPaddingIfHasElevation = if (mElevation > 0) mDefaultPaddingIfHasElevation else 0
        // set avatar diameter
        mDiameter = a.getDimension(R.styleable.UserAvatarView_ua_diameter, mDefaultDiameter.toFloat()).toInt()
        // remove padding
        mAvatarDiameter = mDiameter - mPaddingIfHasElevation * 2

        // calculate loss plan icon diameter
        val type = a.getInt(R.styleable.UserAvatarView_ua_planIconType, 0)
        // Integer division comes before the multiply. For example, diameter 56dp at density 3 with
        // elevation gives 168 - 2*15 = 138. Type 0 gives 138 / 7 * 3 = 57, not 59, and type 1
        // gives 138 / 10 * 3 = 39.
        if (type == 0) {
            // original icon diameter is 3/7 of avatar diameter
            mPlanIconDiameter = mAvatarDiameter / 7 * 3
        } else {
            // original icon diameter is 3/10 of avatar diameter
            mPlanIconDiameter = mAvatarDiameter / 10 * 3
        }
        a.recycle()
    }

    private fun initView() {
        // set elevation
        if (mElevation > 0) {
            ViewCompat.setElevation(mAvatarView, mElevation.toFloat())
            ViewCompat.setElevation(mPlanView, mElevation.toFloat())
        }
        // set user avatar layout diameter
        var params = LayoutParams(mAvatarDiameter, mAvatarDiameter)
        params.setMargins(mPaddingIfHasElevation, mPaddingIfHasElevation, 0, 0)
        mAvatarView.layoutParams = params

        // set loss plan icon layout diameter
        params = LayoutParams(mPlanIconDiameter, mPlanIconDiameter)
        // position loss plan icon layout in ontained avatar layout
        params.setMargins(
            mDiameter - mPaddingIfHasElevation - mPlanIconDiameter,
            mDiameter - mPaddingIfHasElevation - mPlanIconDiameter, 0, 0
        )
        mPlanView.layoutParams = params
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Children are measured with the parent's specs first. Then the view itself is forced to
        // an mDiameter square whatever the layout width and height ask for.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // set custom diameter
        setMeasuredDimension(mDiameter, mDiameter)
    }

    /**
     * Set avatar url and loss plan
     */
    fun setUserInfo(context: Context, avatarUrl: String?, mealPlan: MealPlan2?) {
        // The first read of imageLoader.value resolves the lazy loader, and construction never
        // touches it.
        imageLoader.value.loadResource(
            context,
            AppDefaults.defaultConfig[mealPlan] ?: 0,
            mPlanView)
        imageLoader.value.loadAvatar(
            context,
            avatarUrl,
            mAvatarView
        )
    }
}
