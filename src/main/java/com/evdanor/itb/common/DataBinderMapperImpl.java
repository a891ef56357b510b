/*
 * Builds ViewDataBinding objects for two layouts, layout_load_more_no_data and
 * layout_load_previous. A static SparseIntArray turns a resource id into a local constant.
 * getDataBinder then checks that the root view's tag equals the expected "layout/..._0" string and
 * constructs the matching binding from the views found by ViewDataBinding.mapBindings. Tag strings
 * map back to layout ids through CommonLayoutIdLookup and binding ids map to names through
 * CommonBrLookup. The AndroidX base adapters mapper is returned as the one dependency.
 */
package com.evdanor.itb.common;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdanor.itb.common.databinding.LayoutLoadMoreNoDataBindingImpl;
import com.evdanor.itb.common.databinding.LayoutLoadPreviousBindingImpl;

import notification.CommonBrLookup;
import notification.CommonLayoutIdLookup;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_LAYOUTLOADMORENODATA = 1;
    private static final int LAYOUT_LAYOUTLOADPREVIOUS = 2;
    /**
     * Capacity 2 matches the two layouts registered below. Local ids start at 1 because
     * SparseIntArray.get returns 0 for an absent key.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_load_more_no_data, LAYOUT_LAYOUTLOADMORENODATA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_load_previous, LAYOUT_LAYOUTLOADPREVIOUS);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // A layoutId missing from the table yields 0, skips this block and returns null.
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_LAYOUTLOADMORENODATA: {
                    if ("layout/layout_load_more_no_data_0".equals(tag)) {
                        // mapBindings gathers 4 views into an array indexed by binding slot; for
                        // this layout the ProgressBar is at 1 and the two TextViews are at 2 and
                        // 3.
                        Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, LayoutLoadMoreNoDataBindingImpl.sViewsWithIds);
                        ViewDataBinding binding = new LayoutLoadMoreNoDataBindingImpl(component, view, (ProgressBar) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
                        binding.setRootTag(view);
                        return binding;
                    }
                    // A registered layout whose root carries a different tag fails here rather
                    // than returning null.
                    throw new IllegalArgumentException("The tag for layout_load_more_no_data is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTLOADPREVIOUS: {
                    if ("layout/layout_load_previous_0".equals(tag)) {
                        Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, LayoutLoadPreviousBindingImpl.sViewsWithIds);
                        // The slots are ordered differently here: index 3 is the ProgressBar, 2
                        // the TextView and 1 a plain View.
                        ViewDataBinding binding = new LayoutLoadPreviousBindingImpl(component, view, (ProgressBar) bindings[3], (TextView) bindings[2], (View) bindings[1]);
                        binding.setRootTag(view);
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for layout_load_previous is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Only the presence of a tag is checked; for either registered layout this overload still
        // returns null.
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = (Integer) CommonLayoutIdLookup.keys.get(tag);
        // Both a null tag and an unknown tag give 0, the same value used above for an unregistered
        // layout.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int id) {
        String tmpVal = (String) CommonBrLookup.keys.get(id);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
