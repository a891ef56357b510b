package app.profile;

import android.view.View;

/**
 * Long press on a row of a BaseRecyclerAdapter: the row's view and its position at press time.
 */
public interface OnItemLongClickListener {
    void onItemLongClick(View view, int position);
}
