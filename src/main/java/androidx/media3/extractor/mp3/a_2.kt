/*
 * Implements RxJava mapping, combining and consuming callbacks in one class, with the constructor
 * code b fixing which branch each callback runs. The one-argument apply covers several tasks:
 * error fallbacks, keeping one progress entry per run of equal days, wrapping or unwrapping weight
 * milestones, and merging duplicate contacts. The two-argument apply pairs a progress entry with a
 * tracker item, or sums numeric fields into the copy returned by copy(). accept logs throwables,
 * and for click errors it also shows a short toast. Because b is set once at construction, a given
 * instance always takes the same branch of each callback.
 */
package androidx.media3.extractor.mp3

import io.reactivex.Flowable as RxFlowable

import com.evdanor.itb.business.bean.ActivityCompat
import com.evdanor.itb.business.bean.DeluxeWeight
import com.evdanor.itb.business.bean.FoodCompat
import com.evdanor.itb.business.bean.ProgressCompat
import com.evdanor.itb.common.db.entities.Progress
import com.evdanor.itb.common.db.entities.SpoonacularRecipe
import com.evdanor.itb.common.db.entities.TrackerItem
import com.evdanor.itb.common.entities.ContactUser
import com.evdanor.itb.common.utils.DateUtils
import com.google.common.base.Strings

import logging.Logger2

import io.reactivex.functions.BiFunction as Combiner
import io.reactivex.functions.Function as Mapper
import io.reactivex.functions.Consumer as Receiver
import android.text.TextUtils
import android.widget.Toast
import com.evdanor.itrackbitesplus.ITBApplication

import io.reactivex.internal.functions.ObjectHelper as NavigationHolder

import io.reactivex.internal.operators.flowable.FlowableJust

import java.util.ArrayList
import java.util.Collections

/**
 * Shared callback implementation; [b] selects which behaviour each callback performs.
 */
class a_2(@JvmField val b: Int) : Mapper<Any?, Any?>, Combiner<Any?, Any?, Any>, Receiver<Any?> {
    /**
     * Codes not listed here fall to else, which casts t to Throwable and returns an empty list; a
     * t of another type throws ClassCastException at that cast.
     */
    override fun apply(t: Any): Any? {
        when (b) {
            // Logs the error and resumes with a Flowable that emits a single empty list.
            5 -> {
                val error = t as Throwable
                Logger2.tag("ProgressRepository").log("onErrorResumeNext: $error")
                val list = Collections.emptyList<Throwable>()
                val bufferSize = RxFlowable.bufferSize()
                NavigationHolder.requireNonNull(list, "item is null")
                return FlowableJust(list)
            }
            // Keeps the first element and each element whose formatted day differs from the
            // element just before it. Consecutive entries on the same day therefore collapse to
            // the first; days A, A, B, A give A, B, A.
            6 -> {
                val list = t as MutableList<Progress?>
                val arrayList = ArrayList<Progress?>()
                for (i in list.indices) {
                    if (i == 0) {
                        arrayList.add(list[i])
                    } else {
                        // Compares only the month, day and year text, so the time of day is
                        // ignored; both this entry and the previous one are dereferenced with !!.
                        val format2 = DateUtils.format(list[i]!!.trackerDate, "MMM dd, yyyy")
                        val format22 = DateUtils.format(list[i - 1]!!.trackerDate, "MMM dd, yyyy")
                        if (format2 != format22) {
                            arrayList.add(list[i])
                        }
                    }
                }
                return arrayList
            }
            // Wraps the milestone list in a new DeluxeWeight, and code 11 reads back its
            // simplified property.
            10 -> {
                val list3 = t as MutableList<ProgressCompat>
                val deluxeWeight = DeluxeWeight()
                deluxeWeight.withMilestones = list3
                return deluxeWeight
            }
            11 -> {
                val deluxeWeight2 = t as DeluxeWeight
                return deluxeWeight2.simplified
            }
            12 -> {
                // Merges contacts that contains and indexOf treat as equal, that is ContactUser
                // equality, into the first occurrence; first occurrences keep their input order.
                val list4 = t as MutableList<ContactUser>
                val arrayList2 = ArrayList<ContactUser>()
                for (contactUser in list4) {
                    if (arrayList2.contains(contactUser)) {
                        val indexOf = arrayList2.indexOf(contactUser)
                        val contactUser2 = arrayList2[indexOf]
                        // These flags only go from false to true, so a later duplicate never
                        // clears a true value.
                        if (!contactUser2.isFollowed) {
                            contactUser2.isFollowed = contactUser.isFollowed
                        }
                        if (!contactUser2.isJoined) {
                            contactUser2.isJoined = contactUser.isJoined
                        }
                        // For a duplicate with isItbUser set, its userId is appended with commas.
                        // The joined userId grows as 7 then 7,9, and the same userId also goes
                        // onto the unfollowed and unjoined lists when those flags are false.
                        if (contactUser.isItbUser) {
                            contactUser2.isItbUser = true
                            if (!contactUser.isFollowed) {
                                if (Strings.isNullOrEmpty(contactUser2.userIdsOfUnfollowed)) {
                                    contactUser2.userIdsOfUnfollowed = contactUser.userId
                                } else {
                                    val userIdsOfUnfollowed = contactUser2.userIdsOfUnfollowed
                                    contactUser2.userIdsOfUnfollowed = userIdsOfUnfollowed + "," + contactUser.userId
                                }
                            }
                            if (!contactUser.isJoined) {
                                if (Strings.isNullOrEmpty(contactUser2.userIdsOfUnJoined)) {
                                    contactUser2.userIdsOfUnJoined = contactUser.userId
                                } else {
                                    val userIdsOfUnJoined = contactUser2.userIdsOfUnJoined
                                    contactUser2.userIdsOfUnJoined = userIdsOfUnJoined + "," + contactUser.userId
                                }
                            }
                            if (Strings.isNullOrEmpty(contactUser2.userId)) {
                                contactUser2.userId = contactUser.userId
                            } else {
                                val userId = contactUser2.userId
                                contactUser2.userId = userId + "," + contactUser.userId
                            }
                        }
                        // Non-empty phone numbers of duplicates are joined with commas, and an
                        // empty stored number is replaced rather than extended.
                        if (!Strings.isNullOrEmpty(contactUser.localPhone)) {
                            val localPhone = contactUser2.localPhone
                            contactUser2.localPhone = if (Strings.isNullOrEmpty(localPhone)) contactUser.localPhone else localPhone + "," + contactUser.localPhone
                        }
                        arrayList2[indexOf] = contactUser2
                    } else {
                        // A first occurrence seeds its unfollowed and unjoined lists with its own
                        // userId, so later duplicates append after it.
                        val isItbUser = contactUser.isItbUser
                        if (isItbUser && !contactUser.isFollowed) {
                            contactUser.userIdsOfUnfollowed = contactUser.userId
                        }
                        if (isItbUser && !contactUser.isJoined) {
                            contactUser.userIdsOfUnJoined = contactUser.userId
                        }
                        arrayList2.add(contactUser)
                    }
                }
                return arrayList2
            }
            // On error this falls back to a new SpoonacularRecipe without inspecting the
            // throwable.
            13 -> {
                val error2 = t as Throwable
                return SpoonacularRecipe()
            }
            else -> {
                val error3 = t as Throwable
                return emptyList<Any?>()
            }
        }
    }

    /**
     * Codes other than 4, 7 and 8 go to else, which treats both inputs as ActivityCompat.
     */
    override fun apply(t1: Any, t2: Any): Any {
        when (b) {
            4 -> {
                val progress = t1 as Progress?
                val trackerItem = t2 as TrackerItem?
                return Pair(progress, trackerItem)
            }
            // Adds the second weight onto the copy of the first; weights 150 and 2 give 152.
            7 -> {
                val progressCompat = t1 as ProgressCompat
                val progressCompat2 = t2 as ProgressCompat
                val copy = progressCompat.copy()
                copy.weightLbs += progressCompat2.weightLbs
                return copy
            }
            // Each meal's points and the total are summed separately; the total is not recomputed
            // from the meals.
            8 -> {
                val foodCompat = t1 as FoodCompat
                val foodCompat2 = t2 as FoodCompat
                val copy = foodCompat.copy()
                copy.breakfastPoints += foodCompat2.breakfastPoints
                copy.lunchPoints += foodCompat2.lunchPoints
                copy.dinnerPoints += foodCompat2.dinnerPoints
                copy.snackPoints += foodCompat2.snackPoints
                copy.totalPoints += foodCompat2.totalPoints
                return copy
            }
            else -> {
                // Sums points and steps separately; 3 points with 1000 steps plus 2 points with
                // 500 steps give 5 and 1500.
                val activityCompat = t1 as ActivityCompat
                val activityCompat2 = t2 as ActivityCompat
                val copy = activityCompat.copy()
                copy.points = copy.points + activityCompat2.points
                copy.steps += activityCompat2.steps
                return copy
            }
        }
    }

    override fun accept(t: Any?) {
        // Codes other than 17 and 21 go to else, which handles long-click errors.
        when (b) {
            17 -> {
                val throwable = t as Throwable
                Logger2.log(throwable, "loadActivitiesFromBackup")
            }
            21 -> {
                val throwable = t as Throwable
                Logger2.log(throwable, "view click exception")
                var message = throwable.message
                // A null or empty message falls back to the fixed text, so the toast is never
                // blank.
                if (TextUtils.isEmpty(message)) message = "Click Error!"
                // Uses the application context, so the toast does not need a live activity;
                // Toast.makeText must run on a thread that has a Looper.
                Toast.makeText(ITBApplication.appContext, message, Toast.LENGTH_SHORT).show()
            }
            else -> {
                // Same steps as code 21, except for the log label.
                val throwable = t as Throwable
                Logger2.log(throwable, "view long click exception")
                var message = throwable.message
                if (TextUtils.isEmpty(message)) message = "Click Error!"
                Toast.makeText(ITBApplication.appContext, message, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
