/*
 * Click handler for the tracker bottom bar that opens the tracker screen for a diary entry type
 * picked by a fixed kind code. It reads the adapter's menu listener at click time, so a listener
 * set after construction is still used.
 */
package app.tracker.callbacks;

import android.view.View;

import com.evdanor.itb.business.adapter.tracker.TrackerBottomAdapter;
import com.evdanor.itb.business.ui.home.HomeTrackerActions;
import com.evdanor.itb.common.db.enums.DiaryEntryType;

import tracker.MenuItemClickListener;

public final class TrackerBottomClickListener implements View.OnClickListener {
    /**
     * 0 opens the NOTE screen; any other value opens PROGRESS.
     */
    public final int kind;
    public final TrackerBottomAdapter adapter;

    public TrackerBottomClickListener(TrackerBottomAdapter adapter, int i) {
        this.kind = i;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View event) {
        switch (this.kind) {
            case 0:
                MenuItemClickListener menuItemClickListener = this.adapter.menuItemClickListener;
                // With no listener the click does nothing; a listener that isn't a
                // HomeTrackerActions fails the cast with ClassCastException.
                if (menuItemClickListener != null) {
                    DiaryEntryType diaryEntryType = DiaryEntryType.NOTE;
                    ((HomeTrackerActions) menuItemClickListener)
                            .openTrackerTypeScreen(diaryEntryType);
                }
                return;
            default:
                MenuItemClickListener menuItemClickListener2 = this.adapter.menuItemClickListener;
                if (menuItemClickListener2 != null) {
                    DiaryEntryType diaryEntryType2 = DiaryEntryType.PROGRESS;
                    ((HomeTrackerActions) menuItemClickListener2)
                            .openTrackerTypeScreen(diaryEntryType2);
                }
        }
    }
}
