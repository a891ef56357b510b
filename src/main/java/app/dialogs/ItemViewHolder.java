/*
 * Binds one list row of a dialog. The constructor finds the row's compound button and registers
 * the holder as the row's click and long-click listener. Both events go to the adapter's
 * itemListener with the row's position and a flag that is true for a long press.
 */
package app.dialogs;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.R;

public final class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
    public final CompoundButton control;
    public final ListItemAdapter adapter;

    public ItemViewHolder(View v, ListItemAdapter adapter) {
        super(v);
        control = (CompoundButton)itemView.findViewById(R.id.md_control);
        TextView title = (TextView)itemView.findViewById(R.id.md_title);
        this.adapter = adapter;
        itemView.setOnClickListener(this);
        itemView.setOnLongClickListener(this);
        CallbackState dialog = this.adapter.dialog;
        // getClass requires adapter.dialog.builder to be non-null and throws NullPointerException
        // otherwise; both click handlers repeat the same check.
        dialog.builder.getClass();
    }

    @Override
    public void onClick(View v) {
        // NO_POSITION means the row has no current adapter position, and the event is then
        // ignored, just as when no listener is set.
        if (adapter.itemListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
            CallbackState dialog = adapter.dialog;
            dialog.builder.getClass();
            adapter.itemListener.onItemSelected(v, getAdapterPosition(), false);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (adapter.itemListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
            CallbackState dialog = adapter.dialog;
            dialog.builder.getClass();
            // The listener's return value tells Android whether the long click was consumed;
            // without a listener or position, false lets the event pass on.
            return adapter.itemListener.onItemSelected(v, getAdapterPosition(), true);
        }
        return false;
    }
}
