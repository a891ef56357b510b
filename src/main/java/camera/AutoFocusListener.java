/*
 * Forwards one auto-focus result to a message handler. setHandler arms the listener with a handler
 * and a message code. onAutoFocus then posts the success flag 1.5 seconds later and disarms the
 * listener.
 */
package camera;

import android.hardware.Camera;
import android.os.Message;

import decoding.MessageHandler;

public final class AutoFocusListener implements Camera.AutoFocusCallback {
    public int autoFocusMessage;
    public MessageHandler handler;

    public void setHandler(MessageHandler handler, int autoFocusMessage) {
        this.handler = handler;
        this.autoFocusMessage = autoFocusMessage;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        if (handler != null) {
            final Message message = handler.obtainMessage(autoFocusMessage, success);
            handler.sendMessageDelayed(message, 1500L);
            // Clearing the handler makes each setHandler good for one callback. Later focus
            // results are dropped until the listener is armed again.
            handler = null;
        }
    }
}
