/*
 * Dismisses its GroupDeletedDialogFragment on click. Index 0 and every other index lead to the
 * same dismissal.
 */
package com.evdanor.itb.widget.dialog;

import android.view.View;

/**
 * Routes clicks to the {@link GroupDeletedDialogFragment} handler selected by index.
 */
public final class GroupDeletedClickListener implements View.OnClickListener {
    public final GroupDeletedDialogFragment fragment;
    public final int index;

    public GroupDeletedClickListener(GroupDeletedDialogFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                this.fragment.dismiss();
                break;
            default:
                this.fragment.dismiss();
        }

    }
}
