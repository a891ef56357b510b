/*
 * Maps this module's layouts to generated bindings, but all of its tables are empty apart from one
 * name. No layout requires a tag, no tag resolves to a layout id, and only BR id 0 has a name.
 * collectDependencies lists the base adapters mapper and the common module's mapper, which the
 * data binding runtime consults as well.
 */
package com.evdanor.itb.video;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final SparseIntArray tagRequiredIds;

    static {
        // The empty table makes get return its default 0 for every layoutId.
        tagRequiredIds = new SparseIntArray(0);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.evdanor.itb.common.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For any layoutId the lookup gives 0, so the tag check is skipped and null is returned.
        if (tagRequiredIds.get(layoutId) > 0) {
            Object tag = view.getTag();
            if (tag == null) throw new RuntimeException("view must have a tag");
        }
        ViewDataBinding dataBinding = null;
        return dataBinding;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // With an empty map, every tag yields null here, and 0 is returned to mean no layout.
        Integer layoutId = LayoutIds.layoutIdMap.get(tag);
        return layoutId != null ? layoutId : 0;
    }


    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Since tagRequiredIds always gives 0, the third condition holds for any non-empty array
        // and every call returns null.
        if (views == null || views.length == 0 || tagRequiredIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            ViewDataBinding dataBinding = null;
            return dataBinding;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public String convertBrIdToString(int brId) {
        // SparseArray.get returns null for any id other than 0.
        return BrIds.brIdNames.get(brId);
    }

    private static class LayoutIds {
        static final HashMap<String, Integer> layoutIdMap;

        static {
            layoutIdMap = new HashMap<String, Integer>(0);
        }
    }

    private static class BrIds {
        static final SparseArray<String> brIdNames;

        static {
            brIdNames = new SparseArray<String>(1);
            // Id 0 is the whole-object change id, which is named "_all".
            brIdNames.put(0, "_all");
        }
    }
}
