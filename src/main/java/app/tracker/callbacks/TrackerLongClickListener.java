/*
 * Long-press handler shared by four tracker adapters: the kind code says which adapter type to
 * read the menu listener from, and the pressed tracker item is handed to that listener's options
 * display. The listener is looked up at press time, not at construction, and every branch reports
 * the long press as handled.
 */
package app.tracker.callbacks;

import android.view.View;

import com.evdanor.itb.business.adapter.tracker.ActivityTrackerAdapter;
import com.evdanor.itb.business.adapter.tracker.EatTrackerAdapter;
import com.evdanor.itb.business.adapter.tracker.ExtraTrackerAdapter;
import com.evdanor.itb.business.adapter.tracker.NoteTrackerAdapter;
import com.evdanor.itb.business.ui.home.HomeTrackerActions;
import com.evdanor.itb.common.adapter.BaseDelegateAdapter;
import com.evdanor.itb.common.db.entities.TrackerItem;

import tracker.MenuItemClickListener;

public final class TrackerLongClickListener implements View.OnLongClickListener {
    /**
     * 0 means Activity, 1 Eat, 2 Extra, any other value Note; it must match the adapter's real
     * class or the cast throws ClassCastException.
     */
    public final int kind;
    public final BaseDelegateAdapter adapter;
    public final TrackerItem item;

    public TrackerLongClickListener(
            BaseDelegateAdapter adapter, TrackerItem item, int i) {
        this.kind = i;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final boolean onLongClick(View event) {
        switch (this.kind) {
            case 0: {
                MenuItemClickListener menuItemClickListener = ((ActivityTrackerAdapter) this.adapter).menuItemClickListener;
                // With no listener the press is still reported as handled, so nothing else reacts
                // to it.
                if (menuItemClickListener != null) {
                    ((HomeTrackerActions) menuItemClickListener).showTrackerOptions(
                            this.item);
                }
                // Returning true tells Android the long click was consumed, so no ordinary click
                // follows when the finger lifts.
                return true;
            }
            case 1: {
                MenuItemClickListener menuItemClickListener = ((EatTrackerAdapter) this.adapter).menuItemClickListener;
                if (menuItemClickListener != null) {
                    ((HomeTrackerActions) menuItemClickListener).showTrackerOptions(
                            this.item);
                }
                return true;
            }
            case 2: {
                MenuItemClickListener menuItemClickListener = ((ExtraTrackerAdapter) this.adapter).menuItemClickListener;
                if (menuItemClickListener != null) {
                    ((HomeTrackerActions) menuItemClickListener).showTrackerOptions(
                            this.item);
                }
                return true;
            }
            default: {
                MenuItemClickListener menuItemClickListener = ((NoteTrackerAdapter) this.adapter).menuItemClickListener;
                if (menuItemClickListener != null) {
                    ((HomeTrackerActions) menuItemClickListener).showTrackerOptions(
                            this.item);
                }
                return true;
            }
        }
    }
}
