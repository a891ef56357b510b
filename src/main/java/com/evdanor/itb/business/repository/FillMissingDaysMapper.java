/*
 * Turns tracker data for a date range into exactly one entry per calendar day from start to end,
 * adding placeholders for days with no entry. As an RxJava Function it uses the range and user
 * captured at construction; kind decides whether the input is a DeluxeWeight, whose filled list is
 * set, or a list of activity or food items, which is replaced by a new list. A weight gap copies
 * the previous day, and the first day is seeded from the database. Activity and food gaps get new
 * items built from the user's settings.
 */
package com.evdanor.itb.business.repository;

import com.evdanor.itb.business.bean.ActivityCompat;
import com.evdanor.itb.business.bean.DeluxeWeight;
import com.evdanor.itb.business.bean.FoodCompat;
import com.evdanor.itb.business.bean.ProgressCompat;
import com.evdanor.itb.common.db.entities.Progress;
import com.evdanor.itb.common.db.entities.TrackerItem;
import com.evdanor.itb.common.db.entities.User;
import com.evdanor.itb.common.entities.MilestoneType;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.Days;

public final class FillMissingDaysMapper implements Function {
    /**
     * Fixed at construction; apply casts its input according to this value, so an input of the
     * wrong shape throws ClassCastException.
     */
    public final int kind;
    public final ProgressRepository this$0;
    /**
     * Inclusive bounds; only their calendar days matter, because each day is normalized to its
     * last millisecond below.
     */
    public final DateTime val$end;
    public final DateTime val$start;
    /**
     * Supplies the weight unit, decimals setting and loss plan for every generated entry.
     */
    public final User val$user;

    public FillMissingDaysMapper(ProgressRepository progressRepository, DateTime dateTime, DateTime dateTime2, User user, int kind) {
        this.kind = kind;
        this.this$0 = progressRepository;
        this.val$start = dateTime;
        this.val$end = dateTime2;
        this.val$user = user;
    }

    @Override
    public final Object apply(Object period) {
        // kind 0 handles weight, 1 activity, anything else food; every day between start and end gets one entry
        switch (this.kind) {
            case 0:
                DeluxeWeight weightData = (DeluxeWeight) period;
                ProgressRepository progressRepository = this.this$0;
                DateTime dateTime = this.val$start;
                DateTime dateTime2 = this.val$end;
                User user = this.val$user;
                // getClass() fails fast with NullPointerException when the repository reference is
                // null.
                progressRepository.getClass();
                List<ProgressCompat> withMilestones = weightData.withMilestones;
                ArrayList arrayList = new ArrayList();
                // With no recorded weights, filled becomes an empty list instead of a run of
                // placeholders.
                if (withMilestones.size() == 0) {
                    weightData.filled = new ArrayList();
                } else {
                    // Counts whole days between the bounds, and the loop is inclusive. Bounds six
                    // days apart give seven entries. An end before the start gives a negative
                    // count, so nothing is added.
                    int days = Days.daysBetween(dateTime, dateTime2).getDays();
                    for (int i = 0; i <= days; i++) {
                        // Each day is keyed at 23:59:59.999, the latest instant of that day.
                        DateTime dateTimeWithMaximumValue = dateTime.plusDays(i).millisOfDay().withMaximumValue();
                        Iterator<ProgressCompat> it = withMilestones.iterator();
                        Progress progress = null;
                        // Linear scan of all recorded weights. The first entry on the same year
                        // and day-of-year wins, so later entries on that day are dropped.
                        while (it.hasNext()) {
                            ProgressCompat progressCompat = it.next();
                            if (progressCompat.trackerDate.getYear() == dateTimeWithMaximumValue.getYear() && progressCompat.trackerDate.getDayOfYear() == dateTimeWithMaximumValue.getDayOfYear()) {
                                progress = progressCompat;
                                break;
                            }
                        }
                        if (progress != null) {
                            arrayList.add(progress);
                        } else {
                            ProgressCompat compat;
                            // The first day has no earlier entry to copy. It uses the progress
                            // stored at that instant for the repository's user, or a new weight
                            // progress for the user when nothing is stored.
                            if (i == 0) {
                                Progress stored = progressRepository.progressDao.getProgressAt(dateTimeWithMaximumValue, progressRepository.userId);
                                if (stored == null) {
                                    stored = Progress.createProgressForWeight(dateTimeWithMaximumValue, user);
                                }
                                compat = ProgressCompat.create(stored);
                            } else {
                                // Exactly one entry is added on each iteration, so index i - 1 is
                                // always the previous day. The copy, not that earlier entry, is
                                // changed below, so values from the last known day repeat across a
                                // run of missing days.
                                compat = ((ProgressCompat) arrayList.get(i - 1)).copy();
                            }
                            // Generated entries get no milestone, the user's weight unit, the
                            // day's key date and flag set to true. Entries found in the input are
                            // added unchanged.
                            compat.milestoneType = MilestoneType.WEIGHT_NONE;
                            compat.weightUnit = user.weightUnit;
                            compat.trackerDate = dateTimeWithMaximumValue;
                            compat.flag = true;
                            arrayList.add(compat);
                        }
                    }
                    weightData.filled = arrayList;
                }
                return weightData;
            case 1:
                List<? extends ActivityCompat> items = (List) period;
                ProgressRepository progressRepository2 = this.this$0;
                DateTime dateTime3 = this.val$start;
                DateTime dateTime4 = this.val$end;
                User user2 = this.val$user;
                progressRepository2.getClass();
                ArrayList arrayList2 = new ArrayList();
                // An empty activity list gives an empty result, with no placeholder days.
                if (items.size() == 0) {
                    return arrayList2;
                }
                int days2 = Days.daysBetween(dateTime3, dateTime4).getDays();
                for (int i = 0; i <= days2; i++) {
                    DateTime dateTimeWithMaximumValue2 = dateTime3.plusDays(i).millisOfDay().withMaximumValue();
                    Iterator<? extends ActivityCompat> it2 = items.iterator();
                    TrackerItem activityItem = null;
                    while (it2.hasNext()) {
                        ActivityCompat activityCompat = it2.next();
                        if (activityCompat.trackerDate.getYear() == dateTimeWithMaximumValue2.getYear() && activityCompat.trackerDate.getDayOfYear() == dateTimeWithMaximumValue2.getDayOfYear()) {
                            activityItem = activityCompat;
                            break;
                        }
                    }
                    if (activityItem == null) {
                        // A missing day gets a new item built from the day and the user's decimals
                        // setting and loss plan, so the result holds days + 1 items in date order.
                        activityItem = ActivityCompat.create(dateTimeWithMaximumValue2, user2.isUseDecimals, user2.getLossPlan());
                    }
                    arrayList2.add(activityItem);
                }
                return arrayList2;
            default:
                List<FoodCompat> items2 = (List) period;
                ProgressRepository progressRepository3 = this.this$0;
                DateTime dateTime5 = this.val$start;
                DateTime dateTime6 = this.val$end;
                User user3 = this.val$user;
                progressRepository3.getClass();
                ArrayList arrayList3 = new ArrayList();
                // An empty food list also gives an empty result rather than placeholders.
                if (items2.size() == 0) {
                    return arrayList3;
                }
                int days3 = Days.daysBetween(dateTime5, dateTime6).getDays();
                for (int i = 0; i <= days3; i++) {
                    DateTime dateTimeWithMaximumValue3 = dateTime5.plusDays(i).millisOfDay().withMaximumValue();
                    Iterator<FoodCompat> it3 = items2.iterator();
                    TrackerItem food = null;
                    while (it3.hasNext()) {
                        FoodCompat foodCompat = it3.next();
                        if (foodCompat.trackerDate.getYear() == dateTimeWithMaximumValue3.getYear() && foodCompat.trackerDate.getDayOfYear() == dateTimeWithMaximumValue3.getDayOfYear()) {
                            food = foodCompat;
                            break;
                        }
                    }
                    if (food == null) {
                        // Food gaps are filled the same way as activity gaps, so every day from
                        // start to end has one food item.
                        food = FoodCompat.create(dateTimeWithMaximumValue3, user3.isUseDecimals, user3.getLossPlan());
                    }
                    arrayList3.add(food);
                }
                return arrayList3;
        }
    }
}
