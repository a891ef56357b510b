/*
 * Builds the Android View that displays an in-app message inside a given Activity.
 */
package app.inappmessage;

import android.app.Activity;
import android.view.View;

import com.braze.models.inappmessage.IInAppMessage;

public interface InAppViewFactory {
    View createView(Activity activity, IInAppMessage message);
}
