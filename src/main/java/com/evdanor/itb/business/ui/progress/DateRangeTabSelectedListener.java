/*
 * Tab-selection listener with two modes chosen by switch_field. Mode 0 treats target as a
 * DateRangeLayout: it reports the tab position and then forwards the tab text to the layout's
 * DateRangeSelectionListener. Any other value treats target as a ViewPager and shows the page at
 * the tab's position.
 */
package com.evdanor.itb.business.ui.progress;

import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

public final class DateRangeTabSelectedListener implements com.google.android.material.tabs.TabLayout.OnTabSelectedListener {
    public final int switch_field;

    /**
     * target must be a DateRangeLayout for mode 0 and a ViewPager for any other mode, because
     * onTabSelected casts it without checking.
     */
    public DateRangeTabSelectedListener(ViewGroup viewGroup, int i) {
        this.switch_field = i;
        this.target = viewGroup;
    }

    public final ViewGroup target;

    @Override
        public final void onTabSelected(com.google.android.material.tabs.TabLayout.Tab tab) {
            switch (this.switch_field) {
                case 0:
                    int position = tab.getPosition();
                    ((DateRangeLayout) target).onTabSelect(position);
                    // The period listener is told only when both it and the tab text are non-null,
                    // and only after the layout has already switched.
                    if (DateRangeLayout.getOnPeriodChangedListener((DateRangeLayout) target) != null) {
                        if (tab.getText() != null) {
                            DateRangeSelectionListener onPeriodChangedListener = DateRangeLayout.getOnPeriodChangedListener((DateRangeLayout) target);
                            Object object = tab.getText();
                            onPeriodChangedListener.onRangeSelected(object.toString());
                        }
                    }
                    break;
                default:
                    ((ViewPager) target).setCurrentItem(tab.getPosition());
                    break;
            }
        }

    private void onTabUnselectedIgnored(com.google.android.material.tabs.TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(com.google.android.material.tabs.TabLayout.Tab tab) {
    }

    /**
     * Only onTabSelected acts on a selection; this callback does nothing.
     */
    @Override
        public final void onTabUnselected(com.google.android.material.tabs.TabLayout.Tab iVar) {
        int type = this.switch_field;
    }
}
