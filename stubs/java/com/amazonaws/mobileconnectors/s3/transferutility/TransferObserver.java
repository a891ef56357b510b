// Stand-in for the AWS Mobile SDK's TransferObserver (aws-android-sdk-s3, not served by Maven Central):
// follows one upload of the local TransferUtility stand-in and reports it to its listener on the main
// thread; a listener set after a change hears the latest state at once.
package com.amazonaws.mobileconnectors.s3.transferutility;

import android.os.Handler;
import android.os.Looper;

public class TransferObserver {
    private final int id;
    private final Handler main = new Handler(Looper.getMainLooper());
    private TransferListener listener;
    private TransferState state = TransferState.WAITING;
    private long bytesTransferred;
    private long bytesTotal;
    private Exception error;

    TransferObserver(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public synchronized TransferState getState() {
        return state;
    }

    public synchronized void setTransferListener(TransferListener listener) {
        this.listener = listener;
        if (listener != null && state != TransferState.WAITING) {
            final TransferState current = state;
            final Exception failure = error;
            main.post(() -> deliver(listener, current, failure));
        }
    }

    public synchronized void cleanTransferListener() {
        listener = null;
    }

    synchronized void update(TransferState newState, long transferred, long total, Exception failure) {
        state = newState;
        bytesTransferred = transferred;
        bytesTotal = total;
        error = failure;
        final TransferListener current = listener;
        if (current != null) {
            main.post(() -> deliver(current, newState, failure));
        }
    }

    private void deliver(TransferListener target, TransferState newState, Exception failure) {
        if (target != listener) {
            return;
        }
        if (newState == TransferState.FAILED && failure != null) {
            target.onError(id, failure);
        }
        if (newState == TransferState.IN_PROGRESS || newState == TransferState.COMPLETED) {
            target.onProgressChanged(id, bytesTransferred, bytesTotal);
        }
        target.onStateChanged(id, newState);
    }
}
