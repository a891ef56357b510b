package app.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * Builds the app's confirmation dialog (AuthResult): title, message, a negative and a positive
 * button, or a custom view in their place. The primary colour marks the negative button and the
 * danger colour the positive one.
 */
public class AlertDialogBuilder {
    public final Context context;
    public CharSequence title;
    public CharSequence content;
    public CharSequence positiveText;
    public CharSequence negativeText;
    public Integer positiveColor;
    public Integer negativeColor;
    public boolean cancelable = true;
    public boolean canceledOnTouchOutside = true;
    public DialogInterface.OnCancelListener onCancelListener;
    public View customView;
    /** Told when the positive button is pressed. */
    public ConfirmationListener listener;
    public ConfirmationListener onPositiveClick;
    public ConfirmationListener onNegativeClick;
    /** Drawn above the title when set. */
    public Integer iconRes;

    public AlertDialogBuilder(Context context) {
        this.context = context;
    }

    public AlertDialogBuilder setTitle(int resId) {
        title = context.getText(resId);
        return this;
    }

    public AlertDialogBuilder setMessage(CharSequence message) {
        content = message;
        return this;
    }

    public AlertDialogBuilder setIcon(int resId) {
        iconRes = resId;
        return this;
    }

    public AlertDialogBuilder setPositiveButton(int resId) {
        positiveText = context.getText(resId);
        return this;
    }

    public AlertDialogBuilder setNegativeButton(int resId) {
        negativeText = context.getText(resId);
        return this;
    }

    public AlertDialogBuilder setPositiveTextColor(int color) {
        positiveColor = color;
        return this;
    }

    public AlertDialogBuilder setNegativeTextColor(int color) {
        negativeColor = color;
        return this;
    }

    public AlertDialogBuilder setPrimaryColor(int color) {
        return setNegativeTextColor(color);
    }

    public AlertDialogBuilder setDangerColor(int color) {
        return setPositiveTextColor(color);
    }

    /** Builds the dialog and shows it. */
    public AuthResult show() {
        AuthResult dialog = new AuthResult(this);
        dialog.show();
        return dialog;
    }
}
