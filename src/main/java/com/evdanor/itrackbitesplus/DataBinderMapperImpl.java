/*
 * Data binding mapper that creates no bindings of its own: both getDataBinder overloads end by
 * returning null, and collectDependencies hands binding lookups on to three other mappers.
 * layoutIds serves only as a table for the tag checks. BR-id and layout-name lookups read shared
 * maps held on AlertMessage and ApiResponse.
 */
package com.evdanor.itrackbitesplus;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.init.AlertMessage;
import app.init.ApiResponse;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Created empty, so get returns the default 0 for any id unless entries are added later, and
     * in that case the tag checks below do not throw.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(0);

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId) {
        if (layoutIds.get(layoutId) > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
            int layoutId) {
        // A null or empty array returns null before views[0] is read.
        if (views == null || views.length == 0) {
            return null;
        }
        if (layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.evdanor.itb.business.DataBinderMapperImpl());
        result.add(new com.evdanor.itb.common.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final String convertBrIdToString(int localizedId) {
        return (String) AlertMessage.brIdStrings.get(localizedId);
    }

    @Override
    public final int getLayoutId(String tag) {
        // A null tag and a tag missing from the map both give 0, the value this method uses for no
        // layout.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = (Integer) ApiResponse.layoutIdsByName.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }
}
