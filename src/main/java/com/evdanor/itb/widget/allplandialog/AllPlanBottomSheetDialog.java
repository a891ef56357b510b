/*
 * Shows plans in a two-column grid inside a Material bottom sheet and reports the tapped plan back
 * to the caller. The constructors build the views around an empty adapter. setPlans fills the grid
 * later, and setOnPlanSelectedListener must be called before a tap does anything. show() sets the
 * sheet's peek height to the content's height once it has been laid out.
 */
package com.evdanor.itb.widget.allplandialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdanor.itb.widget.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

public class AllPlanBottomSheetDialog extends BottomSheetDialog {
    private RecyclerView mRecyclerView;
    private AllPlanAdapter mAdapter;
    private View rootView;
    private OnPlanSelectedListener mListener;

    public AllPlanBottomSheetDialog(@NonNull Context context) {
        super(context);
        initView();
    }

    public AllPlanBottomSheetDialog(@NonNull Context context, int theme) {
        super(context, theme);
        initView();
    }

    private void initView() {
        setContentView(R.layout.dialog_all_plan);
        // Collapse is skipped at first and turned back on in show() once the peek height is known.
        getBehavior().setSkipCollapsed(true);

        View bottomSheet = getWindow().findViewById(R.id.design_bottom_sheet);
        // Clears the Material sheet container's own background so only the dialog layout's
        // background is drawn.
        bottomSheet.setBackgroundResource(android.R.color.transparent);
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        mRecyclerView = findViewById(R.id.recycler);
        mAdapter = new AllPlanAdapter(getContext(), new ArrayList<>());
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(
                (view, position) -> {
                    PlanItem item = mAdapter.getItem(position);
                    // Without a listener a tap is ignored and the dialog stays open. Dismissal
                    // happens only after the listener has run.
                    if (item != null && mListener != null) {
                        mListener.onPlanSelected(item);
                        dismiss();
                    }
                });
    }

    public void setOnPlanSelectedListener(OnPlanSelectedListener mListener) {
        this.mListener = mListener;
    }

    public void setPlans(List<PlanItem> planItems){
        mAdapter.updateDataList(planItems);
    }

    @Override
    public void show() {
        rootView = findViewById(R.id.root);
        // Posted because the root has no height until it has been laid out. A peek height equal to
        // the full root height makes the collapsed state show all of the content.
        rootView.post(() -> {
            getBehavior().setSkipCollapsed(false);
            getBehavior().setPeekHeight(rootView.getHeight());
        });

        super.show();
    }

    public interface OnPlanSelectedListener {
        void onPlanSelected(PlanItem planItem);
    }
}
