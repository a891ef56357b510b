/*
 * View holder that looks up each child view by id once and caches it in a SparseArray, so later
 * lookups skip findViewById. The setter helpers all go through findView and do nothing when the id
 * is not found in the row.
 */
package com.evdanor.itb.common.adapter;

import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewHolder extends RecyclerView.ViewHolder {

    public final View view;
    public final SparseArray views;
    public static final int defaultViewType = 0;

    public RecyclerViewHolder(View view) {
        super(view);
        this.view = view;
        this.views = new SparseArray();
    }

    public final View findView(int id) {
        // A missing id stores null, so findViewById runs again on every later call for it.
        View v = (View) this.views.get(id);
        if (v == null) {
            v = this.view.findViewById(id);
            this.views.put(id, v);
        }

        return v;
    }

    /** The view with this id ({@link #findView}), as the type the caller takes it as. */
    @SuppressWarnings("unchecked")
    public final <T extends View> T getView(int id) {
        // The cast is unchecked here, so a wrong target type fails with ClassCastException where
        // the caller assigns the result.
        return (T) findView(id);
    }

    public final View getItemView() {
        return view;
    }

    /** The group search sections' name of {@link #getItemView}. */
    public final View getConvertView() {
        return view;
    }

    public final void setImageResource(int viewId, int resId) {
        // Throws ClassCastException if the view with this id is not an ImageView.
        ImageView view = (ImageView)this.findView(viewId);
        if (view != null) {
            view.setImageResource(resId);
        }
    }

    /** A drawable in the ImageView of this id (the share panel's app icons). */
    public final void setImageDrawable(int viewId, Drawable drawable) {
        ImageView view = (ImageView) this.findView(viewId);
        if (view != null) {
            view.setImageDrawable(drawable);
        }
    }

    public final void setClickListener(int viewId, View.OnClickListener listener) {
        View view = this.findView(viewId);
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }

    public final void setText(int viewId, String str) {
        // Throws ClassCastException if the view with this id is not a TextView.
        TextView textView = (TextView) findView(viewId);
        if (textView != null) {
            textView.setText(str);
        }
    }

    public final void setVisible(int viewId, boolean b) {
        View view = this.findView(viewId);
        if (view != null) {
            // 0 is View.VISIBLE and 4 is View.INVISIBLE, so a hidden view keeps its space in the
            // layout.
            view.setVisibility(b ? 0 : 4);
        }
    }
}
