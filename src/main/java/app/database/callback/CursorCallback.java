package app.database.callback;

import android.database.Cursor;

/**
 * Callback that receives loaded cursors.
 */
public interface CursorCallback {
    void onReset();
    void onCursorLoaded(Cursor cursor);
}
