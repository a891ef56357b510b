package app.inappmessage;

import android.app.Activity;
import android.view.View;

import com.braze.models.inappmessage.a_2;

/**
 * Builds the view that shows one in-app message inside the given activity.
 */
public interface InAppViewFactory {
    View createView(Activity activity, a_2 message);
}
