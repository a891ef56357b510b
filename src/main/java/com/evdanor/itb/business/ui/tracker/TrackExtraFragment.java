/*
 * Full-screen, frameless dialog fragment. onCreate copies its arguments (a maximum, an entry type,
 * a date and a tracker item) into public fields. onCreateView inflates the layout once, binds its
 * views, starts observing the user through the view model's repository and fades in the backdrop.
 * Later onCreateView calls hand back the same cached view tree.
 */
package com.evdanor.itb.business.ui.tracker;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.evdanor.itb.business.R;
import com.evdanor.itb.business.repository.UserRepository;
import com.evdanor.itb.business.ui.community.ResourceObserver;
import com.evdanor.itb.business.viewmodel.TrackExtraViewModel;
import com.evdanor.itb.common.db.convert.DbConverters;
import com.evdanor.itb.common.db.entities.TrackerItem;
import com.evdanor.itb.common.db.enums.DiaryEntryType;
import com.evdanor.itb.widget.wheel.WheelRecyclerView;

import app.extensions.RxExtensionsKt;

import injection.ViewModelProvider2;

import kotlin.Lazy;

import app.util5.AppUtils;

import org.joda.time.DateTime;

import io.reactivex.BackpressureStrategy;

public class TrackExtraFragment extends DialogFragment {

    public DateTime selectedDate;
    public WheelRecyclerView wheelView;
    public int maxValue;
    public DiaryEntryType trackType;
    public TextView redeemView;
    public ImageButton dismissButton;
    public TextView titleView;
    public TrackerItem trackItem;
    public View rootView;
    public View backgroundView;
    public final Object viewModel = ViewModelProvider2.get(this, TrackExtraViewModel.class);

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is built, so it has to run here, ahead of
        // onCreateView.
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        Bundle bundle = getArguments();
        // Without arguments the fields keep their defaults: maxValue 0, the object fields null. In
        // a present bundle, getInt gives 0 for a missing key.
        if (bundle != null) {
            maxValue = bundle.getInt("max_value");
            trackType = DbConverters.toMealType(bundle.getInt("trackType"));
            selectedDate = (DateTime) bundle.getSerializable("selected_date");
            trackItem = bundle.getParcelable("trackItem");
        }
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // The transparent window background lets only the layout and its dimmed backdrop show.
        // getDialog is null when the fragment is not shown as a dialog.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // The view tree and the user observer are set up only on the first call, so the fragment
        // never registers a second observer.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.dialog_track_extra, container, false);
            backgroundView = rootView.findViewById(R.id.view_background);
            titleView = rootView.findViewById(R.id.tv_extra_title);
            dismissButton = rootView.findViewById(R.id.iv_extra_dismiss);
            wheelView = rootView.findViewById(R.id.wrv_wheel_extra);
            redeemView = rootView.findViewById(R.id.tv_extra_redeem);
            UserRepository userRepository = (UserRepository) ((TrackExtraViewModel) ((Lazy) viewModel).getValue()).userRepository;
            // The fragment itself is the lifecycle owner, so updates stop once it is destroyed.
            AppUtils.filterNullLiveData(
                            RxExtensionsKt.observableToLoadingLiveData(
                                    RxExtensionsKt.filterThenMap(userRepository.loadUser()), BackpressureStrategy.LATEST))
                    .observe(this, new ResourceObserver(this, 10));

            // Animates the backdrop from its current alpha to 0.6 over 500 ms. The animator starts
            // by itself on the next frame.
            backgroundView.animate().alphaBy(0f).alpha(0.6f).setDuration(500);
        } else {
            // A view can have only one parent, so the cached tree is detached from its previous
            // container before it is returned. Adding it while it is still attached would throw.
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
        }
        return rootView;
    }
}
