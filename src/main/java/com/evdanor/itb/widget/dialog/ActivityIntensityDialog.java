/*
 * Shows a fullscreen, transparent dialog with low, moderate and high activity-intensity images,
 * choosing male or female artwork from a gender passed in through the fragment arguments.
 * newInstance stores the gender as an int, and onCreate converts it back before onCreateView
 * builds the view. The view is inflated once and cached in rootView, then reused on later
 * onCreateView calls. The OK button only dismisses the dialog.
 */
package com.evdanor.itb.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.evdanor.itb.common.db.convert.DbConverters;
import com.evdanor.itb.common.db.enums.Gender;
import com.evdanor.itb.widget.R;
import com.google.android.material.button.MaterialButton;

/**
 * Activity intensity dialog
 */
public class ActivityIntensityDialog extends DialogFragment {
    /**
     * Context captured in onAttach; it is held for the fragment's lifetime but not read by any
     * code shown here.
     */
    private Context mContext;
    private View rootView;
    private Gender gender;

    private static final String KEY_GENDER = "gender";

    /**
     * gender must be non-null, because its int code is read immediately for the arguments bundle.
     */
    public static ActivityIntensityDialog newInstance(Gender gender) {
        ActivityIntensityDialog intensityDialog = new ActivityIntensityDialog();
        Bundle args = new Bundle();
        args.putInt(KEY_GENDER, gender.getGender());
        intensityDialog.setArguments(args);
        return intensityDialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies a no-frame, fullscreen no-title theme. It must run in onCreate, before the
        // dialog is created, to take effect.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Black_NoTitleBar_Fullscreen);

        Bundle args = getArguments();
        if (args != null) {
            // A missing key falls back to -1 before conversion. gender stays null if there are no
            // arguments at all.
            gender = DbConverters.toGender(args.getInt(KEY_GENDER, -1));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // A View can have only one parent. When the cached root is reused, it is detached from its
        // old parent first, since returning a view that is still attached would make the framework
        // throw when adding it again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.dialog_activity_intensity, container, false);
            initView(rootView);
        } else {
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
        }
        return rootView;
    }

    private void initView(View v) {
        View shadowView = v.findViewById(R.id.view_background);
        MaterialButton btnEnable = v.findViewById(R.id.btn_intensity_ok);
        btnEnable.setOnClickListener(view -> dismissDialog(view));

        ImageView ivLow = v.findViewById(R.id.iv_intensity_low);
        // Any gender other than MALE, including null, selects the female drawables. The same rule
        // is used for all three images.
        ivLow.setImageResource(gender == Gender.MALE ? R.drawable.ic_intensity_low_male : R.drawable.ic_intensity_low_female);
        ImageView ivModerate = v.findViewById(R.id.iv_intensity_moderate);
        ivModerate.setImageResource(gender == Gender.MALE ? R.drawable.ic_intensity_moderate_male : R.drawable.ic_intensity_moderate_female);
        ImageView iv_high = v.findViewById(R.id.iv_intensity_high);
        iv_high.setImageResource(gender == Gender.MALE ? R.drawable.ic_intensity_high_male : R.drawable.ic_intensity_high_female);
        // Fades the background shadow in to 0.6 opacity over 500 ms each time the view is first
        // built.
        shadowView.animate().alphaBy(0f).alpha(0.6f).setDuration(500);
    }

    private void dismissDialog(View view) {
        dismiss();
    }
}
