package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.evdanor.itb.business.R;
import com.evdanor.itb.widget.ServingSizeOptionLayout;

/**
 * bottom_sheet_mealplan_servings' views: the item's photo, name, points and serving, the serving picker and the
 * save and cancel buttons (written from MealPlanServingSizeBottomSheet's calls).
 */
public final class BottomSheetMealplanServingsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView imgPhoto;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvTrackPoints;
    @NonNull
    public final TextView tvServingSize;
    @NonNull
    public final ServingSizeOptionLayout dolContentServing;
    @NonNull
    public final Button btSave;
    @NonNull
    public final TextView btnCancel;

    private BottomSheetMealplanServingsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgPhoto,
            @NonNull TextView tvName, @NonNull TextView tvTrackPoints, @NonNull TextView tvServingSize,
            @NonNull ServingSizeOptionLayout dolContentServing, @NonNull Button btSave, @NonNull TextView btnCancel) {
        this.rootView = rootView;
        this.imgPhoto = imgPhoto;
        this.tvName = tvName;
        this.tvTrackPoints = tvTrackPoints;
        this.tvServingSize = tvServingSize;
        this.dolContentServing = dolContentServing;
        this.btSave = btSave;
        this.btnCancel = btnCancel;
    }

    @NonNull
    public static BottomSheetMealplanServingsBinding bind(@NonNull View rootView) {
        return new BottomSheetMealplanServingsBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.img_photo),
                rootView.findViewById(R.id.tv_name),
                rootView.findViewById(R.id.tv_track_points),
                rootView.findViewById(R.id.tv_serving_size),
                rootView.findViewById(R.id.dol_content_serving),
                rootView.findViewById(R.id.bt_save),
                rootView.findViewById(R.id.btn_cancel));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
