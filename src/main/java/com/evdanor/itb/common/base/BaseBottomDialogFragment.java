package com.evdanor.itb.common.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Bottom sheet whose subclass gives its layout (getLayoutResId), finds its views (initView) and
 * sets its listeners (initClick). The layout is inflated when the dialog is built, so rootView and
 * mBehavior are set before onCreateView; once laid out, the sheet opens at the layout's height.
 */
public abstract class BaseBottomDialogFragment extends BottomSheetDialogFragment {
    public Context mContext;
    public View rootView;
    public BottomSheetBehavior<View> mBehavior;

    protected abstract int getLayoutResId();

    protected abstract void initView(View view);

    protected abstract void initClick();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        rootView = LayoutInflater.from(mContext).inflate(getLayoutResId(), null, false);
        initView(rootView);
        initClick();
        dialog.setContentView(rootView);
        mBehavior = BottomSheetBehavior.from((View) rootView.getParent());
        rootView.post(new BottomSheetRunnable(this));
        return dialog;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T $(View view, int id) {
        return (T) view.findViewById(id);
    }

    public void close() {
        dismiss();
    }
}
