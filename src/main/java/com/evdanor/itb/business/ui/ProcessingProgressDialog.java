/*
 * A horizontal progress dialog with a fixed "Processing..." message and a 0 to 100 scale. Its
 * progress resets to 0 whenever it is cancelled or dismissed, so a reused instance starts empty.
 */
package com.evdanor.itb.business.ui;

import android.app.ProgressDialog;
import android.content.Context;

public final class ProcessingProgressDialog extends ProgressDialog {

    public ProcessingProgressDialog(Context context) {
        super(context);

        setMessage("Processing...");
        setMax(100);
        setProgressStyle(STYLE_HORIZONTAL);
        // Taps outside do not close it, but the back key can, and that path goes through cancel.
        setCanceledOnTouchOutside(false);
        setCancelable(true);
    }

    @Override
    public void cancel() {
        super.cancel();

        setProgress(0);
    }

    @Override
    public void dismiss() {
        super.dismiss();

        setProgress(0);
    }
}
