/*
 * Serves as the data binding mapper for this package and owns no layouts. Its tag-requirement and
 * layout-id tables are empty, and its BR name table holds only id 0. collectDependencies hands the
 * runtime the base adapters mapper and the common module's mapper.
 */
package come.evdanor.zxing;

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
    // Created with capacity 0 and never filled, so every lookup returns 0.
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
    // This is false for every layoutId, so the method never throws and returns null.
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
    // An unknown tag, which here means any tag, maps to 0.
    Integer layoutId = LayoutIds.layoutIdMap.get(tag);
    return layoutId != null ? layoutId : 0;
  }


  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // views[0] is read only when the array is non-empty and the layout needs a tag, which never
    // happens with the empty table.
    if (views == null || views.length == 0 || tagRequiredIds.get(layoutId) <= 0 || views[0].getTag() != null) {
      ViewDataBinding dataBinding = null;
      return dataBinding;
    }
    throw new RuntimeException("view must have a tag");
  }

  @Override
  public String convertBrIdToString(int brId) {
    // Returns "_all" for 0 and null for every other id.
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
      // This single entry is the whole-object change id.
      brIdNames.put(0, "_all");
    }
  }
}
