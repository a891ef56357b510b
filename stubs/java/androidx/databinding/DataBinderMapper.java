// Stand-in for the data binding runtime (androidx.databinding:databinding-runtime), which Maven
// Central does not serve. Written from the calls of this app's generated binding classes.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Maps a layout resource id and its inflated root to the generated binding of that layout. Each
 * module of the app has one; {@link #collectDependencies()} names the mappers it relies on.
 */
public abstract class DataBinderMapper {

    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view,
            int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
            int layoutId);

    public abstract int getLayoutId(String tag);

    public abstract String convertBrIdToString(int id);

    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
