/*
 * Pairs an int request code with a Uri in one public, mutable event object.
 */
package com.evdanor.itb.common.eventbus;

import android.net.Uri;

public class FitbitEvents {
    public int requestCode;
    public Uri uri;

    public FitbitEvents(int requestCode, Uri uri) {
        this.requestCode = requestCode;
        this.uri = uri;
    }
}
