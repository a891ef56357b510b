/*
 * ViewBinding for a community home screen: a LinearLayout root, a CommunityTopBar nav bar and a
 * placeholder view, all found by id in bind.
 */
package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.evdanor.itb.business.R;
import com.evdanor.itb.widget.CommunityTopBar;

public final class FragmentHomeCommunityBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final CommunityTopBar ctbNavBar;

    public final View placeholder;

    public FragmentHomeCommunityBinding(LinearLayout rootView, CommunityTopBar ctbNavBar, View placeholder) {
        this.rootView = rootView;
        this.ctbNavBar = ctbNavBar;
        this.placeholder = placeholder;
    }

    /**
     * The root is cast to LinearLayout and ctb_nav_bar to CommunityTopBar, so other types throw
     * ClassCastException; placeholder needs no cast.
     */
    public static FragmentHomeCommunityBinding bind(View view) {
        return new FragmentHomeCommunityBinding((LinearLayout) view,
                (CommunityTopBar) view.findViewById(R.id.ctb_nav_bar), view.findViewById(R.id.placeholder));
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}
