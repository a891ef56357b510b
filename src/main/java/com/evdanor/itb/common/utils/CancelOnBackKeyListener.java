/*
 * Ends an Rx flow when a dialog is backed out of: on the back key it closes the dialog, emits
 * CANCEL and completes the emitter.
 */
package com.evdanor.itb.common.utils;

import android.content.DialogInterface;
import android.view.KeyEvent;

import io.reactivex.ObservableEmitter;

public final class CancelOnBackKeyListener implements DialogInterface.OnKeyListener {
    public final ObservableEmitter emitter;

    public CancelOnBackKeyListener(ObservableEmitter emitter) {
        this.emitter = emitter;
    }

    /**
     * The event's action is not checked, so the first back-key event does the work and true
     * consumes it. Any other key returns false and gets the dialog's default handling.
     */
    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Dismiss the dialog and emit CANCEL when the back key is pressed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialog.dismiss();
            emitter.onNext(ActionResult.CANCEL);
            emitter.onComplete();
            return true;
        }
        return false;
    }
}
