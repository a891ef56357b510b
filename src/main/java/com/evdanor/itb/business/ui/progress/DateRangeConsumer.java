/*
 * RxJava consumer that ignores the emitted item. It calls goPrevious on the held DateRangeLayout
 * when switch_field is 0, and goNext for any other value.
 */
package com.evdanor.itb.business.ui.progress;

public final class DateRangeConsumer implements io.reactivex.functions.Consumer<Object> {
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
                this.dateRangeLayout.goPrevious();
                break;
            default:
                this.dateRangeLayout.goNext();
                break;
        }
    }
}
