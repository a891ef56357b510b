/*
 * Base for dialog fragments that show a data-binding layout. onCreateView inflates the layout that
 * getLayoutId names into binding, then calls the initData hook, which subclasses may override and
 * which does nothing here.
 */
package com.evdanor.itb.business.mvp;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

public abstract class BaseDialogFragment<T extends ViewDataBinding> extends DialogFragment {


    public Context context;

    public T binding;


    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The container is passed only for layout parameters; attachToParent is false, so the
        // fragment framework adds the returned root itself.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), getLayoutId(), container, false);
        initData();
        return binding.getRoot();
    }

    public void initData() {

    }

    public abstract int getLayoutId();
}
