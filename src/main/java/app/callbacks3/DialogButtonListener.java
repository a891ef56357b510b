/*
 * Forwards a view click to an AddPromoCodeDialogClickListener as a dialog button press. It
 * dismisses the fragment's alertDialog, then reports the positive or negative button for that same
 * dialog.
 */
package app.callbacks3;

import android.content.DialogInterface;
import android.view.View;

import com.evdanor.itb.business.mvp.BaseBindingFragment;
import com.evdanor.itb.business.ui.upgradepro.AddPromoCodeDialogClickListener;

public final class DialogButtonListener implements View.OnClickListener {

    public final BaseBindingFragment fragment;
    public final AddPromoCodeDialogClickListener dialogListener;
    // 0 reports the positive button, any other value the negative one
    public final int buttonType;

    public DialogButtonListener(BaseBindingFragment fragment, AddPromoCodeDialogClickListener alertDialogListener, int buttonType) {
        this.buttonType = buttonType;
        this.fragment = fragment;
        this.dialogListener = alertDialogListener;
    }

    @Override
    public final void onClick(View v) {
        // Dismissal comes first, so the listener runs with the dialog already closed. The
        // fragment's alertDialog must be set before any click.
        switch (buttonType) {
            case 0:
                fragment.alertDialog.dismiss();
                dialogListener.onClick(fragment.alertDialog, DialogInterface.BUTTON_POSITIVE);
                return;
            default:
                fragment.alertDialog.dismiss();
                dialogListener.onClick(fragment.alertDialog, DialogInterface.BUTTON_NEGATIVE);
                return;
        }
    }

}
