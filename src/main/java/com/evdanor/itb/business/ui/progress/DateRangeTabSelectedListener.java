package com.evdanor.itb.business.ui.progress;

import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

/**
 * target must be a DateRangeLayout when switch_field is 0 and a ViewPager otherwise; the casts
 * fail on a mismatch.
 */
public final class DateRangeTabSelectedListener implements com.google.android.material.tabs.e {
    public final int switch_field;

    public DateRangeTabSelectedListener(ViewGroup viewGroup, int i) {
        this.switch_field = i;
        this.target = viewGroup;
    }

    public final ViewGroup target;

    @Override
        public final void o(com.google.android.material.tabs.i tab) {
            switch (this.switch_field) {
                case 0:
                    int position = tab.d;
                    ((DateRangeLayout) target).onTabSelect(position);
                    // onTabSelect always runs first. The period listener hears about it only when
                    // both the listener and tab.b are non-null, and it receives tab.b as a string.
                    if (DateRangeLayout.getOnPeriodChangedListener((DateRangeLayout) target) != null) {
                        if (tab.b != null) {
                            DateRangeSelectionListener onPeriodChangedListener = DateRangeLayout.getOnPeriodChangedListener((DateRangeLayout) target);
                            Object object = tab.b;
                            onPeriodChangedListener.onRangeSelected(object.toString());
                        }
                    }
                    break;
                default:
                    ((ViewPager) target).setCurrentItem(tab.d);
                    break;
            }
        }

    private void onTabUnselectedIgnored(com.google.android.material.tabs.i tab) {
    }

    private void onTabReselectedIgnored(com.google.android.material.tabs.i tab) {
    }

    /**
     * Only o acts on a selection; this callback does nothing.
     */
    @Override
        public final void y(com.google.android.material.tabs.i iVar) {
        int type = this.switch_field;
    }
}
