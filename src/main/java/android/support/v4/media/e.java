/*
 * Connection state for a framework MediaBrowser. The constructor builds root hints carrying client
 * version 1 and the calling pid, and it registers itself with the callback before creating the
 * browser from that callback.
 */
package android.support.v4.media;

import android.content.ComponentName;
import android.content.Context;
import android.media.browse.MediaBrowser;
import android.os.Bundle;
import android.os.Messenger;
import android.support.v4.media.session.MediaSessionCompat$Token;

import androidx.collection.ArrayMap;

import com.google.android.gms.internal.measurement.g3_2;

public final class e implements c {
    public final Context a;
    public final MediaBrowser b;
    /**
     * Built during field initialisation, before the constructor body, as a mode-0 relay that
     * weakly references this object.
     */
    public final a_2 d = new a_2(this);
    public final androidx.collection.ArrayMap e = new ArrayMap();
    public g3_2 f;
    public Messenger g;
    public MediaSessionCompat$Token h;
    public final Bundle c;
    public e(Context context, ComponentName componentName, d connectionCallback) {
        a = context;
        c = new Bundle();
        c.putInt("extra_client_version", 1);
        c.putInt("extra_calling_pid", android.os.Process.myPid());
        connectionCallback.setInternalConnectionCallback(this);
        b = new MediaBrowser(context, componentName, connectionCallback.mConnectionCallbackFwk, c);
    }
}
