/*
 * Adapter for dialog list rows. onCreateViewHolder inflates itemLayout, sets the md_list_selector
 * drawable as the row background, and wraps the row in an ItemViewHolder tied back to this
 * adapter. onBindViewHolder enables the row and, when the list type's ordinal is 1, tints and
 * checks its radio control.
 */
package app.dialogs;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.R;

import effects.PointsUtils;

public final class ListItemAdapter extends RecyclerView.Adapter {
    public final CallbackState dialog;
    public final int itemLayout;
    /**
     * Receives row clicks and long clicks from ItemViewHolder; while it is null, rows ignore both.
     */
    public CallbackState itemListener;

    @Override
    public int getItemCount() {
        dialog.builder.getClass();
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        View itemView = holder.itemView;
        CallbackState dialog = this.dialog;
        dialog.builder.getClass();
        AlertDialogBuilder builder = dialog.builder;
        int checkedVal = builder.checkedValue;
        holder.itemView.setEnabled(true);

        int listTypeIndex = dialog.listType.ordinal();
        CompoundButton control = holder.control;
        switch (listTypeIndex) {
            case 1:
                RadioButton radio = (RadioButton) control;
                // The radio is checked only for the row whose position equals
                // builder.selectedIndex.
                boolean selected = builder.selectedIndex == position;
                int checkedColor = builder.checkedColor;
                // The base color is opaque black or opaque white, chosen by
                // PointsUtils.isDarkColor on the theme's resolved textColorPrimary; disabled
                // states use it at 0.3 alpha.
                int widgetColor = PointsUtils.isDarkColor(PointsUtils.resolveColor(radio.getContext(), android.R.attr.textColorPrimary, 0)) ? 0xff000000 : 0xffffffff;
                int disabledColor = PointsUtils.withAlpha(0.3f, widgetColor);
                // ColorStateList takes the first row that matches, and a negated attribute means
                // that state is off: enabled and unchecked takes colorControlNormal, enabled and
                // checked takes builder.checkedColor, and both disabled rows take disabledColor.
                int[][] states = new int[][]{
                        new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked},
                        new int[]{android.R.attr.state_enabled, android.R.attr.state_checked},
                        new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked},
                        new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked}
                };
                int[] colors = new int[]{
                        PointsUtils.resolveColor(radio.getContext(), R.attr.colorControlNormal, 0),
                        checkedColor,
                        disabledColor,
                        disabledColor
                };
                radio.setButtonTintList(new ColorStateList(states, colors));
                radio.setChecked(selected);
                radio.setEnabled(true);
                break;
            case 2:
                CheckBox checkBox = (CheckBox) control;
                throw null;
            default:
                break;
        }
        throw null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is passed only for its layout parameters.
        View view = LayoutInflater.from(parent.getContext()).inflate(itemLayout, parent, false);
        CallbackState dialog = this.dialog;
        AlertDialogBuilder builder = dialog.builder;
        builder.getClass();
        int selectorAttr = R.attr.md_list_selector;
        Drawable drawable = PointsUtils.resolveDrawable(selectorAttr, builder.context);
        // Falls back to the dialog's own context when the builder's context does not resolve the
        // selector.
        if (drawable == null) {
            drawable = PointsUtils.resolveDrawable(selectorAttr, dialog.getContext());
        }

        view.setBackground(drawable);
        return new ItemViewHolder(view, this);
    }

    public ListItemAdapter(CallbackState dialog, int itemLayout) {
        this.dialog = dialog;
        this.itemLayout = itemLayout;
        Alignment alignment = dialog.builder.alignment;
    }
}
