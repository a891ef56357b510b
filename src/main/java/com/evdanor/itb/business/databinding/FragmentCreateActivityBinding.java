package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.evdanor.itb.business.R;
import com.evdanor.itb.widget.RightEditLayout;

/**
 * Plain view binding of fragment_create_activity: the name, description and duration fields, the intensity panel,
 * the points with their unit and the save button.
 */
public final class FragmentCreateActivityBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final RightEditLayout rdlActivityName;

    public final RightEditLayout rdlActivityDescription;

    public final RightEditLayout rdlActivityDuration;

    public final LinearLayout elActivityIntensity;

    public final TextView tvTrackPoints;

    public final TextView tvActivityBites;

    public final Button btnAction;

    public FragmentCreateActivityBinding(LinearLayout rootView, RightEditLayout rdlActivityName,
            RightEditLayout rdlActivityDescription, RightEditLayout rdlActivityDuration, LinearLayout elActivityIntensity,
            TextView tvTrackPoints, TextView tvActivityBites, Button btnAction) {
        this.rootView = rootView;
        this.rdlActivityName = rdlActivityName;
        this.rdlActivityDescription = rdlActivityDescription;
        this.rdlActivityDuration = rdlActivityDuration;
        this.elActivityIntensity = elActivityIntensity;
        this.tvTrackPoints = tvTrackPoints;
        this.tvActivityBites = tvActivityBites;
        this.btnAction = btnAction;
    }

    public static FragmentCreateActivityBinding bind(View view) {
        return new FragmentCreateActivityBinding((LinearLayout) view,
                (RightEditLayout) view.findViewById(R.id.rdl_activity_name),
                (RightEditLayout) view.findViewById(R.id.rdl_activity_description),
                (RightEditLayout) view.findViewById(R.id.rdl_activity_duration),
                (LinearLayout) view.findViewById(R.id.el_activity_intensity),
                (TextView) view.findViewById(R.id.tv_track_points),
                (TextView) view.findViewById(R.id.tv_activity_bites),
                (Button) view.findViewById(R.id.btn_action));
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
