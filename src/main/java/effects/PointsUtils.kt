/*
 * Shared static helpers. They keep reactive-stream request counters with saturating atomic
 * updates, make read-only copies of collections, and resolve theme attributes and colors. They
 * also read MediaFormat numbers, compute a weekly points balance, wait on futures, hash the app
 * signature and build analytics properties. The class itself only has two empty hooks, and all the
 * logic sits in the companion as @JvmStatic functions. calculateBalance is the only heavy routine:
 * it walks one week of tracker items and writes changes back into the User passed to it.
 */
package effects

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.MediaFormat
import android.os.Build
import android.util.Base64
import android.util.SparseArray
import android.util.TypedValue
import app.analytics2.AttributeEvent
import app.analytics2.DevicesSynced
import app.analytics2.ShowGlp1Banner
import app.analytics2.WeightGoalReached
import app.db.dao.ProgressDao
import app.util.AppUtils
import com.evdanor.itb.common.db.entities.TrackerItem
import com.evdanor.itb.common.db.enums.DiaryEntryType as TrackerType
import com.evdanor.itb.common.db.entities.User
import com.evdanor.itb.common.db.enums.ActivityAllowance
import com.evdanor.itb.common.db.enums.ExtraAllowanceType
import com.evdanor.itb.common.db.enums.MealPlan2
import com.evdanor.itb.common.db.enums.StepTrackingType
import com.evdanor.itb.common.entities.Balance
import com.evdanor.itb.common.utils.NutritionHelper
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Collections
import java.util.concurrent.Future
import java.util.concurrent.atomic.AtomicLong
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import org.joda.time.DateTime
import org.joda.time.Days

/**
 * Abstract base whose only instance members are two empty overridable hooks; subclasses override
 * whichever they need and inherit no state.
 */
abstract class PointsUtils {

  open fun onRelease() {}

  open fun onReset() {}

  companion object {

    /**
     * Adds n to a request counter in a compare-and-set loop, rereading and retrying when another
     * thread changed the value in between. Long.MAX_VALUE means unbounded and is left as is.
     */
    @JvmStatic
    fun addSaturated(
      requested: AtomicLong,
      n: Long,
    ) {
      while (true) {
        val current = requested.get()
        if (current == Long.MAX_VALUE) {
          break
        }
        // For example, current 10 and n 5 give 15, while Long.MAX_VALUE - 2 plus 5 saturates to
        // Long.MAX_VALUE.
        val next = current.saturatedAdd(n)
        if (requested.compareAndSet(current, next)) {
          break
        }
      }
    }

    // An overflowing sum is capped at Long.MAX_VALUE.
    @JvmStatic
    fun Long.saturatedAdd(b: Long): Long {
      // Any negative sum returns Long.MAX_VALUE, not only an overflow, so the cap is only
      // meaningful for non-negative operands: Long.MAX_VALUE - 1 plus 3 wraps negative and becomes
      // Long.MAX_VALUE.
      val naiveSum = this + b
      return if (naiveSum < 0L) Long.MAX_VALUE else naiveSum
    }

    /**
     * Sizes 0 and 1 get compact immutable lists; larger lists are copied before wrapping, so later
     * edits to the source ArrayList do not show through.
     */
    @JvmStatic
    fun <T> ArrayList<T>.toReadOnlyList(): List<T> {
      return when (size) {
        0 -> emptyList()
        1 -> listOf(first())
        else -> Collections.unmodifiableList(ArrayList(this))
      }
    }

    @JvmStatic
    fun <K, V> Map<K, V>.toReadOnlyMap(): Map<K, V> {
      // Same scheme as toReadOnlyList: empty and single-entry maps get compact immutable forms,
      // and larger maps are copied into a LinkedHashMap so the source's iteration order is kept.
      if (isEmpty()) return emptyMap()
      if (size == 1) {
        val firstEntry = entries.iterator().next()
        return Collections.singletonMap(firstEntry.key, firstEntry.value)
      }
      return Collections.unmodifiableMap(LinkedHashMap(this))
    }

    @JvmStatic
    fun Context.resolveBoolean(
      attr: Int,
      default: Boolean,
    ): Boolean {
      // Index 0 in the TypedArray is the single requested attribute; recycle runs in finally even
      // when the read throws.
      val styledAttrs = theme.obtainStyledAttributes(intArrayOf(attr))
      try {
        return styledAttrs.getBoolean(0, default)
      } finally {
        styledAttrs.recycle()
      }
    }

    @JvmStatic
    fun Context.resolveColor(
      attr: Int,
      default: Int,
    ): Int {
      val styledAttrs = theme.obtainStyledAttributes(intArrayOf(attr))
      try {
        return styledAttrs.getColor(0, default)
      } finally {
        styledAttrs.recycle()
      }
    }

    /**
     * An unset attribute returns default. A plain color value is wrapped by buildColorStateList to
     * gain a dimmed disabled state, and any other value is loaded as a ColorStateList resource,
     * falling back to default when that yields null.
     */
    @JvmStatic
    fun Context.resolveColorStateList(
      attr: Int,
      default: ColorStateList?,
    ): ColorStateList? {
      val styledAttrs = theme.obtainStyledAttributes(intArrayOf(attr))
      try {
        val value: TypedValue = styledAttrs.peekValue(0) ?: return default
        return if (value.type in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT) {
          buildColorStateList(value.data, this)
        } else {
          styledAttrs.getColorStateList(0) ?: default
        }
      } finally {
        styledAttrs.recycle()
      }
    }

    @JvmStatic
    fun resolveDrawable(
      attr: Int,
      context: Context,
    ): Drawable? {
      // Returns null when the theme does not define the attribute.
      val styledAttrs = context.theme.obtainStyledAttributes(intArrayOf(attr))
      try {
        return styledAttrs.getDrawable(0)
      } finally {
        styledAttrs.recycle()
      }
    }

    /**
     * A color of 0 is replaced by the theme's textColorPrimary. The disabled spec is listed first
     * because ColorStateList uses the first matching spec, and the empty spec matches every other
     * state. For example, opaque alpha 255 becomes 102 when disabled.
     */
    @JvmStatic
    fun buildColorStateList(
      color: Int,
      context: Context,
    ): ColorStateList {
      val foreground =
        context.resolveColor(
            android.R.attr.textColorPrimary,
            0,
        )
      val color = if (color == 0) foreground else color
      // A negated state id matches views where that state is absent.
      val disabledState = intArrayOf(-android.R.attr.state_enabled)
      val enabledState = intArrayOf()
      val stateList =
          arrayOf(
              disabledState,
              enabledState,
          )
      val colorList =
          intArrayOf(
              withAlpha(0.4f, color),
              color,
          )
      return ColorStateList(stateList, colorList)
    }

    @JvmStatic
    fun withAlpha(alpha: Float, color: Int): Int {
      // Scales the existing alpha instead of replacing it: 0.4 with alpha 255 gives 102, and with
      // alpha 128 gives 51 (51.2 rounded).
      val a = (alpha * Color.alpha(color)).roundToInt()
      val r = Color.red(color)
      val g = Color.green(color)
      val b = Color.blue(color)
      return Color.argb(a, r, g, b)
    }

    @JvmStatic
    fun Int.isDarkColor(): Boolean {
      val rgb: Int = this
      // Weighted luma on 0–255; the color counts as dark when luma is at most 127.5. White gives
      // 255 and is not dark, pure red gives about 76 and is dark. Alpha is ignored.
      val colorRGB =
          (0.299 * Color.red(rgb) +
                  0.587 * Color.green(rgb) +
                  0.114 * Color.blue(rgb))
      return 1.0 - colorRGB / 255.0 >= 0.5
    }

    @JvmStatic
    fun MediaFormat.getNumber(key: String): Number? =
        if (!containsKey(key)) {
          null
        } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
          getNumber(key)
        } else {
          runCatching { getInteger(key) }
              .recoverCatching { getFloat(key) }
              .getOrNull()
        }

    @JvmStatic
    fun Double.roundForPlan(user: User): Double {
      // CALORIE_COMMAND always rounds to a whole number, other plans round only when the user has
      // decimals off, and KEEPING_KETO never rounds, even for CALORIE_COMMAND users.
      val roundToInt = user.lossPlan == MealPlan2.CALORIE_COMMAND
      return if ((roundToInt || !user.isUseDecimals) && user.lossPlan != MealPlan2.KEEPING_KETO) {
        NutritionHelper.roundToScale(this, 0).toInt().toDouble()
      } else {
        this
      }
    }

    /**
     * Walks the seven days of the week that contains time, starting at the user's week start day.
     * For each day it sums points by tracker type, picks the activity source and computes the
     * points eaten over the allowance. It then splits that overage between the weekly and activity
     * pools and records today's figures. After the loop it builds the Balance. The passed user is
     * modified: recentWeight, lossPlan and possibly carbsAllowancePercent stay changed afterwards.
     * planUser supplies the plan used for rounding.
     */
    @JvmStatic
    fun calculateBalance(
      time: DateTime,
      user: User,
      planUser: User,
      progressDao: ProgressDao,
      trackerItems: SparseArray<out List<TrackerItem>>,
    ): Balance {
      val balance = Balance()
      val weekStart = AppUtils.adjustToWeekday(time, user.weekStartDay)
      val weeklyAllowance = user.weeklyAllowance
      balance.dailyAllowance = user.dailyAllowance
      val lossPlan = planUser.lossPlan
      // Together with the lossPlan assignment in the loop, this makes the allowance computed for
      // user follow planUser's plan.
      if (user.lossPlan != lossPlan) {
        user.carbsAllowancePercent = planUser.carbsAllowancePercent
      }
      var weeklyRemaining = weeklyAllowance
      // Set once the day equal to [time] has been processed.
      var reachedToday = false
      var todayActivityUsed = 0.0
      var todayWeeklyUsed = 0.0
      var activityRemaining = 0.0
      var todayActivityEarned = 0.0
      var activityEarned = 0.0
      var overConsumed = 0.0
      var activityUsed = 0.0
      var carryOver = 0.0
      for (day in 0 until 7) {
        // Unused daily points carried over, at most 4 per day.
        var carryOverDay = 4.0
        val date = weekStart.plusDays(day)
        // Items are keyed by day of year; a day with no entry counts as empty.
        val items = trackerItems.get(date.dayOfYear) ?: ArrayList()
        var dailyAllowance = balance.dailyAllowance
        // An automatic allowance is recomputed per day from the weight logged by that day's last
        // millisecond, or from the start weight when no progress record exists.
        if (!user.isManualAllowance) {
          val progress = progressDao.getProgressAt(date.millisOfDay().withMaximumValue(), user.id)
          if (progress != null) {
            user.recentWeight = progress.weightLbs
          } else {
            user.recentWeight = user.startWeightLbs
          }
          user.lossPlan = lossPlan
          dailyAllowance = NutritionHelper.getDailyAllowance(user)
        }
        // A zero whole-day gap marks the day of time; its allowance becomes the reported daily
        // allowance.
        if (Days.daysBetween(date, time).days == 0) {
          balance.dailyAllowance = dailyAllowance
        }
        var carbs = 0.0
        var calories = 0.0
        var mealPoints = 0.0
        var fat = 0.0
        var fitbitPoints = 0.0
        var activityPoints = 0.0
        var weeklyRedeemed = 0.0
        var activityRedeemed = 0.0
        var protein = 0.0
        var healthKitPoints = 0.0
        // Each item adds its rounded points to its type's total. Nutrients are summed for every
        // item, including types with no points bucket.
        for (item in items) {
          when (item.trackerType) {
            TrackerType.BREAKFAST,
            TrackerType.LUNCH,
            TrackerType.DINNER,
            TrackerType.SNACK -> mealPoints = item.points.roundForPlan(planUser) + mealPoints
            TrackerType.ACTIVITY -> activityPoints = item.points.roundForPlan(planUser) + activityPoints
            TrackerType.FITBIT -> fitbitPoints = item.points.roundForPlan(planUser) + fitbitPoints
            TrackerType.HEALTHKIT -> healthKitPoints = item.points.roundForPlan(planUser) + healthKitPoints
            TrackerType.REDEEMWEEKLY -> weeklyRedeemed = item.points.roundForPlan(planUser) + weeklyRedeemed
            TrackerType.REDEEMACTIVITY -> activityRedeemed = item.points.roundForPlan(planUser) + activityRedeemed
            else -> {}
          }
          calories += item.calories
          fat += item.fat
          carbs += item.carbs
          protein += item.protein
        }
        val isConnectedFitbit = user.isConnectedFitbit
        val dayActivity: Double
        // With both devices connected, stepTracking picks HealthKit or Fitbit. With one device,
        // its points are used. With neither, the larger of the two device totals is used. Manual
        // ACTIVITY points are always added.
        if (isConnectedFitbit && user.isConnectedHealthKit) {
          if (user.stepTracking != StepTrackingType.HEALTH_KIT) {
            dayActivity = activityPoints + fitbitPoints
          } else {
            dayActivity = activityPoints + healthKitPoints
          }
        } else if (!user.isConnectedHealthKit) {
          if (isConnectedFitbit) {
            dayActivity = activityPoints + fitbitPoints
          } else {
            dayActivity = max(fitbitPoints, healthKitPoints) + activityPoints
          }
        } else {
          dayActivity = activityPoints + healthKitPoints
        }
        // For example, allowance 23 and meals 27 give a day balance of -4, so the overage is 4.
        val dayBalance = (dailyAllowance - mealPoints).roundForPlan(planUser)
        // Points eaten beyond the daily allowance; later reused as the weekly points spent.
        var overage: Double
        if (dayBalance < 0.0) {
          overage = abs(dayBalance)
        } else {
          overage = 0.0
        }
        overConsumed = overage.roundForPlan(planUser) + overConsumed
        activityEarned = dayActivity.roundForPlan(planUser) + activityEarned
        val activityAllowanceMethod = user.atyAllowanceMethod
        // USE_DAILY replaces the running sum with this day's activity, so activityEarned holds
        // only the current day from here on.
        if (activityAllowanceMethod == ActivityAllowance.USE_DAILY) {
          activityEarned = dayActivity.roundForPlan(planUser)
        }
        val extraAllowanceOrder = user.extraAllowanceOrder
        // Non-MANUAL orders assign redemptions from the overage, replacing the tracked
        // REDEEMWEEKLY or REDEEMACTIVITY totals wherever they assign. Under MANUAL the tracked
        // weekly redemption is taken as the weekly spend.
        if (extraAllowanceOrder != ExtraAllowanceType.MANUAL) {
          val allowanceMethod = user.atyAllowanceMethod
          if (allowanceMethod == ActivityAllowance.NOT_USED) {
            weeklyRedeemed = min(overage, weeklyRemaining)
            if (!(overage > weeklyRemaining)) {
              overage = weeklyRedeemed
            }
          } else {
            if (allowanceMethod == ActivityAllowance.USE_DAILY) {
              // For example, overage 6 with 4 activity earned today redeems 4 from activity and 2
              // from weekly.
              activityRedeemed = min(overage, activityEarned)
              if (overage > activityEarned) {
                weeklyRedeemed = overage - activityEarned
              }
            } else if (extraAllowanceOrder != ExtraAllowanceType.USE_ACTIVITY_FIRST) {
              if (extraAllowanceOrder == ExtraAllowanceType.USE_WEEKLY_FIRST) {
                weeklyRedeemed = min(overage, weeklyRemaining)
                if (overage > weeklyRemaining) {
                  activityRedeemed = overage - weeklyRemaining
                }
              }
            } else {
              // Only activity not yet spent this week is available: earned 10, used 7 and overage
              // 5 give activity 3 and weekly 2.
              activityRedeemed = min(overage, activityEarned - activityUsed)
              if (overage > activityEarned - activityUsed) {
                weeklyRedeemed = overage - (activityEarned - activityUsed)
              }
            }
            // The weekly share becomes overage, which is what is later subtracted from
            // weeklyRemaining.
            overage = weeklyRedeemed
          }
        } else {
          overage = weeklyRedeemed
        }
        val consumed = mealPoints.roundForPlan(planUser)
        // Snapshot of today's figures; reachedToday is set here, so today itself adds no
        // carry-over.
        if (Days.daysBetween(date, time).days == 0) {
          balance.dailyConsumed = consumed
          todayActivityEarned = dayActivity.roundForPlan(planUser)
          todayActivityUsed = activityRedeemed.roundForPlan(planUser)
          todayWeeklyUsed = overage.roundForPlan(planUser)
          balance.caloriesConsumed = calories
          balance.fatConsumed = fat
          balance.carbsConsumed = carbs
          balance.proteinsConsumed = protein
          reachedToday = true
        }
        // Each earlier day carries over its leftover, at most 4 and never negative: allowance 23
        // with 21 eaten gives 2, and 25 eaten gives 0.
        val leftover = dailyAllowance - consumed
        if (!(leftover >= 4.0)) {
          carryOverDay = max(0.0, leftover)
        }
        if (!reachedToday) {
          carryOver += carryOverDay
        }
        overage.roundForPlan(planUser)
        // Running weekly totals, accumulated for every day of the week, including days after
        // today.
        activityUsed = activityRedeemed.roundForPlan(planUser) + activityUsed
        weeklyRemaining -= overage.roundForPlan(planUser)
        activityRemaining = (dayActivity - activityRedeemed).roundForPlan(planUser) + activityRemaining
      }
      val extraAllowanceOrder = user.extraAllowanceOrder
      if (extraAllowanceOrder == ExtraAllowanceType.MANUAL) {
        // Under MANUAL, points redeemed today are added to today's allowance, so redemptions raise
        // what can be eaten.
        balance.dailyAllowance = todayActivityUsed + todayWeeklyUsed + balance.dailyAllowance
      }
      balance.weeklyRemaining = weeklyRemaining
      balance.activityRemaining = activityRemaining
      val activityAllowanceMethod = user.atyAllowanceMethod
      // USE_DAILY reports only today's activity, not the week's.
      if (activityAllowanceMethod == ActivityAllowance.USE_DAILY) {
        balance.activityRemaining = todayActivityEarned - todayActivityUsed
      }
      balance.activityEarned = activityEarned
      if (activityAllowanceMethod == ActivityAllowance.USE_DAILY) {
        balance.activityEarned = todayActivityEarned
      }
      balance.caloriesAllowance = user.caloriesAllowance
      // Non-calorie plans not on MANUAL recompute both pools from week totals. For example, with
      // USE_WEEKLY_FIRST, overConsumed 40 and weekly 35 gives weekly 0 and takes 5 from activity.
      if (!user.lossPlan.isCaloriesAble()) {
        val allowanceMethod = user.atyAllowanceMethod
        if (user.extraAllowanceOrder == ExtraAllowanceType.MANUAL) {
          // Under MANUAL the pools keep what the days' tracked redemptions left of them.
        } else if (allowanceMethod == ActivityAllowance.USE_DAILY) {
          balance.weeklyRemaining = weeklyAllowance - (overConsumed - activityUsed)
          balance.activityRemaining = todayActivityEarned - todayActivityUsed
        } else if (allowanceMethod == ActivityAllowance.NOT_USED) {
          balance.weeklyRemaining = weeklyAllowance - (overConsumed - 0.0)
          balance.activityRemaining = activityEarned - 0.0
        } else {
          val allowanceOrder = user.extraAllowanceOrder
          if (allowanceOrder == ExtraAllowanceType.USE_WEEKLY_FIRST) {
            val fromWeekly = min(overConsumed, weeklyAllowance)
            val fromActivity = if (overConsumed > weeklyAllowance) overConsumed - fromWeekly else 0.0
            balance.weeklyRemaining = weeklyAllowance - fromWeekly
            balance.activityRemaining = activityEarned - fromActivity
          } else if (allowanceOrder == ExtraAllowanceType.USE_ACTIVITY_FIRST) {
            val fromActivity = min(overConsumed, activityEarned)
            balance.weeklyRemaining =
                weeklyAllowance - (if (overConsumed > activityEarned) overConsumed - fromActivity else 0.0)
            balance.activityRemaining = activityEarned - fromActivity
          }
        }
        // A negative activity balance is taken from the weekly points.
        val activityLeft = balance.activityRemaining
        // A negative activity pool is taken from the weekly pool: activity -3 with weekly 10 gives
        // activity 0 and weekly 7.
        if (activityLeft < 0.0) {
          balance.weeklyRemaining -= abs(activityLeft)
          balance.activityRemaining = 0.0
        }
        // Carry-over from earlier days is added only for BETTER_BALANCE with carry-over enabled;
        // the plan checked is planUser's.
        if (lossPlan == MealPlan2.BETTER_BALANCE && user.isCarryOver) {
          balance.weeklyRemaining += carryOver
        }
      } else {
        // On calorie plans, today's activity is reported as earned and is added directly to the
        // daily allowance.
        balance.activityEarned = todayActivityEarned
        balance.dailyAllowance += todayActivityEarned
      }
      if (!user.lossPlan.isCaloriesAble()) {
        if (user.extraAllowanceOrder != ExtraAllowanceType.MANUAL) {
          // The remaining daily points are clamped at 0 on non-calorie plans not on MANUAL;
          // elsewhere they may go negative.
          balance.dailyRemaining = max(balance.dailyAllowance - balance.dailyConsumed, 0.0)
        } else {
          balance.dailyRemaining = balance.dailyAllowance - balance.dailyConsumed
        }
      } else {
        balance.dailyRemaining = balance.dailyAllowance - balance.dailyConsumed
        if (user.lossPlan == MealPlan2.KEEPING_KETO) {
          // For example, allowance 20 with carbsAllowancePercent 5 gives 20 × 4 × 100 / 5 = 1600.
          balance.caloriesAllowance = balance.dailyAllowance * 4.0 * 100.0 / user.carbsAllowancePercent
        }
      }
      return balance
    }

    @JvmStatic
    fun <T> Future<T>.getUninterruptibly(): T {
      // Keeps waiting after each interrupt and restores the thread's interrupt flag once get
      // returns or throws. Execution and cancellation exceptions still propagate.
      var interrupted = false
      try {
        while (true) {
          try {
            return get()
          } catch (e: InterruptedException) {
            interrupted = true
          }
        }
      } finally {
        if (interrupted) {
          Thread.currentThread().interrupt()
        }
      }
    }

    @JvmStatic
    fun subtractRequested(
      requested: AtomicLong,
      n: Long,
    ) {
      // Compare-and-set loop like addSaturated; Long.MAX_VALUE stays unbounded. For example, r 5
      // and n 3 give 2.
      while (true) {
        val r = requested.get()
        if (r == Long.MAX_VALUE) {
          break
        }
        var u = r - n
        // Producing more than was requested is passed to RxJavaPlugins.onError, and
        // the count is clamped to 0 instead of going negative.
        if (u < 0) {
          io.reactivex.plugins.RxJavaPlugins.onError(
              IllegalStateException("More produced than requested: $u"),
          )
          u = 0L
        }
        if (requested.compareAndSet(r, u)) {
          break
        }
      }
    }

    /**
     * Returns the Base64 SHA1 digests of the app's signing signatures, joined with ':'. digest()
     * resets the shared MessageDigest, so each signature is hashed on its own. Base64.DEFAULT ends
     * each part with a newline. An empty string is returned when the package or algorithm lookup
     * fails.
     */
    @JvmStatic
    fun Context.getAppSignatureHash(): String {
      try {
        val packageName = packageName
        val info =
          this.packageManager.getPackageInfo(
            packageName,
            PackageManager.GET_SIGNATURES,
          )
        val sig = info.signatures
        val strBuffer = StringBuilder()
        val hash = "SHA1"
        val messageDigest = MessageDigest.getInstance(hash)
        for (signature in sig!!) {
          messageDigest.update(signature.toByteArray())
          strBuffer.append(Base64.encodeToString(messageDigest.digest(), Base64.DEFAULT))
          strBuffer.append(":")
        }
        if (strBuffer.isNotEmpty()) {
          strBuffer.setLength(strBuffer.length - 1) // remove last ':'
        }
        return strBuffer.toString()
      } catch (e: PackageManager.NameNotFoundException) {

      } catch (e: NoSuchAlgorithmException) {
      }
      return ""
    }

    /**
     * Maps each supported event to a single-property map; the devices list may be empty, and any
     * other event type throws.
     */
    @JvmStatic
    fun trackingProperties(event: AttributeEvent): Map<String, Any?> =
        when (event) {
          is WeightGoalReached -> mapOf("Weight Loss Goal Reached" to event.reached)
          is DevicesSynced -> {
            val devices = ArrayList<String>()
            if (event.isFitbitConnected) {
              devices.add("FitBit")
            }
            if (event.isHealthKitConnected) {
              devices.add("Health Connect")
            }
            mapOf("Devices Synced" to devices)
          }
          is ShowGlp1Banner -> mapOf("Show GLP1 Banner" to event.show)
          else -> throw NoWhenBranchMatchedException()
        }
  }

}
