/*
 * When run, moves focus to the dialog's focusView and scrolls the builder's RecyclerView to the
 * stored position. The host's Builder field must hold a CallbackState, or the cast in run fails.
 */
package app.dialogs;

import androidx.recyclerview.widget.RecyclerView;

import com.evdanor.itb.business.ui.search.GlobalLayoutListener;

public final class ScrollToPositionRunnable implements Runnable {
    public final GlobalLayoutListener host;
    public final int position;

    @Override
    public void run() {
        CallbackState dialog = (CallbackState)host.Builder;
        dialog.focusView.requestFocus();
        RecyclerView listView = dialog.builder.recyclerView;
        listView.scrollToPosition(position);
    }

    public ScrollToPositionRunnable(GlobalLayoutListener host, int position) {
        this.host = host;
        this.position = position;
    }
}
