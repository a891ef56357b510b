/*
 * A Runnable that calls notifyScrollListenerIfNeeded on the manager it was built with. The manager
 * and an integer kind are fixed at construction, and running it has no other effect.
 */
package app.calendar;

import com.kizitonwose.calendar.view.internal.yearcalendar.YearCalendarLayoutManager;

/**
 * Runnable that calls notifyScrollListenerIfNeeded() on the held layout manager.
 */
public final class YearLayoutRefresher implements Runnable {
    public final int kind;
    public final YearCalendarLayoutManager manager;

    public YearLayoutRefresher(YearCalendarLayoutManager manager, int kind) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public final void run() {
        // Every kind value, 0 or any other, ends in the same call on manager, so kind does not
        // change what run does.
        switch (kind) {
            case 0:
                manager.notifyScrollListenerIfNeeded();
                return;
            default:
                manager.notifyScrollListenerIfNeeded();
                return;
        }
    }
}
