package app.dialogs;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The dialog an AlertDialogBuilder shows: the builder's custom view, or its icon, title, message, then the
 * negative and positive buttons in the builder's colours. A button press tells its listeners, then
 * closes the dialog.
 */
public class AuthResult extends Dialog {
    public final AlertDialogBuilder builder;

    public AuthResult(AlertDialogBuilder builder) {
        super(builder.context);
        this.builder = builder;
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        setOnCancelListener(builder.onCancelListener);
        float density = builder.context.getResources().getDisplayMetrics().density;
        int pad = (int) (24 * density);
        LinearLayout column = new LinearLayout(builder.context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setPadding(pad, pad, pad, pad / 2);
        if (builder.iconRes != null) {
            ImageView icon = new ImageView(builder.context);
            icon.setImageResource(builder.iconRes);
            column.addView(icon);
        }
        if (builder.title != null) {
            TextView title = new TextView(builder.context);
            title.setText(builder.title);
            title.setTextSize(20);
            column.addView(title);
        }
        if (builder.content != null) {
            TextView message = new TextView(builder.context);
            message.setText(builder.content);
            message.setPadding(0, pad / 2, 0, 0);
            column.addView(message);
        }
        LinearLayout buttons = new LinearLayout(builder.context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        addButton(buttons, builder.negativeText, builder.negativeColor, DialogAction.NEGATIVE);
        addButton(buttons, builder.positiveText, builder.positiveColor, DialogAction.POSITIVE);
        column.addView(buttons);
        setContentView(builder.customView != null ? builder.customView : column);
    }

    private void addButton(LinearLayout buttons, CharSequence text, Integer color, DialogAction action) {
        if (text == null) return;
        Button button = new Button(builder.context);
        button.setText(text);
        if (color != null) button.setTextColor(color);
        button.setOnClickListener(v -> onButton(action));
        buttons.addView(button);
    }

    private void onButton(DialogAction action) {
        if (action == DialogAction.POSITIVE) {
            if (builder.listener != null) builder.listener.onConfirm(this, action);
            if (builder.onPositiveClick != null) builder.onPositiveClick.onConfirm(this, action);
        } else if (builder.onNegativeClick != null) {
            builder.onNegativeClick.onConfirm(this, action);
        }
        dismiss();
    }
}
