/*
 * ViewBinding for a video screen: a LinearLayout root holding a media3 PlayerView and an overlay
 * view, both found by id in bind.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentFullVideoBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final PlayerView playerView;

    public final View overlay;

    public FragmentFullVideoBinding(LinearLayout rootView, PlayerView playerView, View overlay) {
        this.rootView = rootView;
        this.playerView = playerView;
        this.overlay = overlay;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * findViewById's generic return type is inferred from the constructor parameters, so the
     * PlayerView cast happens implicitly, and a missing id yields null.
     */
    public static FragmentFullVideoBinding bind(View rootView) {
        return new FragmentFullVideoBinding((LinearLayout) rootView,
                rootView.findViewById(com.evdanor.itb.business.R.id.player_view),
                rootView.findViewById(com.evdanor.itb.business.R.id.overlay));
    }

}
