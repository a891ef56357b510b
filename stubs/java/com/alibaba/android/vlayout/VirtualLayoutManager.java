/*
 * Stand-in for the vlayout library (com.alibaba.android:vlayout), whose only published build is made
 * for the old support-library RecyclerView. This manager lays out all sections of a DelegateAdapter
 * as one linear list on AndroidX RecyclerView's LinearLayoutManager and keeps the sections' layout
 * helpers.
 */
package com.alibaba.android.vlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class VirtualLayoutManager extends LinearLayoutManager {

    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    private final List<LayoutHelper> layoutHelpers = new ArrayList<>();

    public VirtualLayoutManager(Context context) {
        this(context, VERTICAL);
    }

    public VirtualLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public void setLayoutHelpers(List<LayoutHelper> helpers) {
        layoutHelpers.clear();
        if (helpers != null) {
            layoutHelpers.addAll(helpers);
        }
        requestLayout();
    }

    public List<LayoutHelper> getLayoutHelpers() {
        return new ArrayList<>(layoutHelpers);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(super.generateDefaultLayoutParams());
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        return new LayoutParams(super.generateLayoutParams(lp));
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(Context c, AttributeSet attrs) {
        return new LayoutParams(c, attrs);
    }

    @Override
    public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
        return lp instanceof LayoutParams;
    }

    /** The item layout params of this manager; adapters cast itemView's params to it. */
    public static class LayoutParams extends RecyclerView.LayoutParams {

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(RecyclerView.LayoutParams source) {
            super(source);
        }
    }
}
