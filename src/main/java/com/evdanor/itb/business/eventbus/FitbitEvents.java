/*
 * Holds a request code paired with a Uri, both set once by the constructor.
 */
package com.evdanor.itb.business.eventbus;

import android.net.Uri;

public class FitbitEvents {
    public int requestCode;
    public Uri uri;

    public FitbitEvents(int requestCode, Uri uri) {
        this.requestCode = requestCode;
        this.uri = uri;
    }
}
