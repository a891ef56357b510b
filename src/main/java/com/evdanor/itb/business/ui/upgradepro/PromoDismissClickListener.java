/*
 * Dialog click listener that dismisses the dialog, whatever button index it is given.
 */
package com.evdanor.itb.business.ui.upgradepro;

import android.content.DialogInterface;

public final class PromoDismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int i) {
        dialog.dismiss();
    }
}
