package notification;

import com.evdanor.itb.common.R;

import java.util.HashMap;

/**
 * Layout ids of the common module's binding layouts, by the tag their root views carry.
 */
public class CommonLayoutIdLookup {
    public static final HashMap<String, Integer> keys = new HashMap<String, Integer>(2);

    static {
        keys.put("layout/layout_load_more_no_data_0", R.layout.layout_load_more_no_data);
        keys.put("layout/layout_load_previous_0", R.layout.layout_load_previous);
    }
}
