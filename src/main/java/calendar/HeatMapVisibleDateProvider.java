/*
 * Returns the HeatMapDate for the calendar's lazy list as it is currently laid out. Mode 0 maps
 * the list's first visible index to a date. Any other mode maps the index of the item that i0_2.W
 * picks from the visible items info. Both paths take the index from the state's list state (f) and
 * look the date up in its date list (h).
 */
package calendar;

import androidx.compose.foundation.lazy.LazyListItemInfo;

import com.kizitonwose.calendar.compose.heatmapcalendar.HeatMapCalendarState;

import kotlin.collections.i0_2;
import kotlin.jvm.functions.Function0;

import calendarmodel.HeatMapDate;
import calendarstore.HeatMapDateList;

public final class HeatMapVisibleDateProvider implements Function0 {
    /** 0 looks up the first visible index; any other value looks up the index of the item picked from the visible items info. */
    public final int mode;
    public final HeatMapCalendarState state;

    public HeatMapVisibleDateProvider(HeatMapCalendarState heatMapCalendarState, int i) {
        this.mode = i;
        this.state = heatMapCalendarState;
    }

    @Override
    public final Object invoke() {
        int i = this.mode;
        HeatMapCalendarState heatMapCalendarState = this.state;
        switch (i) {
            case 0:
                return (HeatMapDate) heatMapCalendarState.h.get(heatMapCalendarState.f.getFirstVisibleItemIndex());
            default:
                HeatMapDateList heatMapDateList = heatMapCalendarState.h;
                LazyListItemInfo lazyListItemInfo = (LazyListItemInfo) i0_2.W(heatMapCalendarState.f.getLayoutInfo().getVisibleItemsInfo());
                // When W yields no item, index 0 is used, so the first date in the list is
                // returned.
                return (HeatMapDate) heatMapDateList.get(lazyListItemInfo == null ? 0 : lazyListItemInfo.getIndex());
        }
    }
}
