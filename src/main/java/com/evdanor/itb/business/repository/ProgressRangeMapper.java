/*
 * Shrinks a day-by-day series of weight, activity or food entries into one entry per period once
 * the series grows long. Period bounds come from ProgressRepository.Companion; each period's
 * entries are reduced to a single entry, whose values are divided by the period's day count and
 * logged. Weight input is a DeluxeWeight, whose simplified list is set. Activity and food input is
 * a list that is either sorted in place or replaced by a new sorted list of period entries.
 * Slicing expects one entry per day in date order, the shape FillMissingDaysMapper produces.
 */
package com.evdanor.itb.business.repository;

import com.evdanor.itb.business.bean.ActivityCompat;
import com.evdanor.itb.business.bean.DeluxeWeight;
import com.evdanor.itb.business.bean.FoodCompat;
import com.evdanor.itb.business.bean.ProgressCompat;
import com.evdanor.itb.common.db.entities.Progress;
import com.evdanor.itb.common.entities.MilestoneType;
import com.evdanor.itb.common.utils.DateUtils;
import io.reactivex.functions.Function;
import logging.Logger2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.Days;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;

public final class ProgressRangeMapper implements Function {
    /**
     * Chosen at construction; apply casts its input according to this value, so an input of the
     * wrong shape throws ClassCastException.
     */
    public final int kind;
    /**
     * Range code from the caller. The value 4 is replaced by a period code chosen from the entry
     * count; other values go straight to getPeriodCount and getPeriodEnd.
     */
    public final int val$dateRangeType;
    public final ProgressRepository val$repository;

    public ProgressRangeMapper(ProgressRepository progressRepository, int dateRangeType, int kind) {
        this.kind = kind;
        this.val$repository = progressRepository;
        this.val$dateRangeType = dateRangeType;
    }

    @Override
    public final Object apply(Object items) throws Exception {
        // arrayList and size are shared by the three cases, and each case assigns them before
        // reading them.
        ArrayList arrayList;
        int dateRangeType;
        int size;
        // kind 0 handles weight, 1 activity, anything else food; ranges over 31 entries are averaged per period
        switch (this.kind) {
            case 0:
                DeluxeWeight weightData = (DeluxeWeight) items;
                ProgressRepository progressRepository = this.val$repository;
                int rangeType = this.val$dateRangeType;
                progressRepository.getClass();
                List<ProgressCompat> filled = weightData.filled;
                // Range type 4 is remapped by list size: 200 entries give 30 and 100 entries give
                // 20. The result is only used when the list holds more than 31 entries.
                if (rangeType == 4) {
                    dateRangeType = filled.size() > 180 ? 30 : 20;
                } else {
                    dateRangeType = rangeType;
                }
                // At 31 entries or fewer, simplified points at the filled list itself, unsorted.
                // The break leaves items as this same DeluxeWeight, so that object is returned.
                if (filled.size() <= 31) {
                    weightData.simplified = filled;
                    break;
                } else {
                    // The first entry's date opens the first period, so the list must already be
                    // in ascending date order.
                    DateTime startDate = filled.get(0).trackerDate;
                    DateTime endDate2 = ((ProgressCompat) android.support.v4.media.f_2.INSTANCE.f(1, filled)).trackerDate;
                    StringBuilder header = android.support.v4.media.f_2.INSTANCE.v("Weight dateRangeType = ", rangeType, "\tnewDateRangeType = ", "\t period = ", dateRangeType);
                    header.append(DateUtils.format(startDate, "MMM dd, yyyy"));
                    header.append(" - ");
                    header.append(DateUtils.format(endDate2, "MMM dd, yyyy"));
                    Logger2.forTag("ProgressRepository").debug(header.toString());
                    arrayList = new ArrayList();
                    // How many periods there are, and where each one ends, come from the
                    // companion. This method only slices the list according to them.
                    int periodCount = ProgressRepository.Companion.getPeriodCount(dateRangeType, startDate, endDate2);
                    int index = 0;
                    for (int period = 0; period < periodCount; period++) {
                        // Each period starts at midnight of the first entry not yet consumed, so
                        // the periods follow on from one another without gaps.
                        DateTime startDate2 = filled.get(index).trackerDate.millisOfDay().withMinimumValue();
                        DateTime end = ProgressRepository.Companion.getPeriodEnd(dateRangeType, startDate2, endDate2);
                        // Inclusive day count: a start at 00:00 and an end six days later at
                        // 23:59:59.999 give 6 + 1 = 7 entries.
                        size = Days.daysBetween(startDate2, end).getDays() + 1;
                        // Takes size consecutive entries from index, which lines up with the
                        // period only when there is exactly one entry per day. If index + size
                        // passes the list's size, subList throws IndexOutOfBoundsException.
                        List<ProgressCompat> items2 = filled.subList(index, index + size);
                        // fromIterable emits on the subscribing thread, so the subscribe call
                        // below runs the whole reduction, and get() then reads a result that is
                        // already complete.
                        io.reactivex.internal.subscribers.FutureSubscriber futureSubscriber = new io.reactivex.internal.subscribers.FutureSubscriber();
                        // The reducer combines the period's entries pairwise into one entry. A
                        // period of a single day reduces to that entry without calling the
                        // reducer.
                        Maybe flowableReduce = Observable.fromIterable((Iterable) items2).reduce(new androidx.media3.extractor.mp3.a_2(7));
                        flowableReduce.getClass();
                        Flowable flowableWrapper = flowableReduce.toFlowable();
                        flowableWrapper.subscribe(futureSubscriber);
                        Progress progress = (ProgressCompat) futureSubscriber.get();
                        // Divides the reduced weight by the period's day count; a reduced 1400.0
                        // over 7 days becomes 200.0.
                        progress.weightLbs /= (double) size;
                        List<ProgressCompat> withMilestones = weightData.withMilestones;
                        ArrayList arrayList2 = new ArrayList();
                        Iterator<ProgressCompat> it = withMilestones.iterator();
                        while (it.hasNext()) {
                            ProgressCompat next = it.next();
                            // Milestones come from withMilestones, not from filled. An entry
                            // counts when its millisecond date falls inside the period, with both
                            // ends included.
                            if (next.trackerDate.getMillis() >= startDate2.getMillis() && next.trackerDate.getMillis() <= end.getMillis()) {
                                arrayList2.add(next.milestoneType);
                            }
                        }
                        // Collections.max follows the enum's declaration order, so the milestone
                        // type declared last among those in the period wins. A period with none
                        // gets WEIGHT_NONE.
                        progress.milestoneType = arrayList2.size() == 0 ? MilestoneType.WEIGHT_NONE : (MilestoneType) Collections.max(arrayList2);
                        arrayList.add(progress);
                        StringBuilder label = android.support.v4.media.f_2.INSTANCE.r(period, "Weight period[", "] = ");
                        label.append(DateUtils.format(startDate2, "MMM dd, yyyy"));
                        label.append(" - ");
                        label.append(DateUtils.format(end, "MMM dd, yyyy"));
                        label.append(",\tdaysCount = ");
                        label.append(size);
                        label.append(",\tavgWeight = ");
                        label.append(progress.weightLbs);
                        Logger2.forTag("ProgressRepository").info(label.toString());
                        // Moves past this period's entries. The next period then starts at the
                        // first unconsumed day.
                        index += size;
                    }
                    // The new list holds one entry per period, in the order the periods were
                    // built.
                    weightData.simplified = arrayList;
                }
                items = weightData;
                break;
            case 1:
                List<ActivityCompat> items3 = (List) items;
                ProgressRepository progressRepository3 = this.val$repository;
                int activityRangeType = this.val$dateRangeType;
                progressRepository3.getClass();
                // At 31 entries or fewer, the caller's list is sorted in place with comparator 8
                // and returned as the same list.
                if (items3.size() <= 31) {
                    Collections.sort(items3, new androidx.compose.foundation.lazy.layout.LambdaComparator(8));
                } else {
                    int dateRangeType2 = activityRangeType;
                    if (activityRangeType == 4) {
                        // The same remap as for weight: more than 180 entries give 30, otherwise
                        // 20.
                        dateRangeType2 = items3.size() > 180 ? 30 : 20;
                    }
                    // The period walk below matches the weight case; only the reducer and the
                    // averaged fields differ.
                    DateTime startDate3 = items3.get(0).trackerDate;
                    DateTime endDate3 = ((ActivityCompat) android.support.v4.media.f_2.INSTANCE.f(1, items3)).trackerDate;
                    StringBuilder header2 = android.support.v4.media.f_2.INSTANCE.v("Activity dateRangeType = ", activityRangeType, "\tnewDateRangeType = ", "\t period = ", dateRangeType2);
                    header2.append(DateUtils.format(startDate3, "MMM dd, yyyy"));
                    header2.append(" - ");
                    header2.append(DateUtils.format(endDate3, "MMM dd, yyyy"));
                    Logger2.forTag("ProgressRepository").debug(header2.toString());
                    arrayList = new ArrayList();
                    int periodCount2 = ProgressRepository.Companion.getPeriodCount(dateRangeType2, startDate3, endDate3);
                    int index = 0;
                    for (int period = 0; period < periodCount2; period++) {
                        DateTime startDate4 = items3.get(index).trackerDate.millisOfDay().withMinimumValue();
                        DateTime end2 = ProgressRepository.Companion.getPeriodEnd(dateRangeType2, startDate4, endDate3);
                        size = Days.daysBetween(startDate4, end2).getDays() + 1;
                        List<ActivityCompat> items4 = items3.subList(index, index + size);
                        io.reactivex.internal.subscribers.FutureSubscriber futureSubscriber2 = new io.reactivex.internal.subscribers.FutureSubscriber();
                        Maybe flowableReduce2 = Observable.fromIterable((Iterable) items4).reduce(new androidx.media3.extractor.mp3.a_2(9));
                        flowableReduce2.getClass();
                        Flowable flowableWrapper2 = flowableReduce2.toFlowable();
                        flowableWrapper2.subscribe(futureSubscriber2);
                        ActivityCompat activity = (ActivityCompat) futureSubscriber2.get();
                        // Points and steps are both divided by the day count; 70 points over 7
                        // days give 10.
                        activity.points /= (double) size;
                        activity.steps /= (double) size;
                        arrayList.add(activity);
                        StringBuilder label2 = android.support.v4.media.f_2.INSTANCE.r(period, "Activity period[", "] = ");
                        label2.append(DateUtils.format(startDate4, "MMM dd, yyyy"));
                        label2.append(" - ");
                        label2.append(DateUtils.format(end2, "MMM dd, yyyy"));
                        label2.append(",\tdaysCount = ");
                        label2.append(size);
                        label2.append(",\tavgPoints = ");
                        label2.append(activity.points);
                        label2.append(",\tavgSteps = ");
                        label2.append(activity.steps);
                        Logger2.forTag("ProgressRepository").info(label2.toString());
                        index += size;
                    }
                    // Period entries are sorted with comparator 9. The new list then replaces the
                    // input, whose order is left as it was.
                    Collections.sort(arrayList, new androidx.compose.foundation.lazy.layout.LambdaComparator(9));
                    items3 = arrayList;
                }
                items = items3;
                break;
            default:
                List<FoodCompat> items5 = (List) items;
                ProgressRepository progressRepository5 = this.val$repository;
                int foodRangeType = this.val$dateRangeType;
                progressRepository5.getClass();
                // At 31 entries or fewer, the food list is sorted in place with comparator 6 and
                // returned as the same list.
                if (items5.size() <= 31) {
                    Collections.sort(items5, new androidx.compose.foundation.lazy.layout.LambdaComparator(6));
                } else {
                    int dateRangeType3 = foodRangeType;
                    if (foodRangeType == 4) {
                        // Food uses the same size-based remap of range type 4 as weight and
                        // activity.
                        dateRangeType3 = items5.size() > 180 ? 30 : 20;
                    }
                    DateTime startDate5 = items5.get(0).trackerDate;
                    DateTime endDate4 = ((FoodCompat) android.support.v4.media.f_2.INSTANCE.f(1, items5)).trackerDate;
                    StringBuilder header3 = android.support.v4.media.f_2.INSTANCE.v("Food dateRangeType = ", foodRangeType, "\tnewDateRangeType = ", "\t period = ", dateRangeType3);
                    header3.append(DateUtils.format(startDate5, "MMM dd, yyyy"));
                    header3.append(" - ");
                    header3.append(DateUtils.format(endDate4, "MMM dd, yyyy"));
                    Logger2.forTag("ProgressRepository").debug(header3.toString());
                    arrayList = new ArrayList();
                    int periodCount3 = ProgressRepository.Companion.getPeriodCount(dateRangeType3, startDate5, endDate4);
                    int index = 0;
                    for (int period = 0; period < periodCount3; period++) {
                        DateTime startDate6 = items5.get(index).trackerDate.millisOfDay().withMinimumValue();
                        DateTime end3 = ProgressRepository.Companion.getPeriodEnd(dateRangeType3, startDate6, endDate4);
                        size = Days.daysBetween(startDate6, end3).getDays() + 1;
                        List<FoodCompat> items6 = items5.subList(index, index + size);
                        io.reactivex.internal.subscribers.FutureSubscriber futureSubscriber3 = new io.reactivex.internal.subscribers.FutureSubscriber();
                        // Reducer 8 merges each period's food entries into a single FoodCompat
                        // before they are averaged.
                        Maybe flowableReduce3 = Observable.fromIterable((Iterable) items6).reduce(new androidx.media3.extractor.mp3.a_2(8));
                        flowableReduce3.getClass();
                        Flowable flowableWrapper3 = flowableReduce3.toFlowable();
                        flowableWrapper3.subscribe(futureSubscriber3);
                        FoodCompat food = (FoodCompat) futureSubscriber3.get();
                        // All four meal totals and the overall total are divided by the day count;
                        // 140 total points over 7 days give 20.
                        food.breakfastPoints /= (double) size;
                        food.lunchPoints /= (double) size;
                        food.dinnerPoints /= (double) size;
                        food.snackPoints /= (double) size;
                        food.totalPoints /= (double) size;
                        arrayList.add(food);
                        StringBuilder label3 = android.support.v4.media.f_2.INSTANCE.r(period, "Food period[", "] = ");
                        label3.append(DateUtils.format(startDate6, "MMM dd, yyyy"));
                        label3.append(" - ");
                        label3.append(DateUtils.format(end3, "MMM dd, yyyy"));
                        label3.append(",\tdaysCount = ");
                        label3.append(size);
                        label3.append(",\tavgPoints = ");
                        label3.append(food.totalPoints);
                        Logger2.forTag("ProgressRepository").info(label3.toString());
                        index += size;
                    }
                    // Period entries are sorted with comparator 7 before they replace the input
                    // list.
                    Collections.sort(arrayList, new androidx.compose.foundation.lazy.layout.LambdaComparator(7));
                    items5 = arrayList;
                }
                items = items5;
                break;
        }
        // Returns the DeluxeWeight, or the activity or food list chosen above.
        return items;
    }
}
