/*
 * Base for showing in-app messages. It owns one view factory per message type, a message store,
 * and a listener that falls back to a default. viewFactoryFor picks a factory from the message's
 * type, and getListener returns the current listener. The activity and context fields start null,
 * because the constructor does not set them.
 */
package app.inappmessage;

import android.app.Activity;
import android.content.Context;

import app.capture.CaptureFragmentCompanion;
import app.db.converters.AsciiEncoder;
import app.inappviews.AnimatedViewFactory;
import app.inappviews.DefaultViewFactory;
import app.layout.ColumnSpec;
import app.tracker.ActivityTrackHolder;

import coil.compose.q_2;

import com.braze.models.inappmessage.a_2;
import com.braze.support.n0_2;
import com.braze.ui.inappmessage.listeners.n_2;

import kotlinx.serialization.internal.s_2;

public abstract class InAppViewManager {
    public static final String TAG = n0_2.g(InAppViewManager.class);
    public Activity activity;
    public Context context;
    public s_2 listener;
    public final AsciiEncoder messageStore;
    public final AnimatedViewFactory slideupViewFactory;
    public final CaptureFragmentCompanion modalViewFactory;
    public final AnimatedViewFactory fullViewFactory;
    public final ActivityTrackHolder htmlFullViewFactory;
    public final q_2 htmlViewFactory;
    public final DefaultViewFactory defaultViewFactory;
    public final ColumnSpec defaultListener;
    public final CaptureFragmentCompanion captureCompanion;

    public InAppViewManager() {
        // One listener instance is passed to both HTML factories, so HTML and full-screen HTML
        // messages share it.
        n_2 htmlListener = new n_2();
        this.messageStore = new AsciiEncoder(8);
        // The same factory class serves slide-up messages with argument 1 and full messages with
        // argument 0.
        this.slideupViewFactory = new AnimatedViewFactory(1);
        this.modalViewFactory = new CaptureFragmentCompanion();
        this.fullViewFactory = new AnimatedViewFactory(0);
        this.htmlFullViewFactory = new ActivityTrackHolder(htmlListener);
        this.htmlViewFactory = new q_2(htmlListener);
        this.defaultViewFactory = new DefaultViewFactory();
        this.defaultListener = new ColumnSpec(9);
        // A second CaptureFragmentCompanion, separate from the one used for modal messages.
        this.captureCompanion = new CaptureFragmentCompanion();
    }

    // Falls back to the default listener when none has been set.
    public final com.braze.ui.inappmessage.listeners.o_2 getListener() {
        com.braze.ui.inappmessage.listeners.o_2 currentListener = this.listener;
        return currentListener == null ? this.defaultListener : currentListener;
    }

    /**
     * Maps five message types to their factories; defaultViewFactory is never returned here. Any
     * other type is logged under TAG and yields null, so callers must check the result before
     * building a view.
     */
    public final InAppViewFactory viewFactoryFor(a_2 message) {
        InAppViewFactory factory;
        switch (message.C()) {
            case SLIDEUP:
                factory = this.slideupViewFactory;
                break;
            case MODAL:
                factory = this.modalViewFactory;
                break;
            case FULL:
                factory = this.fullViewFactory;
                break;
            case HTML_FULL:
                factory = this.htmlFullViewFactory;
                break;
            case HTML:
                factory = this.htmlViewFactory;
                break;
            default:
                n0_2.l(TAG, "Failed to find view factory for in-app message with type: " + message.C());
                factory = null;
                break;
        }
        return factory;
    }
}
