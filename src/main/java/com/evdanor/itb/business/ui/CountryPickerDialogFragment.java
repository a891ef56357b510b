/*
 * Shows a country picker as a dialog whose list is a vertical RecyclerView. initData fills the
 * bound recycler view with a CountryAdapter and a LinearLayoutManager and routes item clicks to a
 * CallbackDispatcher2 that holds both this fragment and the adapter. onResume then resizes the
 * dialog window each time the fragment comes back to the foreground, because the window only
 * exists once the dialog has been created.
 */
package com.evdanor.itb.business.ui;

import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evdanor.itb.business.R;
import com.evdanor.itb.business.adapter.CountryAdapter;
import com.evdanor.itb.business.bean.Country;
import com.evdanor.itb.business.databinding.CountryItemBinding;
import com.evdanor.itb.business.databinding.CountryPickerBinding;
import com.evdanor.itb.business.mvp.BaseDialogFragment;
import com.evdanor.itb.business.repository.CallbackDispatcher2;
import com.evdanor.itb.common.adapter.BaseBindingAdapter;
import display.DimenUtils;

public class CountryPickerDialogFragment extends BaseDialogFragment<CountryPickerBinding> {

    @Override
    public final int getLayoutId() {
        return R.layout.layout_country_picker;
    }

    @Override
    public final void initData() {
        BaseBindingAdapter<CountryItemBinding, Country> adapter = new CountryAdapter(context);
        binding.recyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        binding.recyclerView.setLayoutManager(layoutManager);
        // The click listener is set only after the adapter is attached, and it receives both this
        // fragment and the adapter.
        adapter.setOnItemClickListener(new CallbackDispatcher2(12, this, adapter));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // getDialog() is null when the fragment is not shown as a dialog, and the window can also
        // be null; in either case sizing is skipped.
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            Context context = this.context;
            float density = DimenUtils.density;
            // Width is 90% of the screen width in pixels, truncated to int: on a 1080 px wide
            // display the dialog is 972 px wide, while the height wraps its content.
            window.setLayout(
                    (int) (context.getResources().getDisplayMetrics().widthPixels * 0.9),
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
        }
    }
}
