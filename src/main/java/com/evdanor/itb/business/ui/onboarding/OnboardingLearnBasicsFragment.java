/*
 * Learn-basics screen for onboarding. The first page shows a close icon instead of a back arrow,
 * and the fragment slides in from the bottom.
 */
package com.evdanor.itb.business.ui.onboarding;

import androidx.compose.runtime.internal.StabilityInferred;

import com.evdanor.itb.business.R;
import com.qmuiteam.qmui.arch.QMUIFragment;

@StabilityInferred(parameters = 1)
public final class OnboardingLearnBasicsFragment extends LearnBasicsFragment {
    public static final int STABLE = 0;

    @Override
    public final void setBackArrowForPage(int position) {
        // Page 0 gets the close icon and later pages get the back arrow.
        // LearnBasicsPageChangeListener calls this on each page selection.
        binding.ivBack.setImageResource(position == 0 ? R.drawable.ic_close : R.drawable.vec_arrow_back);
    }

    @Override
    public final QMUIFragment.TransitionConfig onFetchTransitionConfig() {
        int slideStill;
        // slideStill is assigned inside the argument list, so the same animator fills both the
        // second and third positions.
        return new QMUIFragment.TransitionConfig(R.animator.slide_in_bottom, slideStill = R.animator.slide_still, slideStill, R.animator.scale_exit);
    }

    @Override
    public final void initView() {
        super.initView();
        // Sets the close icon for the starting page right after the base setup, before any page
        // selection arrives.
        binding.ivBack.setImageResource(R.drawable.ic_close);
    }
}
