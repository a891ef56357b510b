/*
 * Stand-in for the vlayout library (com.alibaba.android:vlayout), whose only published build is made
 * for the old support-library RecyclerView. Here a layout helper only records the range of
 * positions that DelegateAdapter gives its section; VirtualLayoutManager lays every section out
 * as one linear list.
 */
package com.alibaba.android.vlayout;

public abstract class LayoutHelper {

    private int rangeStart = -1;
    private int rangeEnd = -1;

    /** Sets the positions, both inclusive, that this helper lays out; -1, -1 for none. */
    public void setRange(int start, int end) {
        rangeStart = start;
        rangeEnd = end;
    }

    public int getRangeStart() {
        return rangeStart;
    }

    public int getRangeEnd() {
        return rangeEnd;
    }

    public boolean isOutOfRange(int position) {
        return position < rangeStart || position > rangeEnd;
    }
}
