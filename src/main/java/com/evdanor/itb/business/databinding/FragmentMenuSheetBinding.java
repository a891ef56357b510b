package com.evdanor.itb.business.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.evdanor.itb.business.R;
import com.evdanor.itb.widget.databinding.IncludeMenuSheetBinding;

/**
 * View binding of fragment_menu_sheet: the dimmed background and the included menu sheet.
 */
public final class FragmentMenuSheetBinding implements ViewBinding {

    public final FrameLayout rootView;

    public final View viewBackground;

    public final IncludeMenuSheetBinding includedMenuSheet;

    public FragmentMenuSheetBinding(FrameLayout rootView, View viewBackground,
                                    IncludeMenuSheetBinding includedMenuSheet) {
        this.rootView = rootView;
        this.viewBackground = viewBackground;
        this.includedMenuSheet = includedMenuSheet;
    }

    public static FragmentMenuSheetBinding bind(View view) {
        return new FragmentMenuSheetBinding((FrameLayout) view, view.findViewById(R.id.view_background),
                IncludeMenuSheetBinding.bind(view.findViewById(R.id.included_menu_sheet)));
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
