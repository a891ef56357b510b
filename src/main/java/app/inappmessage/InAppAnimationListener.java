/*
 * Reacts to the end of an in-app message view's animations, with kind choosing the behaviour. The
 * opening case may dismiss an auto-dismiss message and then reports the message as animated into
 * view. The closing case hides the view and reports the dismissal. Start and repeat events do
 * nothing.
 */
package app.inappmessage;

import android.view.View;
import android.view.animation.Animation;

import app.db.converters.AsciiEncoder;
import app.messagetypes.DismissType;

import com.braze.models.inappmessage.y_2;
import com.braze.support.n0_2;

public final class InAppAnimationListener implements Animation.AnimationListener {
    // 0 handles the opening animation, anything else the closing one.
    public final int kind;
    /**
     * Wrapper that supplies the message, view, encoder and callbacks used by both cases.
     */
    public final InAppViewWrapper host;

    public InAppAnimationListener(InAppViewWrapper viewWrapper, int i) {
        this.kind = i;
        this.host = viewWrapper;
    }

    private final void ignoreAnimationStart(Animation animation) {
    }

    private final void ignoreAnimationRepeat(Animation animation) {
    }

    private final void ignoreAnimationEndA(Animation animation) {
    }

    private final void ignoreAnimationEndB(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        switch (this.kind) {
            case 0:
                InAppViewWrapper viewWrapper = this.host;
                // For an auto-dismiss message, dismiss is called before onAnimatedIntoView runs,
                // so both happen within this one callback.
                if (((y_2) viewWrapper.message).j == DismissType.AUTO_DISMISS) {
                    viewWrapper.dismiss();
                }
                n0_2.e(InAppViewWrapper.TAG, "In-app message animated into view.");
                View view = viewWrapper.view;
                AsciiEncoder asciiEncoder = viewWrapper.encoder;
                viewWrapper.onAnimatedIntoView(viewWrapper.message, view, asciiEncoder);
                return;
            default:
                InAppViewWrapper viewWrapper2 = this.host;
                // The animation is cleared and the view set to 8 (View.GONE) before onDismissed,
                // so the callback sees a hidden view.
                viewWrapper2.view.clearAnimation();
                viewWrapper2.view.setVisibility(8);
                viewWrapper2.onDismissed();
                return;
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
        switch (this.kind) {
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
        switch (this.kind) {
        }
    }
}
