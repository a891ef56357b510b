package com.evdanor.itb.business.ui.progress;

/**
 * One consumer class for two directions: switch_field 0 goes to the previous period, and any other
 * value goes to the next.
 */
public final class DateRangeConsumer implements gf.g_2 {
    public final int switch_field;

    public DateRangeConsumer(DateRangeLayout dateRangeLayout, int i) {
        this.switch_field = i;
        this.dateRangeLayout = dateRangeLayout;
    }

    public final DateRangeLayout dateRangeLayout;

    @Override
    public final void accept(Object obj) {
        switch (this.switch_field) {
            case 0:
                DateRangeLayout.callGoPrevious(this.dateRangeLayout, obj);
                break;
            default:
                DateRangeLayout.callGoNext(this.dateRangeLayout, obj);
                break;
        }
    }
}
