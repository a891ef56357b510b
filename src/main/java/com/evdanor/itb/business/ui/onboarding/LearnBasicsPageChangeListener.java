/*
 * Reacts to page selection in the learn-basics pager. It updates the step image and the back arrow
 * on the fragment. On the third page (index 2) it subscribes to the check-list view model's user
 * flow with a ResourceObserver.
 */
package com.evdanor.itb.business.ui.onboarding;

import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.evdanor.itb.business.ui.community.ResourceObserver;

public final class LearnBasicsPageChangeListener implements ViewPager.OnPageChangeListener {
    public final LearnBasicsFragment fragment;
    /**
     * Remembers the view lifecycle owner that already has an observer. Going back to page 2 on the
     * same view does not add a second one, while a recreated view gets a fresh subscription.
     */
    private LifecycleOwner observedOwner;

    public LearnBasicsPageChangeListener(LearnBasicsFragment learnBasicsFragment) {
        this.fragment = learnBasicsFragment;
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public final void onPageSelected(int i) {
        // progressResIds is indexed directly by page, so it needs an entry for each of the pager's
        // pages.
        fragment.binding.ivLearnBasicsStep.setImageResource(LearnBasicsFragment.progressResIds[i]);
        // Each subclass decides which icon a page shows.
        fragment.setBackArrowForPage(i);
        // the last page starts observing the view model
        if (i == 2) {
            LifecycleOwner owner = fragment.getViewLifecycleOwner();
            if (observedOwner != owner) {
                observedOwner = owner;
                fragment.checkListViewModel.getUserFlow().observe(owner, new ResourceObserver(this, 4));
            }
        }
    }
}
