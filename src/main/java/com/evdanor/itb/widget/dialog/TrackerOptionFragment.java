/*
 * Shows a bottom dialog of copy-previous, copy-next and delete options for one TrackerItem passed
 * through the arguments. initView finds the three text views, and initClick reads the item,
 * adjusts visibility and wording, and attaches index-based click listeners. Each option reports a
 * fixed code to the optional listener and then closes the dialog.
 */
package com.evdanor.itb.widget.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evdanor.itb.common.base.BaseBottomDialogFragment;
import com.evdanor.itb.common.db.entities.TrackerItem;
import com.evdanor.itb.common.utils.DateUtils;
import com.evdanor.itb.widget.R;

import org.joda.time.DateTime;

public class TrackerOptionFragment extends BaseBottomDialogFragment {
    private TextView tvPrevious;
    private TextView tvNext;
    private TextView tvDelete;

    private TrackerItem mTrackerItem;
    /**
     * Optional. When it is unset, each option just closes the dialog.
     */
    private OnOptionClickListener onOptionClickListener;

    /**
     * opType is 10 for copy to previous, 20 for copy to next, and 30 for delete.
     */
    public interface OnOptionClickListener {
        void onOptionClick(TrackerItem trackerItem, int opType);
    }

    public static TrackerOptionFragment newInstance(TrackerItem trackerItem) {
        TrackerOptionFragment trackerOptionFragment = new TrackerOptionFragment();
        Bundle bundle = new Bundle();
        // The "trackItem" key must match the one read back in initClick.
        bundle.putParcelable("trackItem", trackerItem);
        trackerOptionFragment.setArguments(bundle);
        return trackerOptionFragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_tracker_option;
    }

    @Override
    public void initView(View view) {
        tvPrevious = $(view, R.id.tv_tracker_previous);
        tvNext = $(view, R.id.tv_tracker_next);
        tvDelete = $(view, R.id.tv_tracker_delete);
    }

    /**
     * Uses tvNext, tvPrevious and tvDelete, so initView must already have run.
     */
    @Override
    public void initClick() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mTrackerItem = bundle.getParcelable("trackItem");
        }

        // Tracker types that report notCopyToNext hide both copy options and leave only delete. A
        // null item keeps them visible.
        if (mTrackerItem != null && mTrackerItem.trackerType.notCopyToNext()) {
            tvNext.setVisibility(View.GONE);
            tvPrevious.setVisibility(View.GONE);
        } else {
            tvNext.setVisibility(View.VISIBLE);
            tvPrevious.setVisibility(View.VISIBLE);
        }

        // When the item is null, or compareByDay of its date against now gives zero or more, the
        // option reads text_copy_next. An earlier date switches it to text_copy_current.
        if (mTrackerItem == null || DateUtils.compareByDay(mTrackerItem.trackerDate, DateTime.now()) >= 0) {
            tvNext.setText(R.string.text_copy_next);
        } else {
            tvNext.setText(R.string.text_copy_current);
        }

        // Indices 0, 1 and 2 select previous, next and delete in TrackerOptionClickListener.
        tvPrevious.setOnClickListener(new TrackerOptionClickListener(this, 0));

        tvNext.setOnClickListener(new TrackerOptionClickListener(this, 1));

        tvDelete.setOnClickListener(new TrackerOptionClickListener(this, 2));
    }

    private void onPreviousOption(View v) {
        if (onOptionClickListener != null) {
            onOptionClickListener.onOptionClick(mTrackerItem, 10);
        }
        close();
    }

    private void onNextOption(View v) {
        if (onOptionClickListener != null) {
            onOptionClickListener.onOptionClick(mTrackerItem, 20);
        }
        close();
    }

    /**
     * Static wrappers let TrackerOptionClickListener reach the private handlers.
     */
    public static void onPreviousClick(TrackerOptionFragment fragment, View v) {
        fragment.onPreviousOption(v);
    }

    public static void onNextClick(TrackerOptionFragment fragment, View v) {
        fragment.onNextOption(v);
    }

    public static void onDeleteClick(TrackerOptionFragment fragment, View v) {
        fragment.onDeleteOption(v);
    }

    private void onDeleteOption(View v) {
        if (onOptionClickListener != null) {
            onOptionClickListener.onOptionClick(mTrackerItem, 30);
        }
        close();
    }

    public void setOnOptionClickListener(OnOptionClickListener listener) {
        this.onOptionClickListener = listener;
    }
}
