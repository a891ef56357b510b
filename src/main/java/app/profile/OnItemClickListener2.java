package app.profile;

import android.view.View;

/**
 * Click on a row of a BaseRecyclerAdapter: the row's view and its position at click time.
 */
public interface OnItemClickListener2 {
    void onItemClick(View view, int position);
}
