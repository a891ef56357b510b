/*
 * Maps a fixed index to one of TrackerOptionFragment's static handlers. Index 0 goes to previous,
 * 1 goes to next, and any other value goes to delete.
 */
package com.evdanor.itb.widget.dialog;

import android.view.View;

/**
 * Routes clicks to the {@link TrackerOptionFragment} handler selected by index.
 */
public final class TrackerOptionClickListener implements View.OnClickListener {
    public final TrackerOptionFragment fragment;
    public final int index;

    public TrackerOptionClickListener(TrackerOptionFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        // The index comes from the wiring in TrackerOptionFragment.initClick, which uses 0, 1 and
        // 2.
        switch (this.index) {
            case 0:
                TrackerOptionFragment.onPreviousClick(this.fragment, view);
                break;
            case 1:
                TrackerOptionFragment.onNextClick(this.fragment, view);
                break;
            // Every unlisted index falls through to delete, not only 2.
            default:
                TrackerOptionFragment.onDeleteClick(this.fragment, view);
        }

    }
}
